package app.ui

import android.view.HapticFeedbackConstants
import android.view.View
import app.court.ui.BingoScreens
import app.court.ui.SoundPlayer
import app.ids.canFillAnySlot
import kotlinx.coroutines.flow.update

/**
 * Click handler whose kind picks the action: 0 resumes pending picks, 1 may end the draft, and any
 * other value undoes to the last saved draft. Every kind gives a tick haptic and a sound first.
 */
class ViewClickAction(
    val view: View,
    val viewModel: SquadViewModel,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                this.view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                SoundPlayer.playSound(BingoScreens.TAP)
                val draft = this.viewModel.draftState.value
                // Nothing is launched without a draft or with no reroll left (the "pending picks"
                // are the rerolls left; the launched task is the view model's reroll job).
                if (draft != null && draft.rerollsLeft > 0) {
                    // Cancels the previous job first so only one reroll job runs per view model.
                    this.viewModel.reroll()
                }
            }
            1 -> {
                this.view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                SoundPlayer.playSound(BingoScreens.TAP)
                val draft = this.viewModel.draftState.value
                val squad = draft?.currentSquad
                if (draft != null && squad != null) {
                    // Only ends the draft when no player of the squad can still be drafted
                    if (squad.players.none { canFillAnySlot(draft, it) } && draft.rerollsLeft <= 0) {
                        this.viewModel.endDraft()
                    }
                }
            }
            else -> {
                this.view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                SoundPlayer.playSound(BingoScreens.REJECT)
                // Stops any running pick job before the draft is swapped back. It runs even when
                // there is nothing to restore.
                this.viewModel.pickJob?.cancel()
                val lastDraft = this.viewModel.lastDraft
                if (lastDraft != null) {
                    // Restore the previous draft
                    this.viewModel.draftState.value = lastDraft
                    // Clearing it allows only one undo, matching canUndo = false below.
                    this.viewModel.lastDraft = null
                    this.viewModel.uiState.update {
                        it.copy(powerBars = SquadViewModel.optionsFor(lastDraft), canUndo = false)
                    }
                }
            }
        }
    }
}
