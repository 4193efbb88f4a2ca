package app.prefs

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FeaturePrefs(private val context: Context) {
    private val key = booleanPreferencesKey("enabled")

    /**
     * Emits false until "enabled" is written to weeklyMissionsReminderDataStore.
     */
    val featureFlow: Flow<Boolean> = context.weeklyMissionsReminderDataStore.data.map { prefs ->
        prefs[key] ?: false
    }
}
