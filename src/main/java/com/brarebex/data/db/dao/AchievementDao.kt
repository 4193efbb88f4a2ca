/*
 * Room access to unlocked achievements. Two queries stream the rows or their count as the table
 * changes, two check unlocked ids once, and the insert and delete calls write the table.
 */
package com.brarebex.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brarebex.data.db.entity.AchievementEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AchievementDao {
    /**
     * Oldest unlock first. A new Flow value is emitted after each change to the table.
     */
    @Query("SELECT * FROM achievements ORDER BY unlockedAt")
    fun getAll(): Flow<List<AchievementEntity>>

    /**
     * Emits the number of achievement rows, 0 when the table is empty.
     */
    @Query("SELECT COUNT(*) FROM achievements")
    fun observeStreak(): Flow<Int>

    @Query("SELECT id FROM achievements")
    suspend fun getUnlockedNames(): List<String>

    @Query("SELECT EXISTS(SELECT 1 FROM achievements WHERE id = :id)")
    suspend fun isUnlocked(id: String): Boolean

    /**
     * A row whose key already exists is skipped, so the first unlock and its unlockedAt are kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(achievement: AchievementEntity)

    @Query("DELETE FROM achievements")
    suspend fun deleteAchievements()
}
