/*
 * Drives SquadViewModel and FinishRunViewModel directly, without UI. A draft state is set, offers
 * are awaited, and then reroll, pick, undo, auto-pick and repeated picks fill the lineup. The
 * finished draft is simulated, and the saved run, its players, the album and the Hall of Fame are
 * checked against the view models' state. Because both view models resume work on the main looper,
 * every wait pumps that looper through awaitUntil instead of suspending.
 */
package app.ui

import app.AppTest

import android.os.Looper
import app.data.run.RunFinisher
import app.ids.LineupPresets
import app.ids.canFillAnySlot
import app.ids.canFillSlot
import app.ids.createState
import app.model.DraftState
import app.model.GameMode
import app.model.League
import app.model.PlayerTier
import app.model.Strategy
import finishrun.FinishRunViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.DraftSettings

@RunWith(RobolectricTestRunner::class)
class DraftAndSimulationTest : AppTest() {
    /** Runs the main looper (view model coroutines resume there) until [done] holds. */
    private fun awaitUntil(what: () -> Any? = { null }, done: () -> Boolean) {
        // The wait is capped at 60 seconds. Each pass idles the main looper, then sleeps 5 ms so
        // work on other threads can progress.
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // The state text from what() goes into the failure message. The final done() check also
        // covers a condition reached right at the deadline.
        assertTrue("timed out: ${what()}", done())
    }

    private fun awaitOffer(vm: SquadViewModel) = awaitUntil({ "${vm.uiState.value} ${vm.draftState.value}" }) {
        // An offer counts as ready once loading has ended and either a squad is offered or every
        // slot is filled. The !! fails if draftState is null.
        !vm.uiState.value.loading && (vm.draftState.value!!.currentSquad != null || vm.draftState.value!!.allSlotsFilled)
    }

    @Test
    fun aDraftedLineupIsSimulatedRatedAndSaved() = runBlocking {
        val vm = SquadViewModel(app.gameRepository, db.albumDao())
        // As the setup starts a campaign: Pro, NBA, default rerolls.
        vm.draftState.value = createState(LineupPresets.traditional, Strategy.Balanced, GameMode.NONE, DraftSettings.from(PlayerTier.Pro, 0))
            .copy(tournament = League.NBA, difficulty = PlayerTier.Pro)
        vm.refresh()
        awaitOffer(vm)
        val first = vm.draftState.value!!
        assertTrue(first.currentSquad!!.players.any { canFillAnySlot(first, it) })

        // A reroll costs one and offers another team.
        vm.reroll()
        // The wait ends only when the reroll count is exactly one below the first offer's count.
        awaitUntil { !vm.uiState.value.loading && vm.draftState.value!!.rerollsLeft == first.rerollsLeft - 1 }
        // A reroll that offered the same team again would fail here.
        assertNotEquals(first.currentSquad!!.teamId, vm.draftState.value!!.currentSquad!!.teamId)

        // A pick can be undone once.
        val before = vm.draftState.value!!
        val player = before.currentSquad!!.players.first { canFillAnySlot(before, it) }
        // The pick goes into the lowest slot index that canFillSlot accepts for that player.
        val slot = before.slots.indices.first { canFillSlot(it, before, player) }
        vm.pickPlayer(player, slot)
        assertEquals(player.name, vm.draftState.value!!.slots[slot].player!!.name)
        assertTrue(vm.uiState.value.canUndo)
        assertTrue(vm.uiState.value.powerBars.isNotEmpty())
        vm.undoLastPick()
        // Undo must restore the whole DraftState so that it equals the snapshot taken before the
        // pick.
        assertEquals(before, vm.draftState.value)
        assertFalse(vm.uiState.value.canUndo)

        // Fill the lineup: auto-pick ("Roll for slot") first, then the player cards.
        vm.startAutoPick()
        assertNotNull(vm.uiState.value.lastAutoPickToast)
        // Right after startAutoPick, exactly one filled slot is expected.
        assertEquals(1, vm.draftState.value!!.filledSlotCount)
        vm.resetFilters()
        assertNull(vm.uiState.value.lastAutoPickToast)
        // Up to 40 rounds each wait for an offer. A round returns early once the lineup is full;
        // return@repeat skips only that round. When no offered player fits, endDraft is called
        // instead of a pick.
        repeat(40) {
            awaitOffer(vm)
            val state = vm.draftState.value!!
            if (state.allSlotsFilled) return@repeat
            val fit = state.currentSquad!!.players.firstOrNull { canFillAnySlot(state, it) }
            if (fit == null) vm.endDraft()
            else vm.pickPlayer(fit, state.slots.indices.first { canFillSlot(it, state, fit) })
        }
        val draft: DraftState = vm.draftState.value!!
        assertTrue(draft.allSlotsFilled)
        // A rating of at least 90 counts as a legend here. The album check uses >= because the
        // album can hold legends beyond this lineup.
        val legends = draft.slots.count { it.player!!.rating >= 90 }
        // Every legend drafted is in the album (a legend picked and then undone stays collected).
        awaitUntil { runBlocking { db.albumDao().countLegends() } >= legends }

        val sim = FinishRunViewModel(app.runFinisher.value as RunFinisher, db.trainerPerkDao(), app.runRepository)
        sim.start(draft)
        // A non-null finish marks the end of the simulation, and its runId locates the saved run.
        awaitUntil { sim.uiState.value.finish != null }
        val done = sim.uiState.value
        val result = done.result!!
        val rating = done.rating!!
        assertFalse(done.running)
        assertTrue(rating.score in 0.0..5.0)
        val run = db.runDao().getRunById(done.finish!!.runId)!!
        assertEquals(done.seed, run.seed)
        assertEquals(League.NBA, run.tournament)
        assertEquals(result.totalScored, run.totalScored)
        assertEquals(result.champion, run.champion)
        // The saved run must hold exactly one player per lineup slot.
        assertEquals(draft.slots.size, db.runDao().getPlayersForRun(run.id).size)
        // The rating's stars go with the run into the Hall of Fame.
        val fame = db.hallOfFameDao().getAll().first().single()
        assertEquals(run.id, fame.runId)
        assertEquals(rating.stars, fame.stars)
    }
}
