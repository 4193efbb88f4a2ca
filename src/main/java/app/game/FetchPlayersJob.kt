package app.game

// Looks up name suggestions for the query and shows them while a game is running.
internal class FetchPlayersJob(
    private val viewModel: GameViewModel,
    private val query: String,
) {
    suspend fun run() {
        val suggestions = viewModel.playerDao.searchPlayers(query)
        val expected = viewModel.uiState
        // If the game left Playing while the search ran, this returns without changing the state.
        expected.value = (expected.value as? Playing)?.copy(
            suggestions = suggestions,
        ) ?: return
    }
}
