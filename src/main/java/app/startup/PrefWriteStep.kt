package app.startup

import androidx.datastore.preferences.core.edit
import app.prefs.EventBadgeLambda
import app.prefs.settingsDataStore
import com.brarebex.Swish16Application

/**
 * Writes the inverse of [enabled] into the settings DataStore.
 */
class PrefWriteStep(
    private val application: Swish16Application,
    private val enabled: Boolean,
) {
    suspend fun run() {
        // Stores !enabled, so true writes false; edit suspends until the change is persisted.
        application.applicationContext.settingsDataStore.edit(EventBadgeLambda(!enabled))
    }
}
