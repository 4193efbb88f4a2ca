/*
 * Declares the module-internal DataStore behind DailyReminderPrefs, kept in a file named
 * daily_reminder.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal val Context.dailyReminderDataStore: DataStore<Preferences> by preferencesDataStore(name = "daily_reminder")
