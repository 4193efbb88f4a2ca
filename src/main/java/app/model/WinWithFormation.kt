package app.model

import achievement.AchievementCondition

/** Win an entire campaign using a specific [formationName]. */
data class WinWithFormation(val formationName: String) : AchievementCondition()
