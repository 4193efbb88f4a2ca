/*
 * Saves the daily bonus preferences by having DailyBonusPrefs write its values inside one edit of
 * its context's data store.
 */
package app.betting

import androidx.datastore.preferences.core.edit
import app.prefs.DailyBonusPrefs
import app.prefs.dailyBonusDataStore

class DataLoadSuspend(private val onChange: DailyBonusPrefs) {
    suspend operator fun invoke() {
        onChange.context.dailyBonusDataStore.edit { preferences ->
            onChange.writeTo(preferences)
        }
    }

}
