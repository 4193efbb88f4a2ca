/*
 * Checks the Dream Book screen reached through home's More menu. Runs are saved through the app's
 * run finisher while no activity is open, and a fresh launch then reads them back. A won but
 * non-perfect campaign first leaves only the empty text. Two perfect wins then show as two cards,
 * the later one above, and the non-perfect score stays absent. finishCampaign drafts a catalogue
 * NBA team and attaches a four-match result, so each card's score line comes from its scored
 * argument against a fixed 320 conceded.
 */
package app.dreambook

import androidx.compose.ui.test.onAllNodesWithText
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.DraftSettings

/** Home → More → Dream Book: the perfect runs only, newest first, or the empty text. */
@RunWith(RobolectricTestRunner::class)
class DreamBookTest : UiTest() {
    /**
     * The screen's empty text; awaitText and shown compare against it, so a change to that wording
     * on screen must be copied here.
     */
    private val empty = "No perfect runs yet \u2014 win a campaign with every game by 8+ points to frame it here."

    private fun openDreamBook() {
        awaitText("More")
        compose.onNodeWithText("More").performClick()
        awaitText("Dream Book")
        compose.onNodeWithText("Dream Book").performClick()
    }

    /** Finishes a won campaign through the app's run finisher (which saves the run). */
    private fun finishCampaign(perfect: Boolean, scored: Int) = runBlocking {
        val squad = DraftRepository(db).findTeamEntity(league = League.NBA)!!
        var draft = createState(LineupPresets.traditional, Strategy.Balanced, GameMode.NONE, DraftSettings())
        squad.players.forEach { p ->
            val slot = draft.slots.indexOfFirst { it.player == null && it.position in p.positions }
            if (slot >= 0) draft = placePlayer(slot, draft, p)
        }
        val matches = List(4) { MatchResult(it + 1, scored / 4, 80, MatchOutcome.WIN) }
        val result = CampaignResult(matches, stagesWon = 4, totalScored = scored, totalConceded = 320, champion = true, perfectRun = perfect)
        (app.runFinisher.value as RunFinisher).finishRun(
            draft, result, Rating(4, 80.0, Breakdown(0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0)),
            PlayerTier.Pro, League.NBA, timeLimit = 7L, awardCoins = true,
        )
    }

    @Test
    fun listsOnlyThePerfectRunsNewestFirst() {
        runBlocking { skipOnboarding() }
        // A won campaign that is not perfect is not framed.
        finishCampaign(perfect = false, scored = 360)
        ActivityScenario.launch(MainActivity::class.java).use {
            openDreamBook()
            awaitText(empty)
        }
        finishCampaign(perfect = true, scored = 400)
        // The pause puts the second perfect run at a later clock time than the first, which the
        // newest-first check below relies on.
        Thread.sleep(5)
        finishCampaign(perfect = true, scored = 440)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openDreamBook()
            awaitText("440-320")
            // Two badges: one per perfect run, none for the non-perfect one.
            assertEquals(2, compose.onAllNodesWithText("Perfect Run").fetchSemanticsNodes().size)
            assertEquals(false, shown("360-320") || shown(empty))
            // Every card carries the same formation, strategy and mode line, so two matches again
            // means one per perfect run.
            compose.onAllNodesWithText("Traditional · Balanced · OLYMPICS").fetchSemanticsNodes().let { assertEquals(2, it.size) }
            // Newest first: the later run's card stands above the earlier one's.
            val top = { t: String -> compose.onNodeWithText(t).fetchSemanticsNode().boundsInRoot.top }
            // A smaller top bound is higher on screen, so this holds only when the 440 run's card
            // is listed first.
            assertEquals(true, top("440-320") < top("400-320"))
            // Back returns home.
            compose.onNodeWithText("←").performClick()
            awaitText("More")
            assertEquals(false, shown("Perfect Run"))
        }
    }
}
