package app.game2

import app.data.dao.PlayerSummary
import app.ui.UiText

/** Loads all players in a fixed order for an online game. */
suspend fun loadEligiblePlayers(viewModel: CareerViewModel) {
    val loaded = viewModel.playerDao.getPlayers(null)
    // Name, then id, gives every device the same order for indexed rounds.
    viewModel.players = loaded.sortedWith(compareBy<PlayerSummary>({ it.name }, { it.id }))
    if (viewModel.players.isEmpty()) {
        viewModel.uiState.value = GameState.Error(UiText("No eligible players."))
        return
    }
    viewModel.startOnlineRound()
}
