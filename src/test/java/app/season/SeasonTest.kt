package app.season

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import app.UiTest
import app.prefs.CoinManager
import com.brarebex.MainActivity
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Home's "Play" tile, "Start Season", a drafted five, then the season: three tournaments, each
 * followed (but the last) by development and a trade window where one player is traded in; the
 * summary's coins are added to the balance.
 */
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class SeasonTest : UiTest() {
    @Before
    fun onboarded() = runBlocking<Unit> {
        skipOnboarding()
    }

    override fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun await(what: String, done: () -> Boolean) {
        try {
            compose.waitUntil(60_000) { ShadowLooper.idleMainLooper(); done() }
        } catch (e: Throwable) {
            throw AssertionError("timed out waiting for $what; shown: ${texts()}", e)
        }
    }

    private fun button(label: String) = compose.onNode(hasClickAction() and hasText(label))

    private fun filled(): Pair<Int, Int>? = texts().firstNotNullOfOrNull { Regex("""\((\d+)/(\d+)\)$""").find(it) }
        ?.let { it.groupValues[1].toInt() to it.groupValues[2].toInt() }

    /** The trade window's header: budget and trades used. */
    private fun window(): Pair<Int, Int>? = texts().firstNotNullOfOrNull { Regex("""budget: (\d+)M, trades (\d)/2""").find(it) }
        ?.let { it.groupValues[1].toInt() to it.groupValues[2].toInt() }

    @Test
    fun aSeasonStartedFromSetupIsDraftedPlayedTradedAndPaysItsSummaryCoins() {
        // The balance as it changes, collected from before the start.
        val balance = AtomicInteger(-1)
        val collector = CoroutineScope(Dispatchers.IO)
        collector.launch { (app.coinManager.value as CoinManager).coins.collect { balance.set(it) } }
        val tradedIn = mutableListOf<String>()
        ActivityScenario.launch(MainActivity::class.java).use {
            await("home") { shown("Play") }
            compose.onNodeWithText("Play").tap()
            await("the setup") { shown("Start Season") }
            compose.onNodeWithText("NBA").tap()
            compose.onNodeWithText("Rookie").tap()
            button("Start Season").tap()

            // The draft, filled by "Roll for slot"; its finish button starts the season.
            await("the draft") { filled() != null }
            while (filled()!!.first < filled()!!.second) {
                val before = filled()!!.first
                await("an offered team") { shown("Roll for slot") }
                button("Roll for slot").tap()
                await("an auto-pick") { filled()!!.first == before + 1 }
            }
            await("the finish button") { shown("Start Season") }
            button("Start Season").tap()

            for (played in 1..3) {
                await("the result of tournament $played") { shown("Stages won:") }
                if (played == 3) break
                button("Continue").tap()
                await("player development") { shown("Player Development") && shown("Squad avg:") }
                button("Continue").tap()

                // The trade window: the first affordable candidate is traded in.
                await("the trade window") { window() != null }
                val (budget, used) = window()!!
                assertEquals(0, used)
                // A candidate shows "Name (POS)", then "NN OVR · CM" (C = his cost).
                val shownTexts = texts()
                val costLines = shownTexts.indices.filter { Regex("""^\d+ OVR · \d+M$""").matches(shownTexts[it]) }
                val costs = costLines.map { shownTexts[it].substringAfter("· ").removeSuffix("M").toInt() }
                val pick = costs.indexOfFirst { it <= budget }
                assertTrue("no affordable candidate in $shownTexts", pick >= 0)
                val nameLine = shownTexts[costLines[pick] - 1]
                tradedIn += nameLine.substringBeforeLast(" (")
                compose.onAllNodes(hasClickAction() and hasText("Trade In"))[pick].tap()
                await("the trade") { window() == (budget - costs[pick]) to 1 }
                assertTrue(!shown(nameLine))
                button("Done trading").tap()
                await("tournament ${played + 1}") { !shown("Trade Window") }
            }

            // The summary: its coins are added to the balance (the runs of a season pay none).
            await("the last result's button") { shown("See Results") }
            compose.waitForIdle()
            val before = balance.get()
            button("See Results").tap()
            await("the summary") { shown("Coins earned:") }
            assertTrue(shown("Titles won:"))
            val earned = texts().firstNotNullOf { Regex("""Coins earned: (\d+)""").find(it) }.groupValues[1].toInt()
            assertTrue(earned > 0)
            await("the payout") { balance.get() == before + earned }
            // The summary is on screen, under the confetti, and Continue leads on.
            compose.onNodeWithText("Coins earned:", substring = true).assertIsDisplayed()
            button("Continue").assertIsDisplayed().tap()
            await("home") { shown("Play") }
        }
        collector.cancel()

        // Three runs of one season; each traded-in player played the next tournament.
        val runs = runBlocking { db.runDao().getAll() }.filter { it.seasonId != null }.sortedBy { it.id }
        assertEquals(3, runs.size)
        assertEquals(1, runs.map { it.seasonId }.distinct().size)
        tradedIn.forEachIndexed { i, name ->
            assertTrue(name in runBlocking { db.runDao().getPlayersForRun(runs[i + 1].id) }.map { it.playerName })
        }
    }
}
