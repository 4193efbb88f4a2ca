/*
 * Shows loading, runs up to six simulateRuns steps from the given state, publishes a non-null
 * result, then clears loading.
 */
package app.coop

import app.model.DraftState

class FetchAndPublishAction(
    private val viewModel: CoopViewModel,
    private val formation: DraftState,
) {
    suspend operator fun invoke() {
        viewModel.loadingFlow.value = true
        val next = viewModel.simulateRuns(formation, 6)
        if (next != null) viewModel.onlineMatchFlow.value = next
        viewModel.loadingFlow.value = false
    }
}
