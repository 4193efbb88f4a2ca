/*
 * Tracks the cosmetics owned and equipped for each RunItem kind, with raw SQL writes.
 */
package com.brarebex.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import app.serial.RunItem

@Dao
interface SkinDao {
    /**
     * Unlocking a skin already owned does nothing, so its first unlockedAt stays.
     */
    @Query("INSERT OR IGNORE INTO unlocked_skins (type, skinId, unlockedAt) VALUES (:type, :skinId, :unlockedAt)")
    suspend fun unlock(type: RunItem, skinId: String, unlockedAt: Long)

    /**
     * Null when nothing is equipped for that kind.
     */
    @Query("SELECT skinId FROM active_skins WHERE type = :type")
    suspend fun getActiveId(type: RunItem): String?

    @Query("INSERT OR REPLACE INTO active_skins (type, skinId) VALUES (:type, :skinId)")
    suspend fun setActive(type: RunItem, skinId: String)

    /**
     * In unlock order, oldest first.
     */
    @Query("SELECT skinId FROM unlocked_skins WHERE type = :type ORDER BY unlockedAt")
    suspend fun getUnlockedIds(type: RunItem): List<String>
}
