package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

/**
 * The coin reset, run as `context.coinsDataStore.edit(CoinsResetTransform(coinManager))`.
 * It removes the stored balance, so [CoinManager.coins] reads its start value (50) again.
 */
class CoinsResetTransform(private val coinManager: CoinManager) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        // Same key as CoinManager's "coins".
        prefs.remove(intPreferencesKey("coins"))
    }
}
