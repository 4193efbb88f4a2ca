/*
 * Pairs a formation with a description and an achievement condition.
 */
package app.model

import achievement.AchievementCondition

data class UnlockCondition(
    val formation: Formation,
    val description: String,
    val requirement: AchievementCondition
)
