/*
 * Stores and streams the weekly missions of one week, keyed by its weekSeed.
 */
package com.brarebex.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brarebex.data.db.entity.WeeklyMissionEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface WeeklyMissionDao {
    /**
     * Emits the week's missions again after each write, and an empty list for a week with no rows.
     */
    @Query("SELECT * FROM weekly_missions WHERE weekSeed = :weekStart")
    fun getMissionsForWeek(weekStart: Long): Flow<List<WeeklyMissionEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(missions: List<WeeklyMissionEntity>)

    /**
     * Sets the final progress and the completed flag in one update. An unknown id changes no row.
     */
    @Query("UPDATE weekly_missions SET progress = :progress, completed = 1 WHERE id = :id")
    suspend fun markCompleted(id: String, progress: Int)
}
