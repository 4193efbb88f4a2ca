/*
 * Starts a new single-device game. It sets the round count, clears the progress and shows Loading,
 * then loads players for the chosen tier and league in the view model's scope.
 */
package app.game2

import androidx.lifecycle.viewModelScope
import app.model.League
import app.model.PlayerTier
import kotlinx.coroutines.launch

class DifficultyChangeAction(private val viewModel: CareerViewModel) : (Int, PlayerTier, League?) -> Unit {
    override fun invoke(rounds: Int, difficulty: PlayerTier, league: League?) {
        val vm = viewModel
        vm.maxRounds = rounds
        vm.roundIndex = 0
        vm.roundResults.clear()
        vm.uiState.value = GameState.Loading
        vm.viewModelScope.launch { loadPlayers(difficulty, vm, league) }
    }
}
