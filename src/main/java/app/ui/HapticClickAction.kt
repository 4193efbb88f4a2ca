/*
 * Runs one of seven click actions chosen by caseIndex, each starting with haptic feedback on the
 * view. The two captured values are untyped and are cast in each case. Case 0 treats them as a
 * view model and a player and routes the player into the draft. Cases 1, 2 and the default pass a
 * string, a run id or an album's player name to a callback, and cases 3 to 5 write a formation,
 * game mode or tier into a MutableState. Every branch returns Unit, and a capture of the wrong
 * type throws ClassCastException when its case runs.
 */
package app.ui

import android.view.View
import androidx.compose.runtime.MutableState
import com.brarebex.data.db.entity.AlbumEntity
import com.brarebex.data.db.entity.RunEntity
import kotlinx.coroutines.flow.update
import app.model.Formation
import app.model.GameMode
import app.model.Player
import app.model.PlayerTier
import app.ids.openSlotsFor
import app.court.ui.BingoScreens
import app.court.ui.SoundPlayer

/** Click handlers that give haptic feedback before acting; [caseIndex] picks the action. */
class HapticClickAction(
    val v: View,
    val captured0: Any,
    val captured1: Any,
    val caseIndex: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // Case 0 uses a different feedback constant from every other case and is the only
                // one that plays a sound.
                v.performHapticFeedback(1)
                SoundPlayer.playSound(BingoScreens.SCORE)
                val viewModel = captured0 as SquadViewModel
                val card = captured1 as Player
                val state = viewModel.draftState.value
                // With no draft state yet, the click gives only the feedback and the sound.
                if (state != null) {
                    // An empty result leaves both the draft and the UI state untouched.
                    val open = openSlotsFor(state, card)
                    if (open.isNotEmpty()) {
                        // A single free slot is filled directly, otherwise the user picks one.
                        if (open.size == 1) {
                            viewModel.pickPlayer(card, open.first())
                        } else {
                            // With two or more open slots, for example indices [2, 5], the player
                            // and those indices are stored for a later choice, and update applies
                            // the copy atomically against the current value.
                            viewModel.uiState.update {
                                it.copy(
                                    pendingPlayer = card,
                                    openSlotIndices = open,
                                )
                            }
                        }
                    }
                }
                return Unit
            }

            1 -> {
                v.performHapticFeedback(4)
                captured0 as Function1<String, Unit>
                captured0.invoke(captured1 as String)
                return Unit
            }

            2 -> {
                v.performHapticFeedback(4)
                captured0 as Function1<Long?, Unit>
                // Only the run's id is forwarded to the callback, not the entity.
                captured0.invoke((captured1 as RunEntity).id)
                return Unit
            }

            3 -> {
                v.performHapticFeedback(4)
                // Cases 3 to 5 reverse the order: captured1 holds the state and captured0 the new
                // value.
                captured1 as MutableState<Formation>
                captured1.value = captured0 as Formation
                return Unit
            }

            4 -> {
                v.performHapticFeedback(4)
                captured1 as MutableState<GameMode>
                captured1.value = captured0 as GameMode
                return Unit
            }

            5 -> {
                v.performHapticFeedback(4)
                captured1 as MutableState<PlayerTier>
                captured1.value = captured0 as PlayerTier
                return Unit
            }

            else -> {
                v.performHapticFeedback(4)
                captured0 as Function1<String, Unit>
                // Any caseIndex outside 0 to 5 lands here, so captured1 must be an AlbumEntity.
                captured0.invoke((captured1 as AlbumEntity).playerName)
                return Unit
            }
        }
    }
}
