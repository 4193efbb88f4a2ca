/*
 * Runs one of several small UI actions chosen by an integer kind: tap feedback, sharing a quiz
 * score, writing Compose states, unregistering a network callback, scoring a career round, or
 * passing an argument to a callback. Both constructor values are untyped and cast inside invoke,
 * so a caller must pair each kind with the types its branch expects, or a ClassCastException is
 * thrown.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.compose.runtime.MutableState
import app.court.ui.SoundPlayer
import app.court.ui.BingoScreens
import app.draft.ui.FinishedResult
import app.game2.CareerViewModel
import app.game2.RoundPlaying
import app.game2.RoundResult
import app.game2.RoundResultPhase
import app.model.League
import app.model.PlayerTier

/**
 * Small actions bundled in one class; [kind] selects what [invoke] does with [view] and [anchor].
 */
@Suppress("UNCHECKED_CAST")
internal class BundleResult(
    private val view: Any?,
    private val kind: Int,
    private val anchor: Any?,
) : () -> Unit {

    override operator fun invoke() {
        when (kind) {
            0 -> {
                val tappedView = view as View
                tappedView.performHapticFeedback(4)
                SoundPlayer.playSound(BingoScreens.TAP)
                (anchor as ModeEntry).onClick()
            }
            1 -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                val result = anchor as FinishedResult
                // The shared text is the score over the player count, so 12 of 16 gives "SWISH16
                // Quiz: 12/16 named"; the chooser lets the user pick the receiving app.
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "SWISH16 Quiz: " + result.totalScore + "/" + result.totalPlayers + " named",
                )
                val chooser = Intent.createChooser(intent, "Share result")
                (view as Context).startActivity(chooser)
            }
            2 -> (anchor as MutableState<Any?>).value = view
            3 -> {
                (view as MutableState<Boolean>).value = true
                (anchor as MutableState<Boolean>).value = true
            }
            4 -> (view as ConnectivityManager).unregisterNetworkCallback(anchor as ConnectivityManager.NetworkCallback)
            5 -> (anchor as MutableState<String>).value = view as String
            6 -> {
                val tappedView = view as View
                tappedView.performHapticFeedback(1)
                val viewModel = anchor as CareerViewModel
                val state = viewModel.uiState
                // If the state is not a RoundPlaying, a tap does nothing.
                val round = state.value as? RoundPlaying
                if (round != null) {
                    val picked = round.picked
                    // Only score the round once every slot has been filled.
                    if (picked.size == round.shuffledTeams.size) {
                        // Correctness is list equality, so the picks must match currentTeams in
                        // the same order, not just as a set; the result is recorded before the
                        // state moves to the result phase that shows both lists.
                        val correct = picked == viewModel.currentTeams
                        viewModel.roundResults.add(RoundResult(viewModel.currentPlayerName, correct, round.position))
                        state.value = RoundResultPhase(
                            viewModel.roundIndex,
                            viewModel.maxRounds,
                            viewModel.currentPlayerName,
                            correct,
                            viewModel.currentTeams,
                            round.picked,
                        )
                    }
                }
            }
            7 -> (view as (Any?) -> Unit).invoke(anchor)
            // Kinds 7 and 8 hand anchor to a callback held in view; every kind outside 0 to 8
            // falls through to the PlayerTier callback.
            8 -> (view as (League) -> Unit).invoke(anchor as League)
            else -> (view as (PlayerTier) -> Unit).invoke(anchor as PlayerTier)
        }
    }
}
