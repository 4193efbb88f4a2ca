package app.game

import app.model.League
import app.model.PlayerTier
import app.util.compose.ratingThreshold

// Picks a player for the tier, dropping the league and club filters when nothing matches them, and starts a round
suspend fun loadMatchDetails(
    viewModel: GameViewModel,
    id: PlayerTier,
    dao: League?,
    leagueId: Int?,
    clubId: Int?,
) {
    // An unrated tier is queried as rating 0.
    val selectedTier = ratingThreshold(id) ?: 0
    var leagueFilter = leagueId
    var clubFilter = clubId
    var loadedPlayer = viewModel.playerDao.findPlayer(selectedTier, dao, leagueFilter, clubFilter)
    // If either filter finds no one, retry with no filters.
    if (loadedPlayer == null && (leagueFilter != null || clubFilter != null)) {
        loadedPlayer = viewModel.playerDao.findPlayer(selectedTier, dao, null, null)
        // Clear both filters so the candidates come from the same query as the chosen player.
        leagueFilter = null
        clubFilter = null
    }

    if (loadedPlayer == null) {
        viewModel.uiState.value = NoPlayerFound
        return
    }

    viewModel.currentPlayer = loadedPlayer
    val fetchedCandidates = viewModel.playerDao.findPlayers(selectedTier, dao, leagueFilter, clubFilter)
    // Keyed by normalized name; when two names clash, the later player is kept.
    viewModel.playersByName = fetchedCandidates.associateBy { GameViewModel.normalizeName(it.name) }
    viewModel.guesses.clear()
    viewModel.hints.clear()
    // A solo game's guess limit comes from the chosen tier (null: unlimited guesses and free hints).
    viewModel.difficultyBonus = GameRules.ratingFor(id)
    viewModel.uiState.value = Playing(viewModel.difficultyBonus)
}
