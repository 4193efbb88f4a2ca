/*
 * Declares the app-wide DataStore file named coins, which backs the balance kept by CoinManager.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.coinsDataStore: DataStore<Preferences> by preferencesDataStore(name = "coins")
