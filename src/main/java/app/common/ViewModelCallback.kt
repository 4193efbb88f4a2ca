package app.common

import androidx.lifecycle.viewModelScope
import app.game.ui2.BingoViewModel
import app.game.ui2.LoadBoardJob
import app.model.League
import app.model.PlayerTier
import kotlinx.coroutines.launch

/**
 * Start action of the bingo setup screen; [kind] 1 is the only one used (GameScreenContent case 3).
 * A solo start sets the hint pool from the tier (MultiLambda 16: unlimited for Rookie/College, a
 * small shared pool for GLeague, none above) and builds the board; [online] joins the online lobby.
 */
class ViewModelCallback(private val viewModel: BingoViewModel, private val kind: Int) : (PlayerTier, League?, Boolean) -> Unit {
    override fun invoke(tier: PlayerTier, league: League?, online: Boolean) {
        val vm = viewModel
        if (online) {
            vm.startGame(vm.boardSize, league)
            return
        }
        // The GLeague pool size is not in the tree: 3 is a guess.
        vm.moves = when (tier) {
            PlayerTier.Rookie, PlayerTier.College -> -1
            PlayerTier.GLeague -> 3
            else -> 0
        }
        vm.viewModelScope.launch { LoadBoardJob(tier, vm, league, null, null, vm.boardSize)() }
    }
}
