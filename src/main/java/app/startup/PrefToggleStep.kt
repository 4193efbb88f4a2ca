package app.startup

import androidx.compose.runtime.State
import androidx.datastore.preferences.core.edit
import app.prefs.ToggleLambda
import app.prefs.settingsDataStore
import com.brarebex.Swish16Application

/**
 * Writes the inverse of the current [setting] value into the settings DataStore.
 */
class PrefToggleStep(
    private val application: Swish16Application,
    private val setting: State<Boolean>,
) {
    suspend fun run() {
        // Reads setting.value once at call time; only the stored preference changes here, and the
        // State (collected from the store) follows it.
        application.applicationContext.settingsDataStore.edit(ToggleLambda(!setting.value))
    }
}
