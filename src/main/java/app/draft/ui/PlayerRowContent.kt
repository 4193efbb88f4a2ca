package app.draft.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.model.Player
import app.quiz.ui.AppHelpers

// Item content for the board list: one row per player card.
fun playerRowContent(
    board: List<Player>,
    state: Playing,
    vm: GameViewModel,
    showHints: Boolean,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val playerCard = board[index]
    val selected = state.guessedIds.contains(playerCard.id.toString())
    val hintedIds = state.revealedHints[playerCard.id.toString()] ?: emptySet()
    AppHelpers.PlayerRow(playerCard, selected, hintedIds, vm, showHints)
}
