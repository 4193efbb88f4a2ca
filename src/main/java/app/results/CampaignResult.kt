package app.results

import kotlinx.serialization.Serializable

// ─── CampaignResult ──────────────────────────────────────────────────────────

/** Результат прохождения кампании */
@Serializable
data class CampaignResult(
    val matches: List<MatchResult>,
    val stagesWon: Int,
    val totalScored: Int,
    val totalConceded: Int,
    val champion: Boolean,
    val perfectRun: Boolean,
    /** Очки в групповом этапе */
    val groupPoints: Int = 0,
    val leagueTable: List<LeagueStanding> = emptyList(),
    val motm: String = "",
    val knockoutBracket: List<String> = emptyList()
)
