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
                // Left out: this kind reads a selection (isActive, summary, selectedIndex, maxIndex)
                // that no betting state has, and nothing constructs kind 0. It was:
                // val index = v as Int
                // val current = viewModel.uiState.value as? Betting
                // if (current != null && current.isActive && index >= 0) {
                //     val total = current.summary?.total ?: 0
                //     if (index <= viewModel.maxIndex(current.pendingBets, limit = total)) {
                //         viewModel.uiState.value = current.copy(selectedIndex = index)
                //     }
                // }
            }
            else -> {
                val tournament = v as League
                val tier = PlayerTier.Pro
                viewModel.tournament = tournament
                viewModel.mutableCapital.value = 1000
                // The history starts with just the reset balance, so the chart has a starting
                // point.
                viewModel.mutableCapitalHistory.value = listOf(1000)
                // Loading is set before the launch so the UI leaves the old tournament first.
                viewModel.mutableBetting.value = Loading
                viewModel.viewModelScope.launch { viewModel.loadPredictions(tournament, tier) }
            }
        }
    }
}
