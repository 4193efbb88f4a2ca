package app.betting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Per-index delayed bump that flips [visible] to true after `250 + 200 * key` ms, unless [skip] is set. */
@Composable
fun DelayedFlagEffect(key: Int, skip: Boolean, visible: MutableState<Boolean>) {
    // Keyed on key and skip, so changing either cancels a pending delay and restarts it.
    LaunchedEffect(key, skip) {
        if (!skip) {
            // Index 0 waits 250 ms, index 3 waits 850 ms.
            delay(key * 200L + 250L)
            visible.value = true
        }
    }
}
