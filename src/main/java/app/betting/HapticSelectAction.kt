package app.betting

import android.view.View
import app.results.Choice

/**
 * Removes the pending bet of this choice when [multi] is set, otherwise adds it.
 */
class HapticSelectAction(
    private val view: View,
    private val multi: Boolean,
    private val viewModel: BettingViewModel,
    private val uiState: Betting,
    private val item: Choice
) : () -> Unit {
    override fun invoke() {
        view.performHapticFeedback(4)
        // first throws NoSuchElementException if the captured state has no pending bet with this
        // choice.
        if (multi) viewModel.removeBet(uiState.pendingBets.first { it.type == item })
        else viewModel.addBet(item, 0)
    }
}
