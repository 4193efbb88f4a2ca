/*
 * Ticks secondsLeft of the Playing state down once per second and quits as soon as the state is
 * anything else. At 1 second left, the next tick ends the game as timed out rather than showing 0.
 */
package app.game.ui2

import kotlinx.coroutines.delay

internal class CountdownLoop(
    private val viewModel: BingoViewModel,
) {
    suspend operator fun invoke() {
        delay(1000)
        while (true) {
            val current = viewModel._uiState.value as? Playing ?: return
            val next = current.secondsLeft - 1
            if (next <= 0) {
                viewModel.finishGame(current, timedOut = true)
                return
            }
            viewModel._uiState.value = current.copy(secondsLeft = next)
            delay(1000)
        }
    }
}
