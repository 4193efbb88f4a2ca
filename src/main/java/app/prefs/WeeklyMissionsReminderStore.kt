/*
 * Declares the DataStore file used for the weekly missions reminder.
 */
package app.prefs

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.weeklyMissionsReminderDataStore by preferencesDataStore(name = "weekly_missions_reminder")
