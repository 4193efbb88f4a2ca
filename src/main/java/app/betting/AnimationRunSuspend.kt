package app.betting

import androidx.compose.runtime.MutableState
import app.court.ui.ScoreboardUi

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
        ScoreboardUi.playReplay(
            compactMode, 1.0f, useHaptics,
            { newHome -> showPlayer.value = newHome }, { triggered -> homeShake.value = triggered }
        )
        // Set only after playReplay returns, so it marks a replay that has finished.
        replayed.value = true
    }

}
