/*
 * Adds one hint line for the given category of the player to the view model's hints and
 * republishes the list. A round with a difficulty bonus charges 20 coins first, while a round
 * without one gets the hint free.
 */
package app.game

import app.data.dao.PlayerDetail

// Adds a hint naming the player's nationality, team, league or position to the current game
suspend fun appendFilterLabel(viewModel: GameViewModel, category: String, match: PlayerDetail) {
    // If spendCoins returns false, nothing is added.
    if (viewModel.difficultyBonus != null && !viewModel.coinManager.spendCoins(20)) return
    val filterLabel = when (category) {
        "nationality" -> "Nationality: ${match.nationality}"
        "club" -> "Team: ${match.club}"
        "league" -> "League: ${match.league.name}"
        "position" -> "Position: ${match.positions.firstOrNull()?.name ?: "?"}"
        else -> return
    }
    // The hints collection is changed in place, and toList puts a separate snapshot into the
    // state.
    val nextSuggestions = viewModel.hints
    nextSuggestions += filterLabel
    val currentState = viewModel.uiState.value
    // Outside Playing, the hint is still kept in hints but the UI state is left as it is.
    if (currentState is Playing) {
        viewModel.uiState.value = currentState.copy(revealedHints = nextSuggestions.toList())
    }
}
