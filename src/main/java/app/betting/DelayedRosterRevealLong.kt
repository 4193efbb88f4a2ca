package app.betting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Like [DelayedRosterReveal] but with a 400 ms base: flips [visible] to true `400 + 200 * entries` ms after start.
 * Does nothing when [skip] is set.
 */
@Composable
fun DelayedRosterRevealLong(
    skip: Boolean,
    state: Reveal,
    visible: MutableState<Boolean>,
) {
    LaunchedEffect(skip, state) {
        if (!skip) {
            // With 5 entries this fires at 1400 ms, 150 ms after DelayedRosterReveal for the same
            // state.
            delay(state.betResults.size * 200L + 400L)
            visible.value = true
        }
    }
}
