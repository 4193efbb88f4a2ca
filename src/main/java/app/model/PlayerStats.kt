/*
 * Bundles a player's cumulative career counters and won-with collections into one immutable
 * snapshot.
 */
package app.model

/**
 * Set fields hold distinct names as strings, so repeated wins with the same formation or
 * tournament count once.
 */
data class PlayerStats(
    val totalWins                  : Int,
    val totalPointsScored          : Int,
    val lockdownCampaigns          : Int,
    val legendLockdownCampaigns    : Int,
    val formationsWonWith          : Set<String>,
    val tournamentsWon             : Set<String>,
    val difficultiesWon            : Set<String>,
    val stylesWonWith              : Set<String>,
    val perfectRunCount            : Int,
    val olympicsWinCount           : Int,
    val totalXp                    : Int,
    val level                      : Int
)
