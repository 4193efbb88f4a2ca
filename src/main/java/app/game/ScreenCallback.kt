package app.game

import app.game.ui2.BingoViewModel

/** Change action of the bingo setup screen; [kind] 8 sets the board size (GameScreenContent case 3). */
class ScreenCallback(private val viewModel: BingoViewModel, private val kind: Int) : (Int) -> Unit {
    override fun invoke(size: Int) {
        viewModel.boardSize = size
    }
}
