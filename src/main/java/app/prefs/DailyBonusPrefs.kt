package app.prefs

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DailyBonusPrefs(val context: Context) {

    private val lastClaimedEpochDayKey = longPreferencesKey("last_claimed_epoch_day")

    /**
     * Emits null while no day has been stored, which is distinct from any stored value.
     */
    val lastClaimedEpochDay: Flow<Long?> = context.dailyBonusDataStore.data.map { it[lastClaimedEpochDayKey] }

    /** Records today (local date) as the day the bonus was last claimed, inside the caller's edit. */
    fun writeTo(preferences: MutablePreferences) {
        preferences[lastClaimedEpochDayKey] = LocalDate.now().toEpochDay()
    }
}
