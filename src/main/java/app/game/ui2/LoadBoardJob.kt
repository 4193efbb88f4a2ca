/*
 * Builds a solo board from the player DAO, first with the tier's rating threshold and, if that
 * falls short, without it. A usable board has its answers stored in the view model. The screen
 * then switches to a Playing state with 180 seconds, and the countdown is launched into pollJob.
 */
package app.game.ui2

import androidx.lifecycle.viewModelScope
import app.model.BingoBoard
import app.model.League
import app.model.PlayerTier
import app.util.compose.ratingThreshold
import kotlinx.coroutines.launch

internal class LoadBoardJob(
    private val tier: PlayerTier,
    private val viewModel: BingoViewModel,
    private val savedState: League?,
    private val difficulty: Int?,
    private val gameMode: Int?,
    private val boardSize: Int,
) {
    suspend operator fun invoke() {
        val minRating = ratingThreshold(tier)
        val first = viewModel.buildBoard(
            viewModel.playerDao.queryPlayers(
                savedState,
                minRating,
                difficulty = difficulty,
                gameMode = gameMode,
            ),
            boardSize,
        )
        // The filtered board is kept when no threshold applies or when it reaches the requested
        // size, e.g. boardSize 3 and 3 teams.
        val board: BingoBoard? = if (minRating == null || first != null && first.teams.size >= boardSize) {
            first
        } else {
            // Retry without the tier filter and keep whichever board is larger.
            val second = viewModel.buildBoard(
                viewModel.playerDao.queryPlayers(
                    savedState,
                    difficulty = difficulty,
                    gameMode = gameMode,
                ),
                boardSize,
            )
            // The unfiltered board wins only if the first is null or it has strictly more teams; a
            // tie keeps the filtered one.
            if (second == null || first != null && second.teams.size <= first.teams.size) first else second
        }
        // Neither query produced a board, so the screen falls back to the setup state without
        // starting a countdown.
        if (board == null) {
            viewModel._uiState.value = BingoState
            return
        }
        @Suppress("UNCHECKED_CAST")
        viewModel.teams = board.answers as Map<String, List<String>>
        // Carries over the view model's move count instead of starting from zero.
        viewModel._uiState.value = Playing(board, emptyMap(), 180, null, viewModel.moves)
        viewModel.pollJob = viewModel.viewModelScope.launch { CountdownLoop(viewModel)() }
    }
}
