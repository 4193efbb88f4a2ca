/*
 * Saves a won and a lost run through RunRepository, then walks the history list, its filter chips,
 * one run's detail and a player's detail and back. The list is checked before and after a chip
 * narrows it. The detail is checked for totals, match lines and the roster's on-screen order. A
 * second test drives RunDetailLoader directly against a hand-inserted RunEntity whose matches
 * can't be parsed. The shared draft() helper builds the one lineup both saved runs use, and the
 * roster check compares against that same DraftState.
 */
package app.history

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.UiTest
import app.data.run.DraftRepository
import app.data.run.RunRepository
import app.ids.LineupPresets
import app.ids.createState
import app.ids.placePlayer
import app.model.DraftState
import app.model.GameMode
import app.model.League
import app.model.Strategy
import app.results.CampaignResult
import app.results.MatchOutcome
import app.results.MatchResult
import app.model.PlayerTier
import app.rundetail.RunDetailLoader
import app.rundetail.RunDetailViewModel
import com.brarebex.data.db.entity.RunEntity
import com.brarebex.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import settings.DraftSettings

/** Home → More → History: the saved runs, a filter chip narrowing them, and one run's detail. */
// A phone-sized screen, so that the detail's match list gets room below the roster.
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class HistoryTest : UiTest() {
    /**
     * Runs inside runBlocking so the caller gets a plain DraftState back. Players are placed in
     * squad order into the first empty slot their positions allow.
     */
    private fun draft(): DraftState = runBlocking {
        val squad = DraftRepository(db).findTeamEntity(league = League.NBA)!!
        var draft = createState(LineupPresets.traditional, Strategy.Balanced, GameMode.NONE, DraftSettings())
        squad.players.forEach { p ->
            val slot = draft.slots.indexOfFirst { it.player == null && it.position in p.positions }
            if (slot >= 0) draft = placePlayer(slot, draft, p)
        }
        draft
    }

    @Test
    fun listsTheRunsFiltersThemAndOpensOnesDetail() {
        runBlocking { skipOnboarding() }
        val draft = draft()
        val runs = RunRepository(db)
        runBlocking {
            val won = listOf(
                MatchResult(1, 95, 80, MatchOutcome.WIN, opponentName = "Hawks"),
                MatchResult(2, 101, 88, MatchOutcome.WIN, opponentName = "Bulls", wentToOvertime = true, otPeriods = 1),
            )
            // Totals follow the matches: 95+101 = 196 scored and 80+88 = 168 conceded. The 120
            // comes back in the detail header as "120 XP".
            runs.saveRun(draft, CampaignResult(won, 2, 196, 168, champion = true, perfectRun = false), 120, 1L, null)
            val lost = listOf(MatchResult(1, 70, 90, MatchOutcome.LOSS, opponentName = "Suns"))
            runs.saveRun(draft, CampaignResult(lost, 0, 70, 90, champion = false, perfectRun = false), 10, 2L, null)
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            awaitText("More")
            compose.onNodeWithText("More").performClick()
            awaitText("History")
            compose.onNodeWithText("History").performClick()
            // Both runs were saved with perfectRun = false, hence "0 perfect".
            awaitText("2 runs · 0 perfect")
            assertEquals(true, shown("196-168") && shown("70-90"))

            // The "Eliminated" chip leaves the lost run only; "All" brings both back.
            compose.onNode(hasText("Eliminated") and isSelectable()).performClick()
            // The wait ends only once the won run's score is gone from the list.
            compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); !shown("196-168") }
            assertEquals(true, shown("70-90"))
            compose.onNode(hasText("All") and isSelectable()).performClick()
            awaitText("196-168")

            // The won run's detail: verdict, totals, W/L from its matches, roster in slot order, matches.
            compose.onNodeWithText("196-168").performClick()
            awaitText("196-168 · 120 XP")
            // "2W" and "0L" are counted from the run's two WIN matches.
            assertEquals(true, shown("Traditional") && shown("Champion") && shown("2W") && shown("0L"))
            // filter keeps slot order, so this list is the expected top-to-bottom order. Each line
            // reads "POSITION: name (rating)".
            val roster = draft.slots.filter { it.player != null }.map { "${it.position.name}: ${it.player!!.name} (${it.player!!.rating})" }
            assertEquals(true, roster.isNotEmpty() && roster.all { shown(it) })
            val top = { t: String -> compose.onNodeWithText(t).fetchSemanticsNode().boundsInRoot.top }
            // Sorting the lines by their top edge must give back the same list, which fails if any
            // roster line is drawn out of slot order.
            assertEquals(roster, roster.sortedBy { top(it) })
            // The Bulls match's otPeriods = 1 adds the "(1OT)" suffix.
            assertEquals(true, shown("vs Hawks: 95-80 — WIN") && shown("vs Bulls: 101-88 (1OT) — WIN"))

            // A roster line opens that player's detail (looked up by name); back returns to the run,
            // back again to the history.
            compose.onNodeWithText(roster[0]).performClick()
            // "Roster" disappearing shows the player's detail has replaced the run's detail.
            compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); !shown("Roster") }
            // The system back path, dispatched on the activity, while the on-screen arrow below is
            // the second way back.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            awaitText("Roster")
            compose.onNodeWithText("←").performClick()
            awaitText("2 runs · 0 perfect")
            // After the arrow, the run detail must be fully gone and not just covered by the list.
            compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); !shown("Roster") }
        }
    }

    /** The detail loader: matches that don't decode give an empty list; an unknown run leaves the state as it was. */
    @Test
    fun theLoaderKeepsARunWhoseMatchesDoNotDecodeAndIgnoresAnUnknownId() = runBlocking {
        // Inserted straight through the DAO with matchesJson set to "not json", so the loader gets
        // a stored run whose matches can't be parsed.
        val id = db.runDao().insertRun(
            RunEntity(
                formation = "Traditional", style = "Balanced", tournament = League.NBA, difficulty = PlayerTier.Pro,
                seed = 0L, stagesWon = 0, totalScored = 0, totalConceded = 0, champion = false, perfectRun = false,
                lockdownWin = false, matchesJson = "not json", xpEarned = 0, timestamp = 1L,
            )
        )
        val viewModel = RunDetailViewModel(db.runDao())
        // The state is read right after construction, so the test relies on the loader having
        // filled it by then.
        RunDetailLoader(viewModel, id)
        assertEquals(id, viewModel.state.value.run?.id)
        // The unparsable matches come back as an empty list, while the run itself is still loaded.
        assertEquals(emptyList<MatchResult>(), viewModel.state.value.matches)
        // Only one run was inserted, so id + 100 matches no row.
        RunDetailLoader(viewModel, id + 100)
        // The earlier run is still in the state after the failed lookup.
        assertEquals(id, viewModel.state.value.run?.id)
    }
}
