package app.ui

import kotlinx.coroutines.delay

/**
 * Waits 400 ms, then starts the auto-pick.
 */
class DelayedRefresh(val viewModel: SquadViewModel) {
    suspend operator fun invoke() {
        // If the calling coroutine is cancelled during the wait, the auto-pick never starts.
        delay(400)
        viewModel.startAutoPick()
    }
}
