package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

// Preferences DataStore for the app settings
val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")
