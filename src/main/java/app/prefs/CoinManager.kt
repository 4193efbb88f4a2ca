package app.prefs

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Manages the coin balance kept in the coins DataStore.
 */
class CoinManager private constructor(val context: Context) {

    private val coinsKey = intPreferencesKey("coins")

    companion object {
        @Volatile
        private var instance: CoinManager? = null
        fun getInstance(context: Context): CoinManager {
            return instance ?: synchronized(this) {
                instance ?: CoinManager(context.applicationContext).also { instance = it }
            }
        }
    }

    /**
     * A missing key reads as 50. spendCoins uses the same default, so keep the two in sync.
     */
    private val _coins: Flow<Int> = context.coinsDataStore.data.map { it[coinsKey] ?: 50 }

    /** The balance as it changes. */
    val coins: Flow<Int> get() = _coins

    /**
     * Calculate the coin reward for a game result, add it to the balance and return it.
     */
    suspend fun computeReward(
        correctCount: Int,
        isPerfect: Boolean,
        isHardMode: Boolean,
        multiplier: Double,
    ): Int {
        // Example: 5 correct, perfect, hard mode, multiplier 1.5 gives 200 + 100 + 30 = 330, and
        // 330 * 1.5 = 495.
        val baseEarn = correctCount * 40
        val perfectBonus = if (isPerfect) 100 else 0
        val hardBonus = if (isHardMode) 30 else 0
        val total = (baseEarn + perfectBonus + hardBonus)
        // toInt() truncates toward zero, so 412.5 becomes 412.
        val delta = (total * multiplier).toInt()
        setCoins(delta)
        return delta
    }

    suspend fun spendCoins(amount: Int): Boolean {
        var deducted = false
        // The read and the write happen inside one edit transaction, so concurrent spends cannot
        // both pass the check on the same balance.
        context.coinsDataStore.edit { prefs ->
            val current = prefs[coinsKey] ?: 50
            if (current >= amount) {
                prefs[coinsKey] = current - amount
                deducted = true
            }
        }
        return deducted
    }

    /** Adds [amount] to the balance (every caller credits a reward). */
    suspend fun setCoins(amount: Int) {
        context.coinsDataStore.edit { it[coinsKey] = (it[coinsKey] ?: 50) + amount }
    }
}
