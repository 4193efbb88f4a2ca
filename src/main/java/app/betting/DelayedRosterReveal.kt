package app.betting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Flips [visible] to true `250 + 200 * entries` ms after start, where `entries` is the size of [state]'s list.
 * Does nothing when [skip] is set.
 */
@Composable
fun DelayedRosterReveal(
    skip: Boolean,
    state: Reveal,
    visible: MutableState<Boolean>,
) {
    LaunchedEffect(skip, state) {
        if (!skip) {
            // With 5 entries this waits 1250 ms, the same delay DelayedFlagEffect gives index 5,
            // just after the last entry.
            delay(state.betResults.size * 200L + 250L)
            visible.value = true
        }
    }
}
