/*
 * Room log of daily challenge attempts; the generated id lets many rows share one date, and
 * callers pass 0.
 */
package com.brarebex.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "daily_challenge_attempts")
data class DailyChallengeAttemptEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val date: String,
    val score: Int,
    val timestamp: Long
)
