package app.model

import achievement.AchievementCondition

/** Win a specific [tournament]. */
data class WinTournament(val tournament: League) : AchievementCondition()
