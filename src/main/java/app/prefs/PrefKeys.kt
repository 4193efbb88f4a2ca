/*
 * Names the keys of the settings DataStore and derives two flows from it: the team name to display
 * and the dynamic color flag.
 */
package app.prefs

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object PrefKeys {
    val musicEnabledKey = booleanPreferencesKey("music_enabled")
    val soundEnabledKey = booleanPreferencesKey("sound_enabled")
    val teamNameKey     = stringPreferencesKey("team_name")
    val darkModeKey     = booleanPreferencesKey("dark_mode")
    val dynamicColorKey = booleanPreferencesKey("dynamic_color")

    fun getDisplaySettings(context: Context): Flow<String> {
        // It reads through the application context rather than the caller's, which may be an
        // Activity.
        val context = context.applicationContext
        return context.settingsDataStore.data
            .map { prefs ->
                // A missing or blank team name falls back to the default one
                prefs[teamNameKey]?.takeIf { it.isNotBlank() } ?: "Dream Five"
            }
    }

    /**
     * Despite its name, this emits only the dynamic color flag, which is false while unset.
     */
    fun getGameSettings(ct: Context): Flow<Boolean> {
        val context = ct.applicationContext
        return context.settingsDataStore.data
            .map { prefs ->
                prefs[dynamicColorKey] ?: false
            }
    }
}
