package app.betting

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.prefs.PrefKeys
import app.prefs.settingsDataStore

/** Stores the team name typed in the settings card (key "team_name" of the settings store). */
suspend fun saveTextSetting(context: Context, text: String) {
    context.applicationContext.settingsDataStore.edit { it[PrefKeys.teamNameKey] = text }
}
