/*
 * Room access to the album of collected cards: a live list, insert, count and clear.
 */
package com.brarebex.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brarebex.data.db.entity.AlbumEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AlbumDao {
    /**
     * Most recently collected first. A new value is emitted after any write to the album table.
     */
    @Query("SELECT * FROM album ORDER BY collectedAt DESC")
    fun getAll(): Flow<List<AlbumEntity>>

    /**
     * A card whose key already exists replaces the earlier row and its collectedAt.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entry: AlbumEntity)

    /** Every collected card counts: the album holds legends only. */
    @Query("SELECT COUNT(*) FROM album")
    suspend fun countLegends(): Int

    @Query("DELETE FROM album")
    suspend fun clearAlbum()
}
