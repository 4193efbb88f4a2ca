/*
 * Renders one filter chip for a lazy-list item, using the integer mode to pick which model type
 * the list element is cast to. A chip shows as selected when the shared MutableState holds an
 * equal item. Tapping a chip plays a haptic tick and writes the item into that state, so every
 * chip reading the same state recomposes with the new selection. The caller must pass a list whose
 * elements match the mode.
 */
package app.halloffame.ui

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.model.GameMode
import app.model.League
import app.model.PlayerTier
import app.model.Strategy

/**
 * Lazy list item content: a selectable chip for the item at the given index, chosen by [mode].
 * Tapping gives haptic feedback and stores the item in [setter].
 */
@OptIn(ExperimentalMaterial3Api::class)
class SelectableItems(
    private val list: List<Any>,
    private val view: View,
    private val setter: MutableState<Any?>,
    private val mode: Int,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, idx: Int) {
        // Modes 0 and 3 read GameMode, 1 and 2 read Strategy, 4 reads PlayerTier, and any other
        // value reads League.
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if the element is not a GameMode. The index
                // must lie within the list's bounds.
                val item = list[idx] as GameMode
                // Selection is judged by equality with setter.value, so a null state leaves every
                // chip unselected.
                FilterChip(
                    selected = setter.value == item,
                    onClick = { view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY); setter.value = item },
                    label = { Text(item.name) },
                )
            }
            1 -> {
                val item = list[idx] as Strategy
                FilterChip(
                    selected = item == setter.value,
                    onClick = { view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY); setter.value = item },
                    label = { Text(item.name) },
                )
            }
            // This mode handles Strategy exactly as mode 1 does.
            2 -> {
                val item = list[idx] as Strategy
                FilterChip(
                    selected = item == setter.value,
                    onClick = { view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY); setter.value = item },
                    label = { Text(item.name) },
                )
            }
            // This mode handles GameMode exactly as mode 0 does, with the comparison operands
            // swapped.
            3 -> {
                val item = list[idx] as GameMode
                FilterChip(
                    selected = item == setter.value,
                    onClick = { view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY); setter.value = item },
                    label = { Text(item.name) },
                )
            }
            // PlayerTier items are compared and stored the same way as the other types.
            4 -> {
                val item = list[idx] as PlayerTier
                FilterChip(
                    selected = item == setter.value,
                    onClick = { view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY); setter.value = item },
                    label = { Text(item.name) },
                )
            }
            else -> {
                // Every mode outside 0–4, negatives included, falls through to here and casts the
                // element to League.
                val item = list[idx] as League
                FilterChip(
                    selected = item == setter.value,
                    onClick = { view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY); setter.value = item },
                    label = { Text(item.name) },
                )
            }
        }
    }
}
