package app.draft

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import app.UiTest
import app.model.League
import com.brarebex.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Home's "Play" tile: the setup, then a draft filled by card taps, a reroll, an auto-pick and an undo. */
// A tall screen, so that the offered team's cards are all laid out below the court.
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class PlayDraftTest : UiTest() {
    @Before
    fun onboarded() = runBlocking<Unit> {
        skipOnboarding()
    }

    private fun await(what: String, done: () -> Boolean) {
        try {
            compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); done() }
        } catch (e: Throwable) {
            throw AssertionError("timed out waiting for $what; shown: ${texts()}", e)
        }
    }

    /** The draft title "<formation> (filled/total)". */
    private fun filled(): Pair<Int, Int>? = texts().firstNotNullOfOrNull { Regex("""\((\d+)/(\d+)\)$""").find(it) }
        ?.let { it.groupValues[1].toInt() to it.groupValues[2].toInt() }

    private fun rerollsLeft(): Int? = texts().firstNotNullOfOrNull { Regex("""Rerolls left: (\d+)""").find(it) }
        ?.groupValues?.get(1)?.toInt()

    /** The offered team's player cards (name · details · rating). */
    private val card = hasClickAction() and hasText(" \u00b7 ", substring = true)

    private fun cardNames(): List<String> = compose.onAllNodes(card).fetchSemanticsNodes()
        .map { it.config[SemanticsProperties.Text].first().text }

    private fun awaitOffer() = await("an offered team") { compose.waitForIdle(); cardNames().isNotEmpty() }

    /**
     * Taps the offered players one by one until one is placed (choosing the first offered slot when
     * he fits several); returns his name.
     */
    private fun pickByCard(): String {
        awaitOffer()
        val before = filled()!!.first
        val slotChoice = hasAnyAncestor(isDialog()) and hasClickAction() and !hasText("Cancel")
        for (name in cardNames()) {
            compose.onAllNodes(card and hasText(name))[0].tap()
            // A player who fits one open slot is placed; one who fits several asks for the slot.
            runCatching {
                compose.waitUntil(5_000) {
                    ShadowLooper.idleMainLooper()
                    filled()!!.first != before || compose.onAllNodes(slotChoice).fetchSemanticsNodes().isNotEmpty()
                }
            }
            if (filled()!!.first == before) {
                val choices = compose.onAllNodes(slotChoice)
                if (choices.fetchSemanticsNodes().isEmpty()) continue
                choices[0].tap()
                await("the pick of $name") { filled()!!.first != before }
            }
            assertEquals(before + 1, filled()!!.first)
            return name
        }
        throw AssertionError("no offered player could be placed: ${texts()}")
    }

    @Test
    fun aDraftStartedFromHomeIsFilledAndReachesItsFinish() {
        ActivityScenario.launch(MainActivity::class.java).use {
            await("home") { shown("Play") }
            compose.onNodeWithText("Play").tap()

            // Setup: the sections fade in; choose the NBA and the Rookie tier and start a campaign.
            await("the setup") { shown("Start Campaign") }
            compose.onNodeWithText("NBA").tap()
            compose.onNodeWithText("Rookie").tap()
            compose.onNodeWithText("Start Campaign").tap()
            await("the draft") { filled() != null }
            val total = filled()!!.second
            assertEquals(0, filled()!!.first)
            assertTrue(total >= 3)

            // The offered team is one of the chosen tournament's.
            awaitOffer()
            val nbaTeams = runBlocking { db.teamDao().getAll() }.filter { it.tournament == League.NBA }
            assertTrue(texts().any { text -> nbaTeams.any { text == "${it.name} ${it.year}" } })

            // One slot by a player of the team offered after a reroll: the reroll costs one.
            val rerolls = rerollsLeft()!!
            assertTrue(rerolls > 0)
            compose.onNodeWithText("Reroll").tap()
            await("the reroll") { rerollsLeft() == rerolls - 1 }
            pickByCard()
            assertEquals(1, filled()!!.first)

            // One slot by "Roll for slot".
            awaitOffer()
            compose.onNodeWithText("Roll for slot").tap()
            await("the auto-pick") { filled()!!.first == 2 }

            // One pick undone (Undo then leaves the row) and made again from the same team.
            val name = pickByCard()
            assertEquals(3, filled()!!.first)
            compose.onNodeWithText("Undo").tap()
            await("the undo") { filled()!!.first == 2 && !shown("Undo") }
            awaitOffer()
            assertTrue(name in cardNames())
            pickByCard()
            assertEquals(3, filled()!!.first)

            // The rest by "Roll for slot", then the finish button leads on.
            while (filled()!!.first < total) {
                val before = filled()!!.first
                awaitOffer()
                compose.onNodeWithText("Roll for slot").tap()
                await("an auto-pick") { filled()!!.first == before + 1 }
            }
            await("the finish button") { shown("Start Tournament") }
            compose.onNodeWithText("Start Tournament").tap()
            await("the simulation route") { filled() == null }
        }
    }
}
