/*
 * Lets App Startup create the CoinManager singleton through getInstance at launch, with no other
 * initializer needed first.
 */
package com.brarebex.data

import android.content.Context
import androidx.startup.Initializer
import app.prefs.CoinManager

class CoinManagerInitializer : Initializer<CoinManager> {
    override fun create(context: Context): CoinManager {
        return CoinManager.getInstance(context)
    }
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
