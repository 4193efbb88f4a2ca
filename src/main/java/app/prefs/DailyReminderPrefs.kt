/*
 * Exposes the daily reminder flag as a read-only flow over its DataStore.
 */
package app.prefs

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DailyReminderPrefs(val context: Context) {

    // Written by app.settings.setDailyReminderSuspend.
    val enabledKey = booleanPreferencesKey("enabled")

    /**
     * Emits null while no value is stored, so callers choose their own default.
     */
    val enabled: Flow<Boolean?> = context.dailyReminderDataStore.data.map { it[enabledKey] }
}
