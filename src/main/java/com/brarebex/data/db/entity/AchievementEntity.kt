package com.brarebex.data.db.entity

/**
 * Records an achievement by id together with when it was unlocked.
 */
data class AchievementEntity(
    val id: String,
    val unlockedAt: Long
)
