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
}
