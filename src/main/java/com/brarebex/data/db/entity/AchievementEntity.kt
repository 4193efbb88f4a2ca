/*
 * Room table of unlocked achievements, keyed by id, so each achievement has one row.
 */
package com.brarebex.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "achievements")
data class AchievementEntity(
    @PrimaryKey val id: String,
    val unlockedAt: Long
)
