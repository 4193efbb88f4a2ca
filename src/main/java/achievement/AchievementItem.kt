/*
 * Pairs an achievement with its unlock state, unlock time and progress fraction.
 */
package achievement

import app.model.Achievement

data class AchievementItem(
    val achievement: Achievement,
    val unlocked: Boolean,
    val unlockedAt: Long?,
    val progress: Double  // 1.0 for unlocked achievements
)
