/*
 * Declares the Preferences DataStore named language, where LocaleManager keeps the chosen language
 * tag.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.languageDataStore: DataStore<Preferences> by preferencesDataStore(name = "language")
