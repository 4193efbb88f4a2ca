/*
 * Starts the next single-device round with a random loaded player.
 */
package app.game2

suspend fun refreshPlayers(viewModel: CareerViewModel) {
    viewModel.startRound()
}
