package app.season

import app.ids.canReplaceSlot
import app.model.GameMode
import app.model.Perk
import app.model.PlayerTier
import app.results.SeasonState
import app.results.countWindowTrades
import app.shared.calculateRating

class DraftPoolLoader(
    private val viewModel: SeasonViewModel,
    private val season: SeasonState,
) {
    /**
     * Builds the trade shortlist and budget, then replaces the current phase with TradeWindow.
     */
    suspend operator fun invoke() {
            // Load the draft pool for the current tournament from the catalogue
            val cat = viewModel.catalogueRepository
            val pool = cat.draftRounds(season.tournament, 8)

            // SCOUT_1 widens the shortlist from 12 to 14; SCOUT_2 adds 3 to every candidate's
            // rating.
            val slots = if (Perk.SCOUT_1 in viewModel.unlockedPerks) 14 else 12
            val ratingBoost = if (Perk.SCOUT_2 in viewModel.unlockedPerks) 3 else 0

            // Keep players that could replace at least one current starter, one per name
            val draftState = season.draftState
            // A player stays only if canReplaceSlot accepts them for some slot index; with no slots
            // every player is dropped. Duplicate names keep the first.
            val enrichedPool = pool.mapNotNull { player ->
                val nonEmpty = draftState.slots.indices
                if (nonEmpty.any { canReplaceSlot(it, draftState, player) }) {
                    player
                }
                else null
            }.distinctBy { it.name }

            // The boost is capped at 99, e.g. 97 + 3 gives 99. Equal ratings keep pool order.
            val tiered = enrichedPool.map { p ->
                p.copy(rating = (p.rating + ratingBoost).coerceAtMost(99))
            }.sortedByDescending { it.rating }.take(slots)

            // Budget calculation
            var budget: Int
            if (season.challengeMode == GameMode.SALARY_CAP) {
                // Salary cap: current squad cost is deducted from the draft's cap (150M by default)
                val linkageCost = draftState.slots
                    .mapNotNull { it.player }
                    .sumOf { it.calculateRating() }
                // With a 150M cap and a squad costing 160M, the budget is 0, not negative.
                budget = (draftState.budget - linkageCost).coerceAtLeast(0)
            } else {
                // First tournament gets 60, or 80 with SCOUT_3, with no difficulty adjustment.
                budget = if (season.results.isEmpty()) {
                    val base = 60
                    base + if (Perk.SCOUT_3 in viewModel.unlockedPerks) 20 else 0
                } else {
                    val winStreak = season.results.last().stagesWon
                    // A title gives +40 whatever the streak; otherwise 5+ stages give +25 and 3+
                    // give +10.
                    var b = 60 + if (season.results.last().champion) 40 else if (winStreak >= 5) 25 else if (winStreak >= 3) 10 else 0
                    // Difficulty modifier: easier tiers get larger budget
                    b += when (season.difficulty) {
                        PlayerTier.Rookie -> 30
                        PlayerTier.College -> 20
                        PlayerTier.GLeague -> 10
                        PlayerTier.Pro -> 0
                        PlayerTier.AllStar -> -10
                        PlayerTier.Legend -> -20
                    }
                    if (Perk.SCOUT_3 in viewModel.unlockedPerks) b += 20
                    // e.g. a Rookie champion with SCOUT_3 gets 60 + 40 + 30 + 20 = 150.
                    b.coerceAtLeast(20)
                }
            }

            // IRONMAN allows no trades; every other mode allows two per window.
            viewModel.screenState.value =
                TradeWindow(
                    candidates = tiered,
                    budget = budget,
                    tradesUsed = season.countWindowTrades(),
                    tradesAllowed = if (season.challengeMode == GameMode.IRONMAN) 0 else 2,
                )
        }
}
