package app.betting

import androidx.datastore.preferences.core.edit
import app.prefs.DailyBonusPrefs
import app.prefs.dataStore

class DataLoadSuspend(private val onChange: DailyBonusPrefs) {
    suspend operator fun invoke() {
        // writeTo runs inside one edit transaction, so its values are saved together.
        onChange.context.dataStore.edit { preferences ->
            onChange.writeTo(preferences)
        }
    }

}
