/*
 * Checks three things against the shared test database from AppTest. The first is how a level, the
 * XP still needed and the perk points come from stored runs, and how unlocking a perk spends a
 * point and stores it. The second is how RunRepository's summary adds up runs, daily attempts,
 * predictions and online matches. The third is that SetupViewModel offers the Lockdown style only
 * once the TACTICIAN_1 perk is stored. Each test seeds rows first, then builds its view model or
 * repository, so it reads only what was inserted before.
 */
package app.perks

import app.AppTest

import T4.RunRepository
import T4.RunSummaryLoader
import android.os.Looper
import app.campaign.SetupViewModel
import app.data.dao.OnlineModeStats
import app.model.League
import app.model.Perk
import app.model.PlayerTier
import app.model.Strategy
import com.brarebex.data.db.entity.DailyChallengeAttemptEntity
import com.brarebex.data.db.entity.OnlineMatchEntity
import com.brarebex.data.db.entity.PredictHighScoreEntity
import com.brarebex.data.db.entity.RunEntity
import com.brarebex.data.db.entity.TrainerPerkEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProgressionAndStatsTest : AppTest() {
    /**
     * Only XP, champion and timestamp vary. Every other run field is fixed, so the sums under test
     * come from these three arguments alone.
     */
    private suspend fun insertRun(xp: Int, champion: Boolean, timestamp: Long) {
        db.runDao().insertRun(
            RunEntity(
                formation = "Traditional", style = "Balanced", tournament = League.OLYMPICS,
                difficulty = PlayerTier.Pro, seed = 0, stagesWon = 3, totalScored = 250,
                totalConceded = 200, champion = champion, perfectRun = false, lockdownWin = false,
                matchesJson = "[]", xpEarned = xp, timestamp = timestamp,
            )
        )
    }

    @Test
    fun levelComesFromXpAndAPerkUnlockSpendsAPoint() = runBlocking {
        // A single run worth 260 XP is the only source of XP in this test.
        insertRun(xp = 260, champion = false, timestamp = 1L)
        val vm = ProgressionViewModel(db.runDao(), db.trainerPerkDao(), app.bonusXpManager)
        vm.reload()
        val state = vm.uiState.value
        // The figures fit a level-3 threshold of 250 and a level-4 threshold of 500. That gives
        // 500 - 260 = 240 XP to go, and (260 - 250) / (500 - 250) = 0.04 progress.
        assertEquals(3, state.level)
        assertEquals(260, state.totalXp)
        assertEquals(240, state.xpToNextLevel)
        assertEquals(0.04f, state.levelProgress, 1e-4f)
        assertEquals(listOf(2, 3), state.rewardsUnlocked.map { it.level })
        // Two points here, as many as the levels reached above 1.
        assertEquals(2, state.perkPointsAvailable)

        // The unlock runs in runBlocking's scope, and its results are read right after invoke
        // returns: the UI state, the remaining points and the DAO's rows.
        UnlockPerkJob(vm, Perk.SCOUT_1).invoke(this)
        assertEquals(setOf(Perk.SCOUT_1), vm.uiState.value.unlockedPerks)
        assertEquals(1, vm.uiState.value.perkPointsAvailable)
        // The perk is stored under its enum name.
        assertEquals(listOf("SCOUT_1"), db.trainerPerkDao().getAll())
    }

    @Test
    fun statsSummaryCountsEachSource() = runBlocking {
        insertRun(xp = 120, champion = true, timestamp = 2L)
        // Two runs, one of them a champion, and 120 XP in all.
        insertRun(xp = 0, champion = false, timestamp = 1L)
        val daily = db.dailyChallengeDao()
        daily.insert(DailyChallengeAttemptEntity(0, "2026-01-01", 3, 1L))
        daily.insert(DailyChallengeAttemptEntity(0, "2026-01-01", 7, 2L))
        // Three attempts on two distinct dates give 2 days played, 3 attempts and a best score of
        // 7.
        daily.insert(DailyChallengeAttemptEntity(0, "2026-01-02", 5, 3L))
        val predictions = db.predictHighScoreDao()
        predictions.insert(PredictHighScoreEntity(0, League.NBA, 1500, 6, true, 1L))
        // Of the two predictions, the higher capital, 1500, is the one expected as the best.
        predictions.insert(PredictHighScoreEntity(0, League.NBA, 900, 4, false, 2L))
        val online = db.onlineMatchDao()
        online.insert(OnlineMatchEntity(mode = "guesswho", won = true, myRating = 4, oppRating = 0, timestamp = 1L))
        online.insert(OnlineMatchEntity(mode = "guesswho", won = false, myRating = 6, oppRating = 0, timestamp = 2L))
        // The expectations treat the two "guesswho" rows as rounds: 2 played, 1 won, and (4 + 6) /
        // 2 = 5.0 average guesses. Only the "guesswho_online" row appears in the mode records,
        // with its 1 win and 1 game.
        online.insert(OnlineMatchEntity(mode = "guesswho_online", won = true, myRating = 80, oppRating = 82, timestamp = 3L))

        val repository = RunRepository(
            db.runDao(), db.albumDao(), db.achievementDao(), db.dailyChallengeDao(),
            db.predictHighScoreDao(), db.onlineMatchDao(), app.bonusXpManager,
        )
        // load fills repository.summary, which is read as non-null straight after.
        RunSummaryLoader(repository).load()
        val summary = repository.summary.value!!
        assertEquals(2, summary.totalRuns)
        // With 120 XP the level is 2, and 250 - 120 = 130 XP remain, matching the 250 threshold
        // seen in the first test.
        assertEquals(2, summary.level)
        assertEquals(120, summary.xp)
        assertEquals(130, summary.xpToNextLevel)
        assertEquals(2, summary.daysPlayed)
        assertEquals(3, summary.totalAttempts)
        assertEquals(7, summary.bestScore)
        assertEquals(2, summary.gamesPlayed)
        assertEquals(1, summary.campaignsWon)
        assertEquals(1500, summary.bestCapital)
        assertEquals(listOf(OnlineModeStats("guesswho_online", 1, 1)), summary.modeRecords)
        assertEquals(2, summary.roundsPlayed)
        assertEquals(1, summary.wins)
        assertEquals(5.0, summary.averageGuesses!!, 1e-9)
        assertEquals(1, summary.currentWinStreak)
    }

    @Test
    fun setupOffersLockdownOnlyWithTheFirstTacticianPerk() = runBlocking {
        // SetupViewModel loads on the main looper, which Robolectric keeps paused. The loop idles
        // it every 5 ms for up to 10 s. On timeout the loop just ends, and the following
        // assertFalse on loading is what fails.
        fun load(): SetupViewModel {
            val vm = SetupViewModel(app.runRepository, db.trainerPerkDao())
            val deadline = System.currentTimeMillis() + 10_000
            while (vm.uiState.value.loading && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
            return vm
        }
        val plain = load().uiState.value
        assertFalse(plain.loading)
        assertFalse(Strategy.Lockdown in plain.unlockedStyles)
        // No run in this test is a champion, so the next unlock shows zero progress.
        assertEquals("Death Lineup — Win 1 campaign", plain.nextUnlockDescription)
        assertEquals(0.0, plain.nextUnlockProgress, 0.0)

        // A fresh view model is built after the insert, since the first one had already loaded its
        // perks.
        db.trainerPerkDao().insertPerk(TrainerPerkEntity(Perk.TACTICIAN_1.name, 1L))
        val withPerk = load().uiState.value
        assertTrue(Strategy.Lockdown in withPerk.unlockedStyles)
        assertEquals(setOf(Perk.TACTICIAN_1), withPerk.unlockedPerks)
    }
}
