package app.prefs

import android.content.Context
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DailyBonusPrefs(private val context: Context) {

    private val lastClaimedEpochDayKey = longPreferencesKey("last_claimed_epoch_day")

    /**
     * Emits null while no day has been stored, which is distinct from any stored value.
     */
    val lastClaimedEpochDay: Flow<Long?> = context.dailyBonusDataStore.data.map { it[lastClaimedEpochDayKey] }
}
