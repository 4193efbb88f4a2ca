/*
 * Drives the daily challenge screen through MainActivity with the view model's shared clock pinned
 * to a fixed instant, so the nation, its roster and the date key the results are stored under are
 * all known in advance. The before hook pins the clock before onboarding is skipped, and the after
 * hook puts the system clock back, because the clock is a static field that would otherwise carry
 * into later tests. One test guesses names and follows the score to the result, the leaderboard
 * and the database; the other double-taps Finish and counts the stored attempts.
 */
package app.dailychallenge

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import app.UiTest
import com.brarebex.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset

/** The daily challenge from home: guesses, Finish saves the score, the leaderboard lists it. */
@RunWith(RobolectricTestRunner::class)
class DailyChallengeTest : UiTest() {
    // Epoch day 20251 (2025-06-12) mod 45 = 1: the nation is TEAM_NAMES[1], Spain.
    @Before
    fun fixedDay() = runBlocking<Unit> {
        DailyChallengeViewModel.clock = Clock.fixed(Instant.parse("2025-06-12T12:00:00Z"), ZoneOffset.UTC)
        skipOnboarding()
    }

    @After
    fun systemClock() {
        DailyChallengeViewModel.clock = Clock.systemDefaultZone()
    }

    /**
     * Unlike the base helpers, these take a substring flag, because the roster prompt ends in a
     * player total the test does not fix.
     */
    private fun shown(text: String, substring: Boolean = false) =
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()

    /**
     * The main looper is idled on each poll so that posted work runs before the text is searched
     * for.
     */
    private fun awaitText(text: String, substring: Boolean = false) =
        compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); shown(text, substring) }

    private fun guess(name: String) {
        compose.onNode(hasSetTextAction()).performTextInput(name)
        compose.onNodeWithText("Guess").performClick()
        // Waiting for idle lets each guess be handled before the next is typed into the same
        // field; the wrong guess has no text of its own to wait for.
        compose.waitForIdle()
    }

    private fun openTheChallenge() {
        awaitText("Daily Challenge")
        compose.onNodeWithText("Daily Challenge").performClick()
        awaitText("Daily Challenge: Spain")
    }

    @Test
    fun twoRightGuessesAndOneWrongScoreTwoAndLeadTheLeaderboard() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openTheChallenge()
            awaitText("Name every player on this roster (0/", substring = true)
            // Case and accents are ignored; the roster spelling is shown.
            guess("adrian quesada")
            awaitText("Adrián Quesada")
            // A name that is not on the roster adds nothing, so the final score stays at the two
            // right guesses.
            guess("Nobody Atall")
            guess("Sergio Peñalver")
            awaitText("Sergio Peñalver")
            compose.onNodeWithText("Finish").performClick()
            awaitText("Final score: 2")
            compose.onNodeWithText("Leaderboard").performClick()
            awaitText("#1  2025-06-12")
        }
        // The best score is read by the fixed day's date string, the same one the leaderboard row
        // shows.
        assertEquals(2, runBlocking { db.dailyChallengeDao().getBestScore("2025-06-12") })
    }

    @Test
    fun aQuickDoubleTapOnFinishSavesOneAttempt() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openTheChallenge()
            // Both taps land before the screen can react; the count read after the activity closes
            // shows that only one attempt was written.
            compose.onNodeWithText("Finish").performTouchInput { doubleClick() }
            awaitText("Best today: 0")
        }
        assertEquals(1, runBlocking { db.dailyChallengeDao().countAttempts() })
    }
}
