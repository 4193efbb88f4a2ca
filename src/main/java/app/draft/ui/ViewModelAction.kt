/*
 * Maps an action id to a GameViewModel call, so one class can serve as several no-argument
 * callbacks. Ids 0 and 3 reset, while 2 and any unknown id start online play. Id 1 moves to the
 * next round or ends the game.
 */
package app.draft.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ViewModelAction(
    private val viewModel: GameViewModel,
    private val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> viewModel.reset()
            1 -> {
                val vm = viewModel
                vm.roundIndex = vm.roundIndex + 1
                // Example: with 3 rounds, advancing from index 2 gives 3 and ends the game;
                // finalScore is set before the send so a late RESULT can redraw the result.
                if (viewModel.roundIndex >= viewModel.roundsPerSquad) {
                    if (viewModel.inOnlineMatch) {
                        viewModel.finalScore = viewModel.score
                        viewModel.roomManager?.send("RESULT", viewModel.score.toString())
                        viewModel.showResult(viewModel.score)
                    } else {
                        viewModel._uiState.value = FinishedResult(viewModel.score, viewModel.totalPlayers)
                        viewModel.viewModelScope.launch { viewModel.saveHighScore() }
                    }
                } else {
                    viewModel.buildRound()
                }
            }
            2 -> viewModel.startOnlineGame()
            3 -> viewModel.reset()
            else -> viewModel.startOnlineGame()
        }
    }
}
