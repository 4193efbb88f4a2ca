package app.game.ui2

internal suspend fun loadTeams(
    viewModel: BingoViewModel,
    viewState: Playing,
) {
    val repository = viewModel.statsRepository
    // Only the filled-cell count is persisted, not which cells.
    repository.saveFilledCount(repository.dataStore, viewState.filled.size)
}
