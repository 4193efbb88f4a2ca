/*
 * Immutable snapshot of the home screen figures; a null closestAchievement means that card is
 * omitted.
 */
package app.home

internal data class HomeUiState(
    val level: Int,
    val totalXp: Int,
    val levelProgress: Double,
    val achievementCount: Int,
    val currentStreak: Int,
    val totalRuns: Int,
    val closestAchievement: ClosestAchievement?,
)
