/*
 * Starts the next online round from the players already loaded.
 */
package app.game2

suspend fun fetchPlayers(viewModel: CareerViewModel) {
    viewModel.startOnlineRound()
}
