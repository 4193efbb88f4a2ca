package app.halloffame.ui

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState

/** One chip per filter, selected when it equals [selection]'s value; a tap gives haptic feedback and stores it. */
fun LazyListScope.filterChipItems(filters: List<String>, view: View, selection: MutableState<String>) {
    items(filters.size) { index ->
        val filter = filters[index]
        FilterChip(
            selected = selection.value == filter,
            onClick = {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                selection.value = filter
            },
            label = { Text(filter) },
        )
    }
}
