package app.model

import achievement.AchievementCondition

/** Win a campaign with a Lockdown; [dummy] only gives the data class a property. */
data class LockdownCampaign(val dummy: Unit = Unit) : AchievementCondition()
