package app.season

import app.AppTest

import android.os.Looper
import app.data.run.RunFinisher
import app.ids.LineupPresets
import app.ids.canFillSlot
import app.ids.createState
import app.ids.placePlayer
import app.model.DraftState
import app.model.GameMode
import app.model.League
import app.model.PlayerTier
import app.model.Strategy
import app.prefs.CoinManager
import app.results.ContractAction
import app.shared.calculateRating
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.DraftSettings

@RunWith(RobolectricTestRunner::class)
class SeasonTest : AppTest() {
    /** Runs the main looper (the view model's scope) until the phase is [done]. */
    private inline fun <reified T : SeasonItem> SeasonViewModel.await(done: (T) -> Boolean = { true }): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val phase = screen.value
            if (phase is T && done(phase)) return phase
            Thread.sleep(5)
        }
        throw AssertionError("phase stayed ${screen.value}")
    }

    private suspend fun draftedLineup(): DraftState {
        var draft = createState(LineupPresets.traditional, Strategy.Balanced, GameMode.NONE, DraftSettings.from(PlayerTier.Pro, 0))
        val pool = app.gameRepository.draftRounds(League.NBA, 8)
        draft.slots.indices.forEach { i ->
            pool.firstOrNull { canFillSlot(i, draft, it) }?.let { draft = placePlayer(i, draft, it) }
        }
        assertTrue(draft.allSlotsFilled)
        return draft.copy(tournament = League.NBA)
    }

    @Test
    fun aSeasonPlaysThreeTournamentsSavesThemAsRunsAndPaysItsCoinsOnce() = runBlocking {
        val coins = app.coinManager.value as CoinManager
        val vm = SeasonViewModel(app.gameRepository, app.runFinisher.value as RunFinisher, coins, db.trainerPerkDao())
        val draft = draftedLineup()

        PerkLoadJob(League.NBA, PlayerTier.Pro, GameMode.NONE, draft, vm).run()
        for (played in 1..3) {
            vm.await<Result> { vm.season.value!!.results.size == played }
            val season = vm.season.value!!
            assertEquals(if (played == 3) 2 else played, season.currentTournamentIndex)
            assertEquals(played == 3, season.isComplete)
            if (played == 3) break

            vm.showDevelopment()
            val development = vm.await<Development>()
            assertEquals(5, development.summary.developments.size)
            // The lineup carries the developed ratings.
            assertEquals(
                development.summary.developments.map { it.player.rating }.sorted(),
                vm.season.value!!.draftState.slots.map { it.player!!.rating }.sorted(),
            )

            vm.proceed(0)
            val window = vm.await<TradeWindow>()
            assertEquals(0, window.tradesUsed)
            assertEquals(2, window.tradesAllowed)
            assertTrue(window.candidates.size in 1..12)
            val affordable = window.candidates.first { it.calculateRating() <= window.budget }
            vm.onPlayerAction(affordable, ContractAction.SWAP)
            val traded = vm.screen.value as TradeWindow
            assertEquals(1, traded.tradesUsed)
            assertEquals(window.budget - affordable.calculateRating(), traded.budget)
            assertTrue(affordable in vm.season.value!!.draftState.slots.map { it.player })
            // The trade is recorded in this window (the same player may have been traded in before).
            assertEquals(played - 1, vm.season.value!!.tradesUsed.flatten().last { it.playerIn == affordable }.windowIndex)

            vm.proceed(null)
        }

        // Runs pay no coins of their own in a season (only achievements may); the summary pays them.
        val before = coins.coins.first()
        vm.showDevelopment()
        val summary = vm.await<Summary>().summary
        val season = vm.season.value!!
        assertEquals(season.totalChampionships, summary.titlesWon)
        assertEquals(season.results.sumOf { it.totalScored }, summary.totalPointsScored)
        assertTrue(summary.coinsEarned > 0)
        assertEquals(summary.coinsEarned, season.coinsEarned)
        assertEquals(before + summary.coinsEarned, coins.coins.first())

        // Each tournament is a run of the season; three make one completed season.
        val runs = db.runDao().getAll().filter { it.seasonId == season.id }
        assertEquals(3, runs.size)
        assertEquals(season.results.map { it.totalScored }.sorted(), runs.map { it.totalScored }.sorted())
        assertEquals(1, db.runDao().countActiveSeasonsSince(0L))
    }
}
