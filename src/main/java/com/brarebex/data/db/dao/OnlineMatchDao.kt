/*
 * Records finished head-to-head matches and sums them by mode, either one row per mode or totals
 * over a chosen list of modes.
 */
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

    /**
     * SUM(won = 1) counts wins. A draw (won null) is counted in played but not in wins, and
     * COALESCE turns a null sum into 0. Example: rows won 1, 0 and null give played 3, wins 1.
     */
    @Query("SELECT mode AS gameType, COUNT(*) AS played, COALESCE(SUM(won = 1), 0) AS wins FROM online_matches GROUP BY mode")
    suspend fun modeStats(): List<OnlineModeStats>

    @Query("SELECT COUNT(*) FROM online_matches WHERE mode IN (:modes)")
    suspend fun countMatchesIn(modes: List<String>): Int

    /**
     * Draws and losses are left out, so wins plus losses can be fewer than played.
     */
    @Query("SELECT COUNT(*) FROM online_matches WHERE mode IN (:modes) AND won = 1")
    suspend fun countWinsIn(modes: List<String>): Int

    /** Average stored score (myRating) of the matches in these modes; null when there are none. */
    @Query("SELECT AVG(myRating) FROM online_matches WHERE mode IN (:modes)")
    suspend fun averageScoreIn(modes: List<String>): Double?
}
