package com.brarebex.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.data.dao.OnlineModeStats
import com.brarebex.data.db.entity.OnlineMatchEntity

@Dao
interface OnlineMatchDao {
    @Insert
    suspend fun insert(match: OnlineMatchEntity)

    @Query("SELECT mode AS gameType, COUNT(*) AS played, COALESCE(SUM(won = 1), 0) AS wins FROM online_matches GROUP BY mode")
    suspend fun modeStats(): List<OnlineModeStats>
}
