/*
 * Sets the hint to the uppercased first letter of a random accepted answer for the cell, followed
 * by an ellipsis. Positive moves are spent and copied into Playing.hintsRemaining, while negative
 * moves are never spent. Zero moves, or a cell with no answers, clears the hint.
 */
package app.game.ui2

import androidx.compose.runtime.MutableState

internal fun nextHint(
    viewModel: BingoViewModel,
    row: Int,
    col: Int,
    hintState: MutableState<String?>,
) {
    var hint: String? = null
    if (viewModel.moves != 0) {
        val answer = viewModel.teams["$row,$col"]?.randomOrNull()
        if (answer != null) {
            if (viewModel.moves > 0) {
                viewModel.moves--
                (viewModel._uiState.value as? Playing)?.let {
                    viewModel._uiState.value = it.copy(hintsRemaining = viewModel.moves)
                }
            }
            hint = answer.take(1).uppercase() + "…"
        }
    }
    hintState.value = hint
}
