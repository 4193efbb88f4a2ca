/*
 * Handles taps on the daily challenge's guess and finish buttons, chosen by kind: 0 checks the
 * typed guess against the squad, and any other value ends the round. Both paths give haptic
 * feedback first, then update the view model's MutableStateFlow through compareAndSet retry loops
 * so a concurrent edit is not overwritten. Finishing marks the state finished at once, then stores
 * an attempt through the DAO on the view model's scope and folds the score into bestForToday.
 */
package app.dailychallenge

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.lifecycle.viewModelScope
import app.model.Player
import app.model.Squad
import catalogue.CatalogueSeeder
import com.brarebex.data.db.entity.DailyChallengeAttemptEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DailyChallengeClickAction(
    private val view: View,
    private val viewModel: DailyChallengeViewModel,
    private val kind: Int
) : (
    () -> Unit
) {
    override fun invoke() {
        when (kind) {
            0 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                val startValue: MutableStateFlow<DailyChallengeUiState> = viewModel.uiState
                val oldState: DailyChallengeUiState = startValue.value
                val squad: Squad? = oldState.squad
                // Without a loaded squad there is nothing to match against, so the tap does
                // nothing beyond the haptic tick.
                if (squad == null) {
                    return
                }
                // The input is trimmed and normalized the same way as roster names, so surrounding
                // spaces don't block a match; a blank result leaves the input untouched.
                val guess: String = CatalogueSeeder.normalizeName(oldState.guessInput.trim())
                if (guess.isNotBlank()) {
                    // The match is computed once from the state at tap time; only the copy inside
                    // the loop is retried.
                    val match: Player? = squad.players.firstOrNull { p: Player ->
                        CatalogueSeeder.normalizeName(p.name) == guess
                    }
                    var endValue: DailyChallengeUiState
                    var newState: DailyChallengeUiState
                    do {
                        endValue = startValue.value
                        // A hit adds the player's roster spelling to the set, so guessing the same
                        // player twice leaves the count unchanged; hit or miss, the input is
                        // cleared.
                        newState = if (match != null) {
                            endValue.copy(
                                guessedNames = endValue.guessedNames + match.name,
                                guessInput = ""
                            )
                        } else {
                            endValue.copy(guessInput = "")
                        }
                    } while (!startValue.compareAndSet(endValue, newState))
                }
            }
            else -> {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                var startValue: DailyChallengeUiState
                // Once finished, further finish taps are ignored. The finished flag is set at tap
                // time, so a second tap is ignored even before the insert completes.
                do {
                    startValue = viewModel.uiState.value
                    if (startValue.finished) {
                        return
                    }
                } while (!viewModel.uiState.compareAndSet(startValue, startValue.copy(finished = true, lastScore = startValue.guessedNames.size)))
                // The score comes from the snapshot that won the compareAndSet, so it equals the
                // lastScore just published.
                viewModel.viewModelScope.launch {
                    val score: Int = startValue.guessedNames.size
                    val now: Long = System.currentTimeMillis()
                    // Each attempt stores the date key, the score and the current time.
                    viewModel.dailyChallengeDao.insert(
                        DailyChallengeAttemptEntity(
                            0L,
                            viewModel.dateKey,
                            score,
                            now
                        )
                    )
                    val startValue2: MutableStateFlow<DailyChallengeUiState> = viewModel.uiState
                    var endValue2: DailyChallengeUiState
                    var newState2: DailyChallengeUiState
                    do {
                        endValue2 = startValue2.value
                        // A missing best counts as 0, so a score of 3 with no earlier best gives
                        // 3, while 3 against a best of 5 keeps 5.
                        val bestForToday: Int = maxOf(
                            endValue2.bestForToday ?: 0,
                            score
                        )
                        newState2 = endValue2.copy(
                            finished = true,
                            lastScore = score,
                            bestForToday = bestForToday
                        )
                    } while (!startValue2.compareAndSet(endValue2, newState2))
                }
            }
        }
    }
}
