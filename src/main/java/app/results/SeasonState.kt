/*
 * Holds one season's progress as an immutable record, plus a derived championship count.
 */
package app.results

import app.model.DraftState
import app.model.GameMode
import app.model.League
import app.model.PlayerTier

data class SeasonState(
    val id: Long,
    val tournament: League,
    val difficulty: PlayerTier,
    val challengeMode: GameMode,
    val currentTournamentIndex: Int,
    val draftState: DraftState,
    val results: List<CampaignResult>,
    val ratings: List<Rating>,
    val tradesUsed: List<List<TradeRecord>>,
    val streak: Int,
    val coinsEarned: Int,
    val isComplete: Boolean
) {
    /**
     * Recounted on each access from results whose champion flag is set; two champions among three
     * results give 2.
     */
    val totalChampionships get() = results.count { it.champion }
}
