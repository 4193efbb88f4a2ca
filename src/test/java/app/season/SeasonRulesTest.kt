/*
 * Checks SeasonViewModel's season rules without the UI. Each test fills a lineup from the
 * repository's NBA draft pool and wraps it in a SeasonState with made-up tournament results and
 * star ratings. It then runs showDevelopment, DraftPoolLoader or SeasonSummaryJob and reads the
 * outcome back from vm.screen or vm.season. One view model serves a whole test, and each helper
 * sets the inputs it depends on before the call.
 */
package app.season

import app.AppTest
import app.data.run.RunFinisher
import app.ids.LineupPresets
import app.ids.canFillSlot
import app.ids.createState
import app.ids.placePlayer
import app.model.DraftState
import app.model.GameMode
import app.model.League
import app.model.Perk
import app.model.PlayerTier
import app.model.Strategy
import app.prefs.CoinManager
import app.results.Breakdown
import app.results.CampaignResult
import app.results.MatchOutcome
import app.results.MatchResult
import app.results.Rating
import app.results.SeasonState
import app.shared.calculateRating
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.DraftSettings

/** The season's rules: player development bands, the trade window's budget and shortlist, the summary's payout. */
@RunWith(RobolectricTestRunner::class)
class SeasonRulesTest : AppTest() {
    /**
     * Built on first use, so AppTest's app and db are ready by then; the casts fail if runFinisher
     * or coinManager hold other types.
     */
    private val vm by lazy {
        SeasonViewModel(app.gameRepository, app.runFinisher.value as RunFinisher, app.coinManager.value as CoinManager, db.trainerPerkDao())
    }

    /**
     * Slots are filled under GameMode.NONE, and the requested mode is only stamped on afterward by
     * copy, so the same placement logic applies for every mode.
     */
    private fun lineup(mode: GameMode = GameMode.NONE): DraftState = runBlocking {
        var draft = createState(LineupPresets.traditional, Strategy.Balanced, GameMode.NONE, DraftSettings.from(PlayerTier.Pro, 0))
        val pool = app.gameRepository.draftRounds(League.NBA, 8)
        // Slots are taken in index order, and draft is reassigned after each placement so later
        // canFillSlot checks see the earlier picks; a slot with no fitting player stays empty and
        // fails the assertion below.
        draft.slots.indices.forEach { i -> pool.firstOrNull { canFillSlot(i, draft, it) }?.let { draft = placePlayer(i, draft, it) } }
        assertTrue(draft.allSlotsFilled)
        draft.copy(tournament = League.NBA, challengeMode = mode)
    }

    /**
     * Every match ends 80–70, and all are wins or all are losses; e.g. tournament(6, true, 6)
     * gives six wins, 480 scored and 420 conceded.
     */
    private fun tournament(matches: Int, champion: Boolean, stagesWon: Int = 0) = CampaignResult(
        List(matches) { MatchResult(it, 80, 70, if (champion) MatchOutcome.WIN else MatchOutcome.LOSS) },
        stagesWon, 80 * matches, 70 * matches, champion, false,
    )

    /**
     * The star count is used as both the integer and the double score, with a fixed breakdown.
     */
    private fun rating(stars: Int) = Rating(stars, stars.toDouble(), Breakdown(0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0))

    /**
     * Stars default to zero for each result; the index argument is the last result's (0 for one
     * result), and the final flag is true only with three or more results.
     */
    private fun season(tier: PlayerTier, mode: GameMode, results: List<CampaignResult>, stars: List<Int> = results.map { 0 }) =
        SeasonState(1L, League.NBA, tier, mode, results.size - 1, lineup(mode), results, stars.map { rating(it) }, emptyList(), 0, 0, results.size >= 3)

    private fun tradeWindow(season: SeasonState, vararg perks: Perk): TradeWindow = runBlocking {
        // Perks are set before the loader runs, so a perk set left from an earlier call does not
        // carry over.
        vm.unlockedPerks = perks.toSet()
        DraftPoolLoader(vm, season)()
        // The cast fails if the loader leaves any screen other than TradeWindow.
        vm.screen.value as TradeWindow
    }

    @Test
    fun developmentMovesEachStarterWithinTheBandOfHisRatingAndUpdatesTheLineup() {
        // Pairs of (rating floor, (max growth, max decline)), searched top-down; e.g. 88 falls in
        // the 85 band (−2..2), and 70 falls in the 0 band (−1..3).
        val bands = listOf(93 to (1 to 3), 90 to (1 to 2), 85 to (2 to 2), 80 to (2 to 1), 75 to (3 to 1), 0 to (3 to 1))
        val growth = setOf("Breakthrough season!", "Significant improvement", "Steady development")
        val decline = setOf("Major decline", "Losing a step", "Natural aging")
        // The same start is run 40 times, so the bands are checked over many development rolls.
        repeat(40) {
            val start = season(PlayerTier.Pro, GameMode.NONE, listOf(tournament(6, false, 3)))
            vm.seasonState.value = start
            vm.showDevelopment()
            val developments = (vm.screen.value as Development).summary.developments
            val before = start.draftState.slots.mapNotNull { it.player }.associateBy { it.id }
            assertEquals(5, developments.size)
            for (d in developments) {
                val old = before.getValue(d.player.id).rating
                // Uses the first band whose floor the old rating reaches.
                val (maxGrowth, maxDecline) = bands.first { old >= it.first }.second
                assertEquals(d.player.rating - old, d.ratingChange)
                // Ratings must stay within 60..99 whatever the roll.
                assertTrue(d.player.rating in 60..99 && d.ratingChange in -maxDecline..maxGrowth)
                when {
                    d.ratingChange > 0 -> assertTrue(d.note in growth)
                    d.ratingChange < 0 -> assertTrue(d.note in decline)
                    // No change must read "Consistent form", except at 99, where a growth note
                    // with no gain is accepted.
                    d.note != "Consistent form" -> assertTrue(old == 99 && d.note in growth)
                }
            }
            // The developed players must replace the season's lineup in slot order.
            assertEquals(developments.map { it.player }, vm.season.value!!.draftState.slots.map { it.player })
        }
    }

    @Test
    fun theTradeBudgetFollowsResultDifficultyModeAndPerksAndTheShortlistItsScoutPerks() {
        // 60 + title 40 + Rookie 30 + SCOUT_3 20; 60 + 3 stages 10 - Legend 20; 60 + 5 stages 25.
        assertEquals(150, tradeWindow(season(PlayerTier.Rookie, GameMode.NONE, listOf(tournament(6, true, 6))), Perk.SCOUT_3).budget)
        assertEquals(50, tradeWindow(season(PlayerTier.Legend, GameMode.NONE, listOf(tournament(5, false, 3)))).budget)
        assertEquals(85, tradeWindow(season(PlayerTier.Pro, GameMode.NONE, listOf(tournament(6, false, 5)))).budget)
        // Salary Cap: the cap less the squad's cost, whatever the result.
        val capped = season(PlayerTier.Rookie, GameMode.SALARY_CAP, listOf(tournament(6, true, 6)))
        // The squad's cost is the sum of each player's calculateRating.
        val cost = capped.draftState.slots.sumOf { it.player!!.calculateRating() }
        // A squad costing more than the cap gives a budget of 0, never a negative one.
        assertEquals((150 - cost).coerceAtLeast(0), tradeWindow(capped).budget)
        // Ironman: no trades.
        assertEquals(0, tradeWindow(season(PlayerTier.Pro, GameMode.IRONMAN, listOf(tournament(6, true, 6)))).tradesAllowed)

        // The shortlist: best first, 12 candidates; SCOUT_1 makes it 14, SCOUT_2 adds 3 to each rating (at most 99).
        val plain = tradeWindow(season(PlayerTier.Pro, GameMode.NONE, listOf(tournament(6, true, 6))))
        assertEquals(2, plain.tradesAllowed)
        assertEquals(12, plain.candidates.size)
        // Compared with a stable sort, so any order among equal ratings passes.
        assertEquals(plain.candidates.sortedByDescending { it.rating }, plain.candidates)
        val scouted = tradeWindow(season(PlayerTier.Pro, GameMode.NONE, listOf(tournament(6, true, 6))), Perk.SCOUT_1, Perk.SCOUT_2)
        assertEquals(14, scouted.candidates.size)
        // This relies on both lists having the same top player; a 97 shows as 99, not 100.
        assertEquals((plain.candidates.first().rating + 3).coerceAtMost(99), scouted.candidates.first().rating)
    }

    @Test
    fun theSummaryPaysEachTournamentByDepthDifficultyAndPlaceWithTitleAndStarBonuses() = runBlocking {
        // Runs the job to completion, then reads the payout from the Summary screen.
        suspend fun payout(tier: PlayerTier, vararg results: CampaignResult, stars: List<Int> = results.map { 0 }): Int {
            SeasonSummaryJob(vm, season(tier, GameMode.NONE, results.toList(), stars)).run()
            // The figures below multiply each tournament by ×1, ×1.15 and ×1.3 in season order and
            // drop fractions: Legend's second title is 250 × 1.15 × 3 = 862.5, counted as 862.
            return (vm.screen.value as Summary).summary.coinsEarned
        }
        // Pro ×1.5: title 250 → 375; 6 matches 150 ×1.15 → 258; 5 matches 100 ×1.3 → 195; one title: no bonus; 6 stars → 120.
        assertEquals(948, payout(PlayerTier.Pro, tournament(6, true), tournament(6, false), tournament(5, false), stars = listOf(3, 2, 1)))
        // Rookie ×0.5: 125 + 143 + 4 matches 50 ×1.3 → 32; two titles +200.
        assertEquals(500, payout(PlayerTier.Rookie, tournament(6, true), tournament(6, true), tournament(4, false)))
        // Legend ×3: 750 + 862 + 975; three titles +500.
        assertEquals(3087, payout(PlayerTier.Legend, tournament(6, true), tournament(6, true), tournament(6, true)))
    }
}
