/*
 * Reads and writes runs, and reads run_players, for the RunDao interface. Each read pairs a SQL
 * string with the number of its ? placeholders, binds arguments by position, and passes the query
 * with a RunQueryCallable to the database helper. The numbers 0 to 25 given to RunQueryCallable
 * are each used once. Suspend reads also pass a new CancellationSignal. Writes are passed as
 * DaoTask or DaoArgumentTask objects, and observeAllRuns alone names the runs table for a result
 * that follows changes.
 */
package app.data.dao

import O1.y_2
import android.os.CancellationSignal
import app.model.League
import app.model.PlayerTier
import com.brarebex.data.db.AppDatabase_Impl
import com.brarebex.data.db.dao.RunDao
import com.brarebex.data.db.entity.RunEntity
import com.brarebex.data.db.entity.RunPlayerEntity
import converters.Converters
import statements.EntityAdapter
import statements.SharedStatement
import tasks.DaoArgumentTask
import tasks.DaoTask

/**
 * Room-backed implementation of [RunDao] over the `runs` and `run_players` tables.
 */
class RunDaoImpl(val db: AppDatabase_Impl) : RunDao {
    val converters = Converters(27)
    /**
     * Selector 3 picks the runs INSERT OR ABORT statement and RunEntity binding in
     * MultiEntityInsertAdapter.
     */
    val insertAdapter = MultiEntityInsertAdapter(this, db, 3)
    val entityAdapter = EntityAdapter(db, 11)
    val sharedStatement = SharedStatement(db, 22)

    override suspend fun getChampionFlags(): List<Boolean> {
        // Gives one champion flag per stored run, newest run first.
        val query = y_2.c(0, "SELECT champion FROM runs ORDER BY timestamp DESC")
        val signal = CancellationSignal()
        val callable = RunQueryCallable(this, query, 15)
        return q0.c_2.x(db, signal, callable)
    }

    override suspend fun countChampionsSince(since: Long): Int {
        // The bound timestamp is inclusive, so with since 1000 a champion run stamped 1000 is
        // counted.
        val query = y_2.c(1, "SELECT COUNT(*) FROM runs WHERE champion = 1 AND timestamp >= ?")
        query.q(since, 1)
        val signal = CancellationSignal()
        val callable = RunQueryCallable(this, query, 17)
        return q0.c_2.x(db, signal, callable)
    }

    override suspend fun getChampionTournaments(): List<League> {
        // DISTINCT returns each tournament at most once. The column holds enum names, as the
        // insert adapter writes them.
        val query = y_2.c(0, "SELECT DISTINCT tournament FROM runs WHERE champion = 1")
        val signal = CancellationSignal()
        val callable = RunQueryCallable(this, query, 7)
        return q0.c_2.x(db, signal, callable)
    }

    override suspend fun countLockdownWins(): Int {
        val query = y_2.c(0, "SELECT COUNT(*) FROM runs WHERE champion = 1 AND lockdownWin = 1")
        val signal = CancellationSignal()
        val callable = RunQueryCallable(this, query, 4)
        return q0.c_2.x(db, signal, callable)
    }

    override suspend fun sumScoredSince(since: Long): Int {
        // SUM over no matching rows is NULL; COALESCE makes the result 0 in that case.
        val query = y_2.c(1, "SELECT COALESCE(SUM(totalScored), 0) FROM runs WHERE timestamp >= ?")
        query.q(since, 1)
        val signal = CancellationSignal()
        val callable = RunQueryCallable(this, query, 18)
        return q0.c_2.x(db, signal, callable)
    }

    override suspend fun getMostPickedPlayer(): PlayerPickCount? {
        val query = y_2.c(
            0,
            "SELECT playerName, COUNT(*) AS pickCount FROM run_players GROUP BY playerName ORDER BY pickCount DESC LIMIT 1"
        )
        val signal = CancellationSignal()
        val callable = RunQueryCallable(this, query, 16)
        return q0.c_2.x(db, signal, callable)
    }

    override suspend fun getChampionDifficulties(): List<PlayerTier> {
        val query = y_2.c(0, "SELECT DISTINCT difficulty FROM runs WHERE champion = 1")
        val signal = CancellationSignal()
        val callable = RunQueryCallable(this, query, 8)
        return q0.c_2.x(db, signal, callable)
    }

    override suspend fun insertAll(runs: ArrayList<RunEntity>) {
        // Inserts the whole list through task number 15; insertRun uses 14 for a single run.
        val task = DaoArgumentTask(this, 15, runs)
        q0.c_2.y(db, task)
    }

    override suspend fun countActiveSeasonsSince(since: Long): Int {
        // Counts seasons with at least three runs since the given time. If season A has three such
        // runs and season B has two, the result is 1, and runs without a season are left out.
        val query = y_2.c(
            1,
            "\n        SELECT COUNT(*) FROM (\n          SELECT seasonId FROM runs WHERE seasonId IS NOT NULL AND timestamp >= ?\n          GROUP BY seasonId HAVING COUNT(*) >= 3\n        )\n        "
        )
        query.q(since, 1)
        val signal = CancellationSignal()
        val callable = RunQueryCallable(this, query, 22)
        return q0.c_2.x(db, signal, callable)
    }

    override suspend fun getAllRuns(): List<RunEntity> {
        // Same SQL as observeAllRuns, but read once instead of followed.
        val query = y_2.c(0, "SELECT * FROM runs ORDER BY timestamp DESC")
        val signal = CancellationSignal()
        val callable = RunQueryCallable(this, query, 24)
        return q0.c_2.x(db, signal, callable)
    }

    override suspend fun countLockdownWinsSince(since: Long): Int {
        val query = y_2.c(1, "SELECT COUNT(*) FROM runs WHERE champion = 1 AND lockdownWin = 1 AND timestamp >= ?")
        query.q(since, 1)
        val signal = CancellationSignal()
        val callable = RunQueryCallable(this, query, 19)
        return q0.c_2.x(db, signal, callable)
    }

    override suspend fun sumXpEarned(): Int {
        val query = y_2.c(0, "SELECT COALESCE(SUM(xpEarned), 0) FROM runs")
        val signal = CancellationSignal()
        val callable = RunQueryCallable(this, query, 13)
        return q0.c_2.x(db, signal, callable)
    }

    override suspend fun getRunPlayers(runId: Long): List<RunPlayerEntity> {
        // Players come back in slotIndex order, lowest first.
        val query = y_2.c(1, "SELECT * FROM run_players WHERE runId = ? ORDER BY slotIndex ASC")
        query.q(runId, 1)
        val signal = CancellationSignal()
        val callable = RunQueryCallable(this, query, 0)
        return q0.c_2.x(db, signal, callable)
    }

    override suspend fun countChampionsInTournament(tournament: League): Int {
        val query = y_2.c(1, "SELECT COUNT(*) FROM runs WHERE champion = 1 AND tournament = ?")
        // The tournament is bound by its enum name to match how the runs rows store it.
        query.i(1, tournament.name)
        val signal = CancellationSignal()
        val callable = RunQueryCallable(this, query, 12)
        return q0.c_2.x(db, signal, callable)
    }

    override suspend fun deleteAll() {
        // Task number 3 carries no argument, unlike the insert tasks.
        val task = DaoTask(this, 3)
        q0.c_2.y(db, task)
    }

    override suspend fun getChampionStyles(): List<String> {
        val query = y_2.c(0, "SELECT DISTINCT style FROM runs WHERE champion = 1")
        val signal = CancellationSignal()
        val callable = RunQueryCallable(this, query, 9)
        return q0.c_2.x(db, signal, callable)
    }

    override suspend fun countRuns(): Int {
        val query = y_2.c(0, "SELECT COUNT(*) FROM runs")
        val signal = CancellationSignal()
        val callable = RunQueryCallable(this, query, 14)
        return q0.c_2.x(db, signal, callable)
    }

    override suspend fun countPerfectRuns(): Int {
        val query = y_2.c(0, "SELECT COUNT(*) FROM runs WHERE perfectRun = 1")
        val signal = CancellationSignal()
        val callable = RunQueryCallable(this, query, 10)
        return q0.c_2.x(db, signal, callable)
    }

    override suspend fun insertRun(run: RunEntity): Long {
        // The Long result is passed straight back from the database helper.
        val task = DaoArgumentTask(this, 14, run)
        return q0.c_2.y(db, task)
    }

    override suspend fun countChampionsByDifficultiesSince(
        since: Long,
        difficulties: List<PlayerTier>,
    ): Int {
        // With two difficulties, the SQL ends in two difficulty placeholders and one timestamp
        // placeholder, so argumentCount is 3.
        val builder = StringBuilder()
        builder.append("SELECT COUNT(*) FROM runs WHERE champion = 1 AND difficulty IN (")
        val size = difficulties.size
        // One placeholder per difficulty; the timestamp is bound after them.
        M5.d_2.h(size, builder)
        val sql = builder.append(") AND timestamp >= ").append("?").toString()
        val argumentCount = size + 1
        val query = y_2.c(argumentCount, sql)
        // Difficulty names fill positions 1 to size, in list order.
        var index = 1
        for (difficulty in difficulties) {
            query.i(index, difficulty.name)
            index++
        }
        // The timestamp takes the last position, argumentCount, after all difficulty names; with
        // two difficulties that is position 3.
        query.q(since, argumentCount)
        val signal = CancellationSignal()
        val callable = RunQueryCallable(this, query, 21)
        return q0.c_2.x(db, signal, callable)
    }

    override suspend fun countChampions(): Int {
        val query = y_2.c(0, "SELECT COUNT(*) FROM runs WHERE champion = 1")
        val signal = CancellationSignal()
        val callable = RunQueryCallable(this, query, 1)
        return q0.c_2.x(db, signal, callable)
    }

    override suspend fun getRunById(id: Long): RunEntity? {
        // Returns null when no run has this id.
        val query = y_2.c(1, "SELECT * FROM runs WHERE id = ?")
        query.q(id, 1)
        val signal = CancellationSignal()
        val callable = RunQueryCallable(this, query, 25)
        return q0.c_2.x(db, signal, callable)
    }

    override suspend fun getChampionFormations(): List<String> {
        val query = y_2.c(0, "SELECT DISTINCT formation FROM runs WHERE champion = 1")
        val signal = CancellationSignal()
        val callable = RunQueryCallable(this, query, 6)
        return q0.c_2.x(db, signal, callable)
    }

    override suspend fun countLockdownWinsByDifficulty(difficulty: PlayerTier): Int {
        // Only champion runs that are also lockdown wins at this difficulty are counted; the
        // difficulty is compared by its enum name.
        val query = y_2.c(1, "SELECT COUNT(*) FROM runs WHERE champion = 1 AND lockdownWin = 1 AND difficulty = ?")
        query.i(1, difficulty.name)
        val signal = CancellationSignal()
        val callable = RunQueryCallable(this, query, 5)
        return q0.c_2.x(db, signal, callable)
    }

    override suspend fun sumTotalScored(): Int {
        val query = y_2.c(0, "SELECT COALESCE(SUM(totalScored), 0) FROM runs")
        val signal = CancellationSignal()
        val callable = RunQueryCallable(this, query, 2)
        return q0.c_2.x(db, signal, callable)
    }

    override fun observeAllRuns(): e2.h_2<List<RunEntity>> {
        // This method is not suspend; it lists the runs table alongside the query for a result
        // that follows changes to that table.
        val query = y_2.c(0, "SELECT * FROM runs ORDER BY timestamp DESC")
        val tables = arrayOf("runs")
        val callable = RunQueryCallable(this, query, 23)
        return q0.c_2.v(db, tables, callable)
    }

    override suspend fun countDistinctChampionFormationsSince(since: Long): Int {
        // Each formation counts once however many champion runs used it since the given time.
        val query = y_2.c(1, "SELECT COUNT(DISTINCT formation) FROM runs WHERE champion = 1 AND timestamp >= ?")
        query.q(since, 1)
        val signal = CancellationSignal()
        val callable = RunQueryCallable(this, query, 20)
        return q0.c_2.x(db, signal, callable)
    }

    override suspend fun getPerfectRuns(): List<RunEntity> {
        // Only runs with perfectRun stored as 1 are returned, newest first.
        val query = y_2.c(0, "SELECT * FROM runs WHERE perfectRun = 1 ORDER BY timestamp DESC")
        val signal = CancellationSignal()
        val callable = RunQueryCallable(this, query, 11)
        return q0.c_2.x(db, signal, callable)
    }

    override suspend fun sumTotalConceded(): Int {
        val query = y_2.c(0, "SELECT COALESCE(SUM(totalConceded), 0) FROM runs")
        val signal = CancellationSignal()
        val callable = RunQueryCallable(this, query, 3)
        return q0.c_2.x(db, signal, callable)
    }
}
