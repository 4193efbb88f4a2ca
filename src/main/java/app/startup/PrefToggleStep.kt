package app.startup

import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.edit
import app.prefs.ToggleLambda
import app.prefs.settingsDataStore
import com.brarebex.Swish16Application

/**
 * Writes the inverse of the current [setting] value into the settings DataStore.
 */
class PrefToggleStep(
    private val application: Swish16Application,
    private val setting: MutableState<Boolean>,
) {
    suspend fun run() {
        // Reads setting.value once at call time; only the stored preference changes here, not the
        // MutableState itself.
        application.applicationContext.settingsDataStore.edit(ToggleLambda(!setting.value))
    }
}
