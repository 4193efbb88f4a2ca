/*
 * Saves the number of filled cells of a Playing state to highScores.
 */
package app.game.ui2

internal suspend fun loadTeams(
    viewModel: BingoViewModel,
    viewState: Playing,
) {
    viewModel.highScores.save(viewState.filled.size)
}
