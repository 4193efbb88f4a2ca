/*
 * Shows the state's lastAutoPickToast, if it is set, as a snackbar that closes after 1.5 seconds,
 * then resets the view model's filters.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun submitPrimaryText(
    scope: CoroutineScope,
    holder: SnackbarHostState,
    stateFlow: State<*>,
    onDone: SquadViewModel
) {
    val text = (stateFlow.value as DraftUiState).lastAutoPickToast
    if (text != null) {
        // The timer is launched first because showSnackbar suspends until the snackbar is
        // dismissed, and the timer ends that wait.
        scope.launch { dismissSnackbarAfterDelay(holder) }
        holder.showSnackbar(text)
        onDone.resetFilters()
    }
}
