/*
 * Seeds two finished runs through the app's run finisher, then goes from home through More to the
 * Hall of Fame and checks both framed entries before and after a tournament chip is tapped. The
 * runs are written inside runBlocking before the activity launches, so they are stored before the
 * screen is first shown. Both runs reuse one drafted lineup. Only league, tier, rating and
 * campaign result differ, and those are what the labels, frames and chip filter tell apart.
 */
package app.halloffame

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
import app.results.Breakdown
import app.results.CampaignResult
import app.results.MatchOutcome
import app.results.MatchResult
import app.results.Rating
import com.brarebex.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import settings.DraftSettings

/** Finished runs are framed in the Hall of Fame (home → More → Hall of Fame), and a tournament chip narrows the list. */
@RunWith(RobolectricTestRunner::class)
class HallOfFameTest : UiTest() {
    @Test
    fun finishedRunsAreFramedAndATournamentChipNarrowsTheList() {
        runBlocking {
            skipOnboarding()
            // The !! stops the test at once if the database holds no NBA squad to draft from.
            val squad = DraftRepository(db).findTeamEntity(league = League.NBA)!!
            var draft = createState(LineupPresets.traditional, Strategy.Balanced, GameMode.NONE, DraftSettings())
            // Each player goes into the first empty slot whose position is among his positions. A
            // player with no free matching slot is skipped, so the lineup can end up partly
            // filled.
            squad.players.forEach { p ->
                val slot = draft.slots.indexOfFirst { it.player == null && it.position in p.positions }
                if (slot >= 0) draft = placePlayer(slot, draft, p)
            }
            // The cast throws if app.runFinisher holds something other than a RunFinisher.
            val finisher = app.runFinisher.value as RunFinisher
            // Four 100-80 wins add up to the 400-320 totals that the list shows as "400-320".
            val won = CampaignResult(List(4) { MatchResult(it + 1, 100, 80, MatchOutcome.WIN) },
                stagesWon = 4, totalScored = 400, totalConceded = 320, champion = true, perfectRun = false)
            finisher.finishRun(draft, won, Rating(5, 95.0, Breakdown(0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0)),
                PlayerTier.Pro, League.NBA, timeLimit = 0L, awardCoins = false)
            val lost = CampaignResult(listOf(MatchResult(1, 70, 90, MatchOutcome.LOSS)),
                stagesWon = 0, totalScored = 70, totalConceded = 90, champion = false, perfectRun = false)
            // The 3 in this Rating is the three-star count the test later expects on the Silver
            // frame, as the 5 above is for Diamond.
            finisher.finishRun(draft, lost, Rating(3, 60.0, Breakdown(0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0)),
                PlayerTier.Rookie, League.OLYMPICS, timeLimit = 0L, awardCoins = false)
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitText("More")
            compose.onNodeWithText("More").performClick()
            awaitText("Hall of Fame")
            compose.onNodeWithText("Hall of Fame").performClick()
            // The NBA run's label appearing marks the list as loaded, so the checks that follow
            // don't race the first load.
            awaitText("Traditional · NBA · Pro")
            // Both runs are framed: the won one in diamond (5 stars), the lost one in silver (3).
            assertTrue(shown("Traditional · OLYMPICS · Rookie"))
            assertTrue(shown("Diamond · ★★★★★"))
            assertTrue(shown("Silver · ★★★☆☆"))
            assertTrue(shown("400-320"))
            assertTrue(shown("Champion"))

            compose.onNodeWithText("OLYMPICS").performClick()
            // Each poll idles the main looper so that posted UI work runs. The wait ends once the
            // NBA run's label is gone, or fails after 20 seconds.
            compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); !shown("Traditional · NBA · Pro") }
            assertTrue(shown("Traditional · OLYMPICS · Rookie"))
            assertTrue(shown("70-90"))
            // Only the won NBA run is a champion, so "Champion" vanishing shows the chip removed
            // that run's whole entry.
            assertFalse(shown("Champion"))
        }
    }
}
