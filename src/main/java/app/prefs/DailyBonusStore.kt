/*
 * Declares the DataStore that holds the daily bonus's last-claimed day, read and written by
 * DailyBonusPrefs.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal val Context.dailyBonusDataStore: DataStore<Preferences> by preferencesDataStore(name = "predictions_daily_bonus")
