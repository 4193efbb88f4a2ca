/*
 * Fills the view model's players for a new game and starts its first round, or shows Empty when
 * nothing is found.
 */
package app.game2

import app.model.League
import app.model.PlayerTier
import app.model.rankLimit

/** Loads players for the difficulty, widening the filter until some are found. */
suspend fun loadPlayers(
    difficulty: PlayerTier,
    viewModel: CareerViewModel,
    league: League?,
) {
    val playerDao = viewModel.playerDao
    val maxRank = rankLimit(difficulty)
    viewModel.players = if (maxRank == null) {
        playerDao.getPlayers(league)
    } else {
        playerDao.getPlayersUpToRank(maxRank, league)
    }
    // The filters widen in order: the tier rank limit with the league, then the league alone, then
    // all players. A null rank limit starts at the second step.
    if (viewModel.players.isEmpty() && maxRank != null) {
        viewModel.players = playerDao.getPlayers(league)
    }
    if (viewModel.players.isEmpty() && league != null) {
        viewModel.players = playerDao.getPlayers(null)
    }
    if (viewModel.players.isEmpty()) {
        viewModel.uiState.value = GameState.Empty
        return
    }
    viewModel.startRound()
}
