/*
 * Plays one vs-CPU game. It builds a CPU roster, simulates it against the drafted state with a
 * random seed, credits the winning side and publishes the result with the series score.
 */
package app.coop

import app.data.run.DraftSimulator
import app.model.DraftState
import app.ui.support.ComposeSupport
import settings.DraftSettings
import kotlin.random.Random

// ─── Simulate a run ──────────────────────────────────────────────────
class SimulateRunAction(
    private val viewModel: CoopViewModel,
    private val formation: DraftState,
) {
    suspend operator fun invoke() {
        // This first tries the chosen league and upper year, then any league without that year
        // limit. If both return null, the screen goes back to setup.
        val roster = DraftSimulator.simulate(repository = viewModel.catalogueRepository, formation = viewModel.formation, strategy = viewModel.style, league = viewModel.tournament, tier = viewModel.mode, yearMax = viewModel.seedTwo)
            ?: DraftSimulator.simulate(repository = viewModel.catalogueRepository, formation = viewModel.formation, strategy = viewModel.style, league = null, tier = viewModel.mode)
            ?: run { viewModel.uiEvents.value = CoopSetup; return }

        val matchSeed = Random.nextLong()
        val strategy = DraftSettings.from(viewModel.mode, 0)
        val outcome = ComposeSupport.simulateMatch(formation, roster, matchSeed, strategy)

        // A winner of 0 (a draw) adds to neither tally.
        when (outcome.winner) {
            1 -> viewModel.winsA++
            2 -> viewModel.winsB++
        }
        viewModel.history.add(outcome)
        viewModel.uiEvents.value = MatchResult(outcome, viewModel.winsA, viewModel.winsB)
    }
}
