/*
 * Room access to hall of fame entries, streamed newest first or inserted.
 */
package com.brarebex.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.brarebex.data.db.entity.HallOfFameEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface HallOfFameDao {
    /**
     * The list is emitted again after each insert.
     */
    @Query("SELECT * FROM hall_of_fame ORDER BY timestamp DESC")
    fun getAll(): Flow<List<HallOfFameEntity>>

    @Insert
    suspend fun insert(entry: HallOfFameEntity)
}
