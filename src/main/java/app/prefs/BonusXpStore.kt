package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * The separate "bonus_xp" file; its keys do not share the settings store.
 */
val Context.bonusXpDataStore: DataStore<Preferences> by preferencesDataStore(name = "bonus_xp")

object BonusXpStore {
    /** The bonus XP earned outside runs (weekly missions), added to the runs' XP. */
    val KEY_AMOUNT = intPreferencesKey("amount")
}
