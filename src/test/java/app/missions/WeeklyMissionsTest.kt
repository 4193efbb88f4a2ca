/*
 * Checks the weekly missions screen against the rows stored for the current week. One test checks
 * the three missions drawn when none exist and that reopening keeps them. One checks a
 * run-completed mission pays its coins once through the UI. One runs the refresh job directly
 * twice on a WeeklyMissionViewModel. weekStart() must give the same epoch day the app keys its
 * rows by, or rows() reads an empty week. Runs are saved with awardCoins = false, so any coin
 * change comes only from mission rewards.
 */
package app.missions

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.UiTest
import app.data.run.DraftRepository
import app.data.run.RunFinisher
import app.ids.LineupPresets
import app.ids.createState
import app.ids.placePlayer
import app.model.GameMode
import app.model.League
import app.model.PlayerTier
import app.model.Strategy
import app.prefs.CoinManager
import app.results.Breakdown
import app.results.CampaignResult
import app.results.MatchOutcome
import app.results.MatchResult
import app.results.Rating
import app.serial.RewardType
import com.brarebex.MainActivity
import com.brarebex.data.db.entity.WeeklyMissionEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import settings.DraftSettings

/** Home → More → Weekly Missions: this week's three missions, and a completed one pays its reward once. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class WeeklyMissionsTest : UiTest() {
    /** The Monday (epoch day) of the current UTC week, as the refresh job computes it. */
    private fun weekStart(): Long {
        // Integer division by the milliseconds in a day gives today's UTC epoch day.
        val today = System.currentTimeMillis() / 86_400_000L
        // Epoch day 0 is a Thursday, so (day + 3) % 7 is 0 on Mondays and counts the days since
        // Monday otherwise. For day 4, (4 + 3) % 7 = 0 keeps 4; for day 0, the remainder 3 gives
        // -3.
        return today - ((today + 3L) % 7L)
    }

    private fun openMissions() {
        awaitText("More")
        compose.onNodeWithText("More").performClick()
        awaitText("Weekly Missions")
        compose.onNodeWithText("Weekly Missions").performClick()
    }

    /**
     * first() takes the flow's current value, a one-off snapshot of this week's rows.
     */
    private fun rows() = runBlocking { db.weeklyMissionDao().getMissionsForWeek(weekStart()).first() }

    /** Saves a won NBA campaign (Pro) of an NBA squad, through the app's run finisher, without coins. */
    private suspend fun finishAWonCampaign() {
        val squad = DraftRepository(db).findTeamEntity(league = League.NBA)!!
        var draft = createState(LineupPresets.traditional, Strategy.Balanced, GameMode.NONE, DraftSettings())
        squad.players.forEach { p ->
            val slot = draft.slots.indexOfFirst { it.player == null && it.position in p.positions }
            if (slot >= 0) draft = placePlayer(slot, draft, p)
        }
        // Four 100-80 wins, a champion run that meets a "Win 1 campaigns" target of 1.
        val won = CampaignResult(List(4) { MatchResult(it + 1, 100, 80, MatchOutcome.WIN) },
            stagesWon = 4, totalScored = 400, totalConceded = 320, champion = true, perfectRun = false)
        (app.runFinisher.value as RunFinisher).finishRun(draft, won, Rating(5, 95.0, Breakdown(0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0)),
            PlayerTier.Pro, League.NBA, timeLimit = 0L, awardCoins = false)
    }

    @Test
    fun theWeeksThreeMissionsAreDrawnOnceAndShown() {
        runBlocking { skipOnboarding() }
        ActivityScenario.launch(MainActivity::class.java).use {
            openMissions()
            // The missions are only checked once three rows for this week are stored.
            compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); rows().size == 3 }
            val drawn = rows().sortedBy { it.id }
            // Ids are week_<weekStart>_<slot>, so sorting by id puts the rows in slot order 0, 1,
            // 2.
            assertEquals((0..2).map { "week_${weekStart()}_$it" }, drawn.map { it.id })
            assertEquals(3, drawn.map { it.type }.distinct().size)
            // Slot 0 pays target×5 coins, slot 1 target×3 XP, slot 2 target×8 coins.
            assertEquals(listOf(RewardType.COINS, RewardType.XP, RewardType.COINS), drawn.map { it.rewardType })
            // The reward value is stored as text, so the expected products are turned into
            // strings. For a target of 2, slot 0 pays "10".
            assertEquals(listOf(drawn[0].target * 5, drawn[1].target * 3, drawn[2].target * 8).map { it.toString() },
                drawn.map { it.rewardValue })
            drawn.forEach { m ->
                awaitText(m.title)
                // No run was saved in this test, so every mission starts at 0 progress.
                assertTrue(shown("0 / ${m.target}"))
            }
            assertTrue(shown("Reward: ${drawn[1].rewardValue} XP"))

            // Back and open again: the same week keeps the same three missions.
            compose.onNodeWithText("←", substring = true).performClick()
            openMissions()
            awaitText(drawn[0].title)
            // The rows after reopening equal the first draw field for field, so nothing was
            // redrawn or reset.
            assertEquals(drawn, rows().sortedBy { it.id })
        }
    }

    @Test
    fun aMissionCompletedByARunPaysItsRewardOnce() {
        val coins = CoinManager.getInstance(app)
        runBlocking {
            skipOnboarding()
            val ws = weekStart()
            // Three fixed rows for this week with known rewards. Only the first one's target of 1
            // is met by the single won campaign saved below.
            db.weeklyMissionDao().insertAll(listOf(
                WeeklyMissionEntity("week_${ws}_0", ws, "WIN_CAMPAIGNS", "Win 1 campaigns", 1, 0, false, RewardType.COINS, "5"),
                WeeklyMissionEntity("week_${ws}_1", ws, "LOCKDOWNS", "Get 3 Lockdowns", 3, 0, false, RewardType.XP, "9"),
                WeeklyMissionEntity("week_${ws}_2", ws, "COMPLETE_SEASON", "Complete a full season", 1, 0, false, RewardType.COINS, "8"),
            ))
            finishAWonCampaign()
        }
        // Read after the run is saved; with awardCoins false the run itself adds no coins.
        val before = runBlocking { coins.coins.first() }
        ActivityScenario.launch(MainActivity::class.java).use {
            openMissions()
            awaitText("1 / 1 — complete!")
            assertTrue(shown("Win 1 campaigns"))
            assertTrue(shown("Get 3 Lockdowns"))
            // Coins are compared only after mission 0 is marked completed in the database.
            compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); rows().first { it.id.endsWith("_0") }.completed }
            // Exactly the "5" reward of mission 0 was added.
            assertEquals(before + 5, runBlocking { coins.coins.first() })

            // Reopening recomputes progress but pays nothing more.
            compose.onNodeWithText("←", substring = true).performClick()
            openMissions()
            awaitText("1 / 1 — complete!")
            // Idling the looper lets any second payment go through before the balance is read
            // again.
            ShadowLooper.idleMainLooper()
            assertEquals(before + 5, runBlocking { coins.coins.first() })
        }
    }

    @Test
    fun theRefreshPaysACompletedMissionOnlyOnce() {
        val coins = CoinManager.getInstance(app)
        runBlocking {
            val ws = weekStart()
            db.weeklyMissionDao().insertAll(listOf(
                WeeklyMissionEntity("week_${ws}_0", ws, "WIN_CAMPAIGNS", "Win 1 campaigns", 1, 0, false, RewardType.COINS, "5"),
            ))
            finishAWonCampaign()
            val before = coins.coins.first()
            // Built straight from the DAOs and managers, so the refresh runs with no screen shown.
            val vm = WeeklyMissionViewModel(db.weeklyMissionDao(), db.runDao(), db.albumDao(), coins, app.getBonusXpManager())
            MissionRefreshJob(vm).run()
            // The one mission reads 1 of 1 and is completed after the first refresh.
            assertEquals(listOf("1 / 1 true"), vm.missions.value.map { "${it.current} / ${it.mission.target} ${it.completed}" })
            assertEquals(before + 5, coins.coins.first())
            // A second refresh of an already completed mission adds no coins.
            MissionRefreshJob(vm).run()
            assertEquals(before + 5, coins.coins.first())
            assertTrue(rows().single().completed)
        }
    }
}
