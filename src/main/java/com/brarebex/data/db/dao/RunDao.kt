/*
 * Room access to finished runs and their picked players. A run is written with insertRun, whose
 * returned id then keys the run_players rows passed to insertRunPlayers. The other calls read the
 * runs table for history, counts of titles (often limited by tier, tournament or a start
 * timestamp) and sums of points and XP.
 */
package com.brarebex.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.dao.PlayerPickCount
import app.model.League
import app.model.PlayerTier
import com.brarebex.data.db.entity.RunEntity
import com.brarebex.data.db.entity.RunPlayerEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RunDao {
    /**
     * COALESCE gives 0 when there are no runs, where SUM alone would be null.
     */
    @Query("SELECT COALESCE(SUM(xpEarned), 0) FROM runs")
    suspend fun sumXpEarned(): Int

    /**
     * Each tier won at least once, listed once however many titles it has.
     */
    @Query("SELECT DISTINCT difficulty FROM runs WHERE champion = 1")
    suspend fun getChampionDifficulties(): List<PlayerTier>

    @Query("SELECT * FROM runs WHERE id = :runId")
    suspend fun getRunById(runId: Long): RunEntity?

    @Query("SELECT * FROM run_players WHERE runId = :runId ORDER BY slotIndex ASC")
    suspend fun getPlayersForRun(runId: Long): List<RunPlayerEntity>

    /**
     * Returns the new run's row id, which insertRunPlayers needs as runId. ABORT makes a key clash
     * throw instead of overwriting a run.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertRun(run: RunEntity): Long

    /**
     * Call after insertRun, with every row's runId set to the id it returned.
     */
    @Insert
    suspend fun insertRunPlayers(players: List<RunPlayerEntity>)

    @Query("SELECT COUNT(*) FROM runs")
    suspend fun countRuns(): Int

    /**
     * A one-time read; observeAll gives the same rows as a stream.
     */
    @Query("SELECT * FROM runs ORDER BY timestamp DESC")
    suspend fun getAll(): List<RunEntity>

    @Query("SELECT DISTINCT formation FROM runs WHERE champion = 1")
    suspend fun formationWins(): List<String>

    @Query("SELECT DISTINCT tournament FROM runs WHERE champion = 1")
    suspend fun tournamentWins(): List<League>

    @Query("SELECT DISTINCT style FROM runs WHERE champion = 1")
    suspend fun styleWins(): List<String>

    @Query("SELECT COALESCE(SUM(totalScored), 0) FROM runs")
    suspend fun sumPointsScored(): Int

    @Query("SELECT COALESCE(SUM(totalConceded), 0) FROM runs")
    suspend fun sumTotalConceded(): Int

    /**
     * Emits the list again after each change to runs.
     */
    @Query("SELECT * FROM runs ORDER BY timestamp DESC")
    fun observeAll(): Flow<List<RunEntity>>

    @Query("SELECT * FROM runs WHERE perfectRun = 1 ORDER BY timestamp DESC")
    suspend fun getPerfectRuns(): List<RunEntity>

    /**
     * Counts only titles won in the given tournament.
     */
    @Query("SELECT COUNT(*) FROM runs WHERE champion = 1 AND tournament = :league")
    suspend fun countChampionsInTournament(league: League): Int

    @Query("DELETE FROM runs")
    suspend fun deleteAll()

    @Query("SELECT COUNT(*) FROM runs WHERE champion = 1 AND lockdownWin = 1")
    suspend fun countLockdownCampaigns(): Int

    /**
     * Lockdown titles of one tier only.
     */
    @Query("SELECT COUNT(*) FROM runs WHERE champion = 1 AND lockdownWin = 1 AND difficulty = :difficulty")
    suspend fun countLockdownCampaignsByTier(difficulty: PlayerTier): Int

    /**
     * The since bound is inclusive: a run stamped exactly at since counts.
     */
    @Query("SELECT COUNT(*) FROM runs WHERE champion = 1 AND timestamp >= :since AND difficulty IN (:difficulties)")
    suspend fun countChampionsByDifficultiesSince(since: Long, difficulties: List<PlayerTier>): Int

    @Query("SELECT COUNT(*) FROM runs WHERE champion = 1 AND lockdownWin = 1 AND timestamp >= :since")
    suspend fun countLockdownWinsSince(since: Long): Int

    /**
     * Counts seasons with at least three runs from since on. Example: season A with 3 runs and
     * season B with 2 give 1. Runs without a season are left out.
     */
    @Query(
        """
        SELECT COUNT(*) FROM (
          SELECT seasonId FROM runs WHERE seasonId IS NOT NULL AND timestamp >= :since
          GROUP BY seasonId HAVING COUNT(*) >= 3
        )
        """
    )
    suspend fun countActiveSeasonsSince(since: Long): Int

    @Query("SELECT COUNT(*) FROM runs WHERE champion = 1")
    suspend fun countWins(): Int

    /**
     * Each formation counts once, however many titles it won.
     */
    @Query("SELECT COUNT(DISTINCT formation) FROM runs WHERE champion = 1 AND timestamp >= :since")
    suspend fun countDistinctChampionFormationsSince(since: Long): Int

    @Query("SELECT COUNT(*) FROM runs WHERE champion = 1 AND timestamp >= :since")
    suspend fun countChampionsSince(since: Long): Int

    /**
     * Sums points of every run from since on, won or not, and gives 0 when there are none.
     */
    @Query("SELECT COALESCE(SUM(totalScored), 0) FROM runs WHERE timestamp >= :since")
    suspend fun sumScoredSince(since: Long): Int

    @Query("SELECT COUNT(*) FROM runs WHERE perfectRun = 1")
    suspend fun perfectRuns(): Int

    /**
     * Null when no player was picked. When players tie on the top count, LIMIT 1 keeps whichever
     * row SQLite returns first.
     */
    @Query("SELECT playerName, COUNT(*) AS pickCount FROM run_players GROUP BY playerName ORDER BY pickCount DESC LIMIT 1")
    suspend fun getMostPickedPlayer(): PlayerPickCount?

    @Query("SELECT champion FROM runs ORDER BY timestamp DESC")
    suspend fun leadingMatchOutcomes(): List<Boolean>
}
