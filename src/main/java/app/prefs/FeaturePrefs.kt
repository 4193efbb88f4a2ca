package app.prefs

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FeaturePrefs(val context: Context) {
    // Written by app.settings.setWeeklyMissionsReminderSuspend.
    val key = booleanPreferencesKey("enabled")

    /**
     * Emits false until "enabled" is written to weeklyMissionsReminderDataStore.
     */
    val featureFlow: Flow<Boolean> = context.weeklyMissionsReminderDataStore.data.map { prefs ->
        prefs[key] ?: false
    }
}
