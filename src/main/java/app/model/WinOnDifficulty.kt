package app.model

import achievement.AchievementCondition

/** Win on a given [difficulty]. */
data class WinOnDifficulty(val difficulty: PlayerTier) : AchievementCondition()
