package app.betting

import androidx.compose.runtime.MutableState
import app.court.ui.replayEvents

class AnimationRunSuspend(
    private val doCoroutine: Reveal,
    private val useHaptics: Boolean,
    private val showCard: MutableState<Boolean>,
    private val showPlayer: MutableState<Boolean>,
    private val homeShake: MutableState<Boolean>,
    private val replayed: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        // The card is hidden before the replay starts.
        showCard.value = false

        val compactMode = doCoroutine.match
        // The replay runs at normal speed and is never paused. Each tick shows the player line while
        // the event is the user's team's, and shakes the home score (with haptics on) on the
        // opponent's events.
        replayEvents(compactMode, 1.0f, false, { false }) { tick ->
            val event = tick.event
            showPlayer.value = event != null && !event.isOpponent
            homeShake.value = useHaptics && event != null && event.isOpponent
        }
        // Set only after replayEvents returns, so it marks a replay that has finished.
        replayed.value = true
    }

}
