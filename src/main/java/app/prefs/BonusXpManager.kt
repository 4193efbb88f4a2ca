package app.prefs

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The bonus XP balance in the bonus_xp store; one instance per process (ServiceFactory kind 4). */
class BonusXpManager(val context: Context) {
    val bonusXp: Flow<Int> = context.bonusXpDataStore.data.map { it[BonusXpStore.KEY_AMOUNT] ?: 0 }

    companion object {
        @Volatile
        var instance: BonusXpManager? = null
    }
}
