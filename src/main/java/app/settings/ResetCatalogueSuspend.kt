package app.settings

import androidx.compose.runtime.MutableState
import com.brarebex.Swish16Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reseeds the catalogue off the caller's dispatcher, reporting progress through [mutableStateOf]. */
suspend fun resetCatalogueSuspend(mutableStateOf: MutableState<String>, swish16Application: Swish16Application) {
    // This status is set before switching, so it shows while seeding runs.
    mutableStateOf.value = "Resetting…"
    // Seeding runs on Dispatchers.IO; if it throws, the status stays at "Resetting…".
    withContext(Dispatchers.IO) {
        databaseInitSuspend(swish16Application)
    }
    mutableStateOf.value = "Reset to the built-in catalogue."
}
