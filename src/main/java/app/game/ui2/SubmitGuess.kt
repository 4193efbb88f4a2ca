/*
 * Checks a typed answer for one cell and stores it in the Playing state when it matches an
 * accepted name after CatalogueSeeder normalisation. The cell value is read before and after the
 * update. If it changed, the score sound plays and the hint is cleared; if not, the reject sound
 * plays and the error flag shown by GameScreenContent is set. Online games also send the new
 * filled count through the transport.
 */
package app.game.ui2

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableState
import catalogue.CatalogueSeeder
import app.court.ui.BingoScreens
import app.court.ui.SoundPlayer
import java.util.Collections

internal fun submitGuess(
    viewModel: BingoViewModel,
    row: Int,
    col: Int,
    view: View,
    inputState: MutableState<String>,
    hintState: MutableState<String?>,
    errorState: MutableState<Boolean>,
) {
    val current = viewModel.uiState.value as? Playing
    val previousValue = current?.filled?.get("$row,$col")
    val text = inputState.value
    val playing = viewModel._uiState.value as? Playing
    if (playing != null) {
        val key = "$row,$col"
        // A filled cell is never overwritten, so submitting again leaves the value unchanged and
        // takes the reject path.
        if (!playing.filled.containsKey(key)) {
            val correctTeam = text.trim()
            if (correctTeam.isNotEmpty()) {
                val validTeams = viewModel.teams[key] ?: emptyList()
                val normalized = CatalogueSeeder.normalizeName(correctTeam)
                val isValid = validTeams.any { CatalogueSeeder.normalizeName(it) == normalized }
                if (isValid) {
                    // The first answer builds a one-entry map. Later answers are copied into a
                    // LinkedHashMap, which keeps insertion order and leaves the previous state's
                    // map untouched.
                    val updatedFilled = if (playing.filled.isEmpty()) {
                        Collections.singletonMap(key, correctTeam)
                    } else {
                        val mutable = LinkedHashMap(playing.filled)
                        mutable[key] = correctTeam
                        mutable
                    }
                    if (viewModel.online) viewModel.transport?.sendProgress(updatedFilled.size.toString())
                    // The board is treated as square: with 4 teams, 16 filled cells end the game
                    // through finishGame instead of a plain state update.
                    val totalCells = playing.board.teams.size * playing.board.teams.size
                    if (updatedFilled.size == totalCells) {
                        viewModel.finishGame(
                            playing.copy(filled = updatedFilled),
                            timedOut = false,
                        )
                    } else {
                        viewModel._uiState.value = playing.copy(
                            filled = updatedFilled,
                            opponentFilled = if (viewModel.online) viewModel.lastScore else null,
                        )
                    }
                }
            }
        }
    }
    // Outside of Playing the raw input is compared instead of the stored cell value.
    val updated = viewModel.uiState.value
    val newValue = if (updated is Playing) updated.filled["$row,$col"] else inputState.value
    if (newValue != previousValue) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        SoundPlayer.playSound(BingoScreens.SCORE)
        hintState.value = null
    } else {
        view.performHapticFeedback(HapticFeedbackConstants.REJECT)
        SoundPlayer.playSound(BingoScreens.REJECT)
        errorState.value = true
    }
}
