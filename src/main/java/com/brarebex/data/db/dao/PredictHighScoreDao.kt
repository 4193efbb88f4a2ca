/*
 * Stores the end of each predictions campaign and reads rankings and totals from those rows.
 */
package com.brarebex.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.brarebex.data.db.entity.PredictHighScoreEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PredictHighScoreDao {
    @Insert
    suspend fun insert(entity: PredictHighScoreEntity)

    /**
     * Highest capital first, and on equal capital the earlier game comes first. Example: capitals
     * 500 at t=2 and 500 at t=1 list the t=1 game first.
     */
    @Query("SELECT * FROM predict_high_scores ORDER BY capital DESC, timestamp ASC")
    fun observeHighScores(): Flow<List<PredictHighScoreEntity>>

    @Query("SELECT COUNT(*) FROM predict_high_scores")
    suspend fun gameCount(): Int

    /**
     * Counts only rows stored with isChampion = 1.
     */
    @Query("SELECT COUNT(*) FROM predict_high_scores WHERE isChampion = 1")
    suspend fun winCount(): Int

    /** The highest final capital of any predictions campaign, 0 when none was played. */
    @Query("SELECT COALESCE(MAX(capital), 0) FROM predict_high_scores")
    suspend fun bestCapital(): Int
}
