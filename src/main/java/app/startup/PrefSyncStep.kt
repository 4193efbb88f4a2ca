package app.startup

import androidx.compose.runtime.State
import androidx.datastore.preferences.core.edit
import app.prefs.SyncLambda
import app.prefs.settingsDataStore
import com.brarebex.Swish16Application

/**
 * Writes the inverse of the current [setting] value into the settings DataStore.
 */
class PrefSyncStep(
    private val application: Swish16Application,
    private val setting: State<Boolean>,
) {
    suspend fun run() {
        // The negation uses the value at call time, and setting is never written back here.
        application.applicationContext.settingsDataStore.edit(SyncLambda(!setting.value))
    }
}
