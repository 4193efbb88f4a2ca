/*
 * Waits 1.5 seconds, then dismisses whichever snackbar is currently showing.
 */
package app.ui

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.delay

suspend fun dismissSnackbarAfterDelay(holder: SnackbarHostState) {
    delay(1500)
    holder.currentSnackbarData?.dismiss()
}
