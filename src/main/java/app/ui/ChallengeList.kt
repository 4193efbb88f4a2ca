package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.model.DraftState
import app.model.Player
import app.util.compose.invokeComposable

class ChallengeList(
    @JvmField val selection: State<*>,
    @JvmField val viewModel: SquadViewModel,
    @JvmField val palette: Player,
    @JvmField val round: DraftState
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        val c1 = first as Composer
        // When the flag's low two bits equal 2 and the composer is skipping, the whole list is
        // skipped.
        if (((second as Number).toInt() and 3) == 2 && c1.skipping) {
            c1.skipToGroupEnd()
        } else invokeComposable(c1) {
            Column {
                // One row for each open slot index in the current selection. An empty list emits
                // no rows, only the container.
                for (number in (selection.value as DraftUiState).openSlotIndices as List<Number>) {
                    val idx = number.toInt()
                    val model = viewModel
                    val card = palette
                    // The cached click action is rebuilt only when the view model, card or index
                    // changed. Otherwise recomposition reuses the same TapAction.
                    // Kind 0 plays the score sound and picks this card into slot idx.
                    val onClick = remember(model, card, idx) { TapAction(model, card, idx, 0) }
                    // Each row's content is a kind 0 ChallengeRow, which shows the roster slot's
                    // position name for idx.
                    TextButton(onClick = onClick) {
                        ChallengeRow(idx, 0, round)(this, currentComposer, 0)
                    }
                }
            }
        }
    }
}
