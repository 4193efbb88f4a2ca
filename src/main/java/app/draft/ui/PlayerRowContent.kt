package app.draft.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.model.PlayerCard
import app.quiz.ui.PlayerRow

// Item content for the board list: one row per player card.
fun playerRowContent(
    board: List<PlayerCard>,
    state: PlayingState,
    vm: GameViewModel,
    showHints: Boolean,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val playerCard = board[index]
    val selected = state.selectedIds.contains(playerCard.playerId)
    val hintedIds = state.allHintedIds[playerCard.playerId] ?: emptySet()
    PlayerRow(playerCard, selected, hintedIds, vm, showHints)
}
