package com.brarebex.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.brarebex.data.db.entity.DailyChallengeAttemptEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DailyChallengeDao {
    @Insert
    suspend fun insert(attempt: DailyChallengeAttemptEntity)

    /** The best score of one day's challenge, or null when it wasn't played. */
    @Query("SELECT MAX(score) FROM daily_challenge_attempts WHERE date = :dateKey")
    suspend fun getBestScore(dateKey: String): Int?

    @Query("SELECT * FROM daily_challenge_attempts ORDER BY score DESC, timestamp ASC")
    fun observeAttempts(): Flow<List<DailyChallengeAttemptEntity>>

    /** Days with at least one attempt (stats page "Days played"). */
    @Query("SELECT COUNT(DISTINCT date) FROM daily_challenge_attempts")
    suspend fun countDaysPlayed(): Int

    @Query("SELECT COUNT(*) FROM daily_challenge_attempts")
    suspend fun countAttempts(): Int

    /** The best score of any day, 0 when none was played. */
    @Query("SELECT COALESCE(MAX(score), 0) FROM daily_challenge_attempts")
    suspend fun bestScore(): Int
}
