/*
 * Carries a saved run's id, the XP and coins earned, and new achievements.
 */
package app.data.run

data class RunFinalizeResult(
    val runId: Long,
    val xpEarned: Int,
    val coinsEarned: Int,
    val newAchievements: Set<String>,
)
