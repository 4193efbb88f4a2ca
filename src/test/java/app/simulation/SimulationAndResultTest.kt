package app.simulation

import androidx.activity.compose.setContent
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import app.UiTest
import app.court.ui.ViewModelFactory
import app.data.run.DraftSimulator
import app.game.CallbackAdapter
import app.ids.LineupPresets
import app.model.League
import app.model.PlayerTier
import app.model.Strategy
import app.navigation.ActionLambda
import app.prefs.CoinManager
import app.season.SeasonViewModel
import app.theme.AppTheme
import app.ui.SquadViewModel
import com.brarebex.MainActivity
import com.brarebex.data.db.entity.RunEntity
import finishrun.FinishRunViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The draft flow after the draft: a drafted squad's finish (ActionLambda 0, as the draft's finish
 * button) plays the campaign on "simulating" with the current title streak, which hands over to
 * "result"; the run is saved with its players and the coins grow.
 */
@RunWith(RobolectricTestRunner::class)
class SimulationAndResultTest : UiTest() {
    override fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun awaitText(text: String, millis: Long = 20_000) =
        compose.waitUntil(millis) { ShadowLooper.idleMainLooper(); shown(text) }

    @Test
    fun aDraftedSquadIsPlayedOnTheCourtAndItsRunSavedOnTheResult() {
        runBlocking { skipOnboarding() }
        // One title won before: a title streak of one.
        runBlocking {
            db.runDao().insertRun(RunEntity(
                formation = "Traditional", style = "Balanced", tournament = League.NBA, difficulty = PlayerTier.Rookie,
                seed = 0, stagesWon = 4, totalScored = 400, totalConceded = 300, champion = true, perfectRun = true,
                lockdownWin = false, matchesJson = "[]", xpEarned = 0, timestamp = 1L,
            ))
        }
        val coinManager = CoinManager.getInstance(app)
        val coinsBefore = runBlocking { coinManager.coins.first() }
        // A squad drafted by the app's own draft code (Pro, NBA).
        val draft = runBlocking {
            DraftSimulator.simulate(app.gameRepository, LineupPresets.traditional, Strategy.Balanced, League.NBA, PlayerTier.Pro)
        }!!
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            var host: NavHostController? = null
            val factory = ViewModelFactory(app)
            // The app's draft flow graph (CallbackAdapter 2), as AppNavGraph nests it, in place of the
            // activity's content, so that the test can reach its back-stack entries.
            scenario.onActivity { activity ->
                activity.setContent {
                    AppTheme(false, false) {
                        val nav = rememberNavController()
                        host = nav
                        NavHost(nav, startDestination = "draft_flow") {
                            navigation(startDestination = "setup", route = "draft_flow") {
                                CallbackAdapter(factory, 2, nav).invoke(this)
                            }
                        }
                    }
                }
            }
            compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); host?.currentDestination != null }
            val nav = host!!
            // The draft's finish button: the squad is handed to the simulation and "simulating" opens.
            scenario.onActivity {
                val flow = ViewModelProvider(nav.getBackStackEntry("draft_flow"), factory)
                val squad = flow[SquadViewModel::class.java]
                squad.draftState.value = draft
                ActionLambda(squad, flow[SeasonViewModel::class.java], nav, flow[FinishRunViewModel::class.java], 0).invoke()
            }
            // The court replay, stepped by hand: the clock of the live header and the shot-zone bar
            // naming the zone of the latest play.
            compose.mainClock.autoAdvance = false
            compose.waitUntil(60_000) {
                ShadowLooper.idleMainLooper()
                compose.mainClock.advanceTimeBy(100)
                nav.currentDestination?.route == "simulating" && (1..4).any { shown("Q$it · ") } && (shown("PAINT") || shown("HALF") || shown("MIDCOURT"))
            }
            compose.mainClock.autoAdvance = true
            awaitText("Stages won", 120_000)
            assertEquals("result", nav.currentDestination?.route)
            val played = ViewModelProvider(nav.getBackStackEntry("draft_flow"), factory)[FinishRunViewModel::class.java].uiState.value
            val finish = played.finish!!
            // The streak reached the run: its XP has the streak-1 bonus (x1.2) over Pro (x1.5) in the NBA (x1.3).
            val r = played.result!!
            val base = r.matches.size * 5 + r.stagesWon * 10 + (if (r.champion) 50 else 0) + (if (r.perfectRun) 100 else 0) +
                r.totalScored * 2 + r.matches.count { it.pointsAgainst < 90 } * 5
            assertEquals((Math.round(base * 1.5 * 1.3) * 1.2).toInt(), finish.xpEarned)
            assertTrue(shown("+${finish.xpEarned} XP · +${finish.coinsEarned} coins"))
            // Back from the result does not return to the replay.
            assertTrue(nav.previousBackStackEntry?.destination?.route != "simulating")

            val run = runBlocking { db.runDao().getRunById(finish.runId) }!!
            assertEquals(League.NBA, run.tournament)
            assertEquals(finish.xpEarned, run.xpEarned)
            assertEquals(draft.slots.size, runBlocking { db.runDao().getPlayersForRun(run.id) }.size)
            assertTrue(finish.coinsEarned > 0)
            assertTrue(runBlocking { coinManager.coins.first() } >= coinsBefore + finish.coinsEarned)
        }
    }
}
