/*
 * Persists finished draft runs and reads aggregate stats back from the run DAO. saveRun writes the
 * run row first, so the id that insertRun returns can tag one player row per filled slot.
 * loadRunStats gathers the DAO counters and sets into PlayerStats and derives the level from the
 * XP passed in.
 */
package app.data.run

import app.model.DraftState
import app.model.LevelTable
import app.model.League
import app.model.PlayerStats
import app.model.PlayerTier
import app.results.CampaignResult
import app.results.MatchResult
import com.brarebex.data.db.AppDatabase
import com.brarebex.data.db.entity.RunEntity
import com.brarebex.data.db.entity.RunPlayerEntity
import kotlinx.serialization.builtins.ListSerializer

class RunRepository(val db: AppDatabase) {

    /**
     * The XP total is supplied by the caller rather than queried. Tournament and difficulty wins
     * are reduced to their names, so those sets hold strings.
     */
    suspend fun loadRunStats(totalXp: Int): PlayerStats {
        val dao = db.runDao()
        return PlayerStats(
            totalWins = dao.countWins(),
            totalPointsScored = dao.sumPointsScored(),
            lockdownCampaigns = dao.countLockdownCampaigns(),
            legendLockdownCampaigns = dao.countLockdownCampaignsByTier(PlayerTier.Legend),
            formationsWonWith = dao.formationWins().toSet(),
            tournamentsWon = dao.tournamentWins().map { it.name }.toSet(),
            difficultiesWon = dao.getChampionDifficulties().map { it.name }.toSet(),
            stylesWonWith = dao.styleWins().toSet(),
            perfectRunCount = dao.perfectRuns(),
            olympicsWinCount = dao.countChampionsInTournament(League.OLYMPICS),
            totalXp = totalXp,
            level = LevelTable.levelForXp(totalXp),
        )
    }

    /**
     * Returns the inserted run's id. Note that retrainsUsed is stored in the seed column and
     * coachId in seasonId.
     */
    suspend fun saveRun(
        draft: DraftState,
        result: CampaignResult,
        xpEarned: Int,
        retrainsUsed: Long,
        coachId: Long?,
    ): Long {
        val dao = db.runDao()
        // The match list is encoded as a JSON array with the shared RunSerialization codec. The
        // timestamp is the current wall-clock time in milliseconds.
        val runId = dao.insertRun(
            RunEntity(
                formation = draft.formation.name,
                style = draft.style.name,
                tournament = draft.tournament,
                difficulty = draft.difficulty,
                seed = retrainsUsed,
                stagesWon = result.stagesWon,
                totalScored = result.totalScored,
                totalConceded = result.totalConceded,
                champion = result.champion,
                perfectRun = result.perfectRun,
                // Lockdown: champion with every match held under 90 points against
                lockdownWin = result.champion && result.matches.all { it.pointsAgainst < 90 },
                matchesJson = RunSerialization.JSON.encodeToString(
                    ListSerializer(MatchResult.serializer()), result.matches,
                ),
                xpEarned = xpEarned,
                timestamp = System.currentTimeMillis(),
                seasonId = coachId,
            )
        )
        // mapIndexedNotNull skips empty slots but keeps each slot's draft index, so players in
        // slots 0 and 2 give rows with slotIndex 0 and 2.
        db.runDao().insertRunPlayers(
            draft.slots.mapIndexedNotNull { i, slot ->
                slot.player?.let {
                    RunPlayerEntity(
                        runId = runId,
                        slotIndex = i,
                        playerName = it.name,
                        position = slot.position.name,
                        rating = it.rating,
                    )
                }
            }
        )
        return runId
    }

    /** Number of leading `true` outcomes returned by the DAO. */
    suspend fun countLeadingMatches(): Int =
        db.runDao().leadingMatchOutcomes().takeWhile { it }.size
}
