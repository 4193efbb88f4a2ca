/*
 * Turns a start button press into one call of the callbacks function with the team and the current
 * values of the five selection states. Mode 0 also plays the tap sound and passes false as the
 * final flag, while every other mode skips the sound and passes true. The state values are read at
 * click time, so the picks made since construction are the ones sent.
 */
package app.campaign

import android.view.View
import androidx.compose.runtime.MutableState
import app.court.ui.BingoScreens
import app.court.ui.SoundPlayer
import app.model.Formation
import app.model.GameMode
import app.model.League
import app.model.PlayerTier
import app.model.Strategy

/**
 * Click handler that gathers the current picks and passes them to callbacks. The last argument is
 * false in mode 0 and true otherwise. The halftime style (rankState) is null when "All" is chosen.
 */
internal class SelectionClickAction(
    private val view: View,
    private val team: Formation?,
    private val callbacks: (Formation, Strategy, Strategy?, League, PlayerTier, GameMode, Int?, Int?, Boolean) -> Unit,
    private val startIndex: Int?,
    private val endIndex: Int?,
    private val teamState: MutableState<Strategy>,
    private val rankState: MutableState<Strategy?>,
    private val statsState: MutableState<League>,
    private val levelState: MutableState<PlayerTier>,
    private val flagState: MutableState<GameMode>,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                // Haptic feedback (constant 1) fires before the null check, so it happens even
                // when no callback follows.
                view.performHapticFeedback(1)
                // Only mode 0 plays the tap sound.
                SoundPlayer.playSound(BingoScreens.TAP)
                val p = team
                // With no team the press ends here after the feedback, and callbacks is never
                // invoked.
                if (p != null) {
                    val v = teamState.value
                    // This value can be null and is passed through as-is.
                    val v2 = rankState.value
                    val v3 = statsState.value
                    val v4 = levelState.value
                    val v5 = flagState.value
                    callbacks.invoke(
                        p, v, v2, v3, v4, v5, startIndex, endIndex, false
                    )
                }
            }
            else -> {
                // Same steps as mode 0 but without the sound, and the final flag is true.
                view.performHapticFeedback(1)
                val p = team
                if (p != null) {
                    val v = teamState.value
                    val v2 = rankState.value
                    val v3 = statsState.value
                    val v4 = levelState.value
                    val v5 = flagState.value
                    callbacks.invoke(
                        p, v, v2, v3, v4, v5, startIndex, endIndex, true
                    )
                }
            }
        }
    }
}
