/*
 * Maps a numeric code to one game action. Code 0 restarts, 1 and 2 reload the online player list,
 * 3 undoes the last pick and 4 advances the round. Any other code restarts.
 */
package app.game2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Screen callbacks; [actionCode] selects which one runs. */
class StateAction(
    private val viewModel: CareerViewModel,
    private val actionCode: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionCode) {
            0 -> viewModel.onRestart()
            1 -> viewModel.refresh()
            2 -> viewModel.refresh()
            3 -> undoPick()
            4 -> nextRound()
            else -> viewModel.onRestart()
        }
    }

    /** Removes the last picked team. */
    private fun undoPick() {
        val state = viewModel.uiState
        val current = state.value as? RoundPlaying
        if (current != null) {
            val picked = current.picked
            if (picked.isNotEmpty()) {
                // Both lists drop their last element together, which keeps each picked name paired
                // with its index.
                state.value = current.copy(
                    picked = picked.dropLast(1),
                    pickedIndices = current.pickedIndices.dropLast(1),
                )
            }
        }
    }

    /** Moves on to the next round, or ends the game after the last one. */
    private fun nextRound() {
        val vm = viewModel
        // The increment comes before the comparison. With maxRounds 5, the call that moves
        // roundIndex from 4 to 5 ends the game.
        if (++vm.roundIndex >= vm.maxRounds) {
            val results = vm.roundResults
            val score = results.count { it.correct }
            // An online game keeps the score in lastScore and sends it to the room as a RESULT
            // message. A single-device game shows Finished and saves the score in the background.
            if (vm.isOnline) {
                vm.lastScore = score
                vm.room?.send("RESULT", score.toString())
                vm.showOnlineResult(score)
            } else {
                vm.uiState.value = Finished(score, vm.maxRounds, results.toList())
                vm.viewModelScope.launch { selectPlayer(vm, score) }
            }
        } else if (vm.isOnline) {
            vm.viewModelScope.launch { fetchPlayers(vm) }
        } else {
            vm.viewModelScope.launch { refreshPlayers(vm) }
        }
    }
}
