package com.brarebex.data.db.entity

/**
 * One scored attempt; the date is held as a string beside timestamp.
 */
data class DailyChallengeAttemptEntity(
    val id: Long,
    val date: String,
    val score: Int,
    val timestamp: Long
)
