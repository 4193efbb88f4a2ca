/*
 * Click handler for a team button: it ticks, then appends that team to the current RoundPlaying's
 * picks.
 */
package app.game2

import android.view.HapticFeedbackConstants
import android.view.View

/** Adds the team at [index] to the picked teams, once. */
class HapticClickAction(
    private val hapticView: View,
    private val viewModel: CareerViewModel,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        hapticView.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
        val scale = viewModel.uiState
        // Outside a playing round the click changes nothing, although the tick has already fired.
        val current = (scale.value as? RoundPlaying) ?: return
        if (index !in current.shuffledTeams.indices) return
        val team = current.shuffledTeams[index]
        // An index that is already picked is ignored, so a double tap never adds a team twice and
        // the name and index lists stay paired.
        if (index in current.pickedIndices) return
        scale.value = current.copy(
            picked = current.picked + team,
            pickedIndices = current.pickedIndices + index,
        )
    }
}
