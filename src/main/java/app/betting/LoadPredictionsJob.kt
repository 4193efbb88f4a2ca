package app.betting

import app.data.run.DraftSimulator
import app.ids.LineupPresets
import app.model.League
import app.model.PlayerTier
import app.model.Strategy
import app.results.simulateTournament
import app.util.compose.simProfileFor
import kotlin.random.Random
import settings.DraftSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the AI draft, simulates the campaign off the main thread and opens the first match. Publishes [LoadFailed]
 * when the draft yields nothing.
 */
internal suspend fun BettingViewModel.loadPredictions(
    league: League,
    tier: PlayerTier,
) {
    val draft = DraftSimulator.simulate(
        repository = catalogueRepository,
        formation = LineupPresets.fullSmallBall,
        strategy = Strategy.Balanced,
        league = league,
        tier = tier,
    )
    // Returning here leaves campaign, players and stats as they were.
    if (draft == null) {
        mutableBetting.value = LoadFailed
        return
    }
    // The simulation runs on Dispatchers.Default; the bracket is assigned after it resumes.
    bracket = withContext(Dispatchers.Default) {
        simulateTournament(draft, DraftSettings.from(tier, 0), Random.nextLong(), league)
    }
    // Empty slots are dropped, so players can be fewer than slots.
    players = draft.slots.mapNotNull { it.player }
    homeStats = simProfileFor(players)
    // Runs only once campaign and homeStats are set.
    openMatch(0)
}
