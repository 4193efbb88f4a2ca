/*
 * Rerolls the offered squad and publishes the new state. It finds a match for the given state and
 * applies it with rerollSquad. If no player is eligible, it advances up to six simulated runs and
 * keeps the reroll when those return null. The loading flag covers the whole step.
 */
package app.coop

import app.model.DraftState
import app.ids.rerollSquad
import app.ids.hasEligiblePlayer
import app.data.run.GameStateChecker
import kotlinx.coroutines.CoroutineScope

class LoadFormationAction(
    private val viewModel: CoopViewModel,
    private val formation: DraftState,
) : suspend (CoroutineScope) -> Unit {
    /** As a coroutine block: BattleUpdateAction launches the reroll with this object. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.loadingFlow.value = true
        // If no match is found, loading is cleared and the shown state stays unchanged.
        val picked = GameStateChecker.findMatch(
                viewModel.catalogueRepository, formation, null,
            ) ?: run { viewModel.loadingFlow.value = false; return }
        val applied = rerollSquad(formation, picked)
        val next = if (hasEligiblePlayer(applied)) applied
                   else viewModel.simulateRuns(applied, 6) ?: applied
        viewModel.onlineMatchFlow.value = next
        viewModel.loadingFlow.value = false
    }
}
