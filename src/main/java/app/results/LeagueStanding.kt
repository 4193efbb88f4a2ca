/*
 * One row of CampaignResult.leagueTable: a team's played, won, drawn and lost counts, plus points.
 */
package app.results

import kotlinx.serialization.Serializable

@Serializable
data class LeagueStanding(
    val team: String,
    val played: Int,
    val won: Int,
    val drawn: Int,
    val lost: Int,
    val pointsFor: Int,
    val pointsAgainst: Int
)
