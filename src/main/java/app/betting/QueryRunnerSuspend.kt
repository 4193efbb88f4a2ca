/*
 * Shows the pending token message as a snackbar, if there is one. Because showSnackbar suspends
 * until the snackbar is dismissed, _message is cleared only afterwards.
 */
package app.betting

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

class QueryRunnerSuspend(
    private val repository: SnackbarHostState,
    private val doCoroutine: BettingViewModel,
    private val token: MutableState<String?>
) {
    suspend operator fun invoke() {
        val message = token.value ?: return
        repository.showSnackbar(message)
        doCoroutine._message.value = null
    }

}
