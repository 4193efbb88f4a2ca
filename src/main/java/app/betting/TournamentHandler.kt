package app.betting

import androidx.lifecycle.viewModelScope
import app.model.League
import app.model.PlayerTier
import kotlinx.coroutines.launch

/**
 * Kind 0 takes a selected index and stores it in the current betting state
 * if it is in range. Any other kind switches to the given tournament, resets
 * the balance and starts loading it.
 */
class TournamentHandler(
    private val viewModel: BettingViewModel,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(v: Any?) {
        when (kind) {
            0 -> {
                // Throws ClassCastException unless the value is an Int; kind 0 callers must pass
                // the index.
                val index = v as Int
                val current = viewModel.uiState.value as? Betting
                // Negative indices, an inactive state or any state other than Betting are ignored
                // without change.
                if (current != null && current.isActive && index >= 0) {
                    val total = current.summary?.total ?: 0
                    // A missing summary counts as total 0 for the upper bound.
                    if (index <= viewModel.maxIndex(current.pendingBets, limit = total)) {
                        viewModel.uiState.value = current.copy(selectedIndex = index)
                    }
                }
            }
            else -> {
                val tournament = v as League
                val tier = PlayerTier.Pro
                viewModel.tournament = tournament
                viewModel.balance.value = 1000
                // The history starts with just the reset balance, so the chart has a starting
                // point.
                viewModel.balanceHistory.value = listOf(1000)
                // Loading is set before the launch so the UI leaves the old tournament first.
                viewModel.uiState.value = Loading
                viewModel.viewModelScope.launch { viewModel.loadPredictions(tournament, tier) }
            }
        }
    }
}
