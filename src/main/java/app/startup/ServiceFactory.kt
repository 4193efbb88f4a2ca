/*
 * Builds one service per call, chosen by the integer kind: 0 through 5 pick fixed services and any
 * other value, negative ones included, yields a ScreenState. The result is typed Any?, so callers
 * must cast it to the type they expect. Kind 5 reads other services from the application, so those
 * must be resolvable when it runs.
 */
package app.startup

import app.data.run.DraftRepository
import app.data.run.RunFinisher
import app.data.run.RunRepository
import app.prefs.BonusXpManager
import app.prefs.CoinManager
import app.prefs.ScreenState
import com.brarebex.Swish16Application
import com.brarebex.data.db.AppDatabase

/**
 * Creates the application-scoped services; [kind] selects which one.
 */
class ServiceFactory(
    private val application: Swish16Application,
    private val kind: Int,
) : () -> Any? {
    /** Creates the requested service for the captured application. */
    override fun invoke(): Any? = when (kind) {
        0 -> AppDatabase.getInstance(application)
        1 -> DraftRepository(application.database)
        2 -> RunRepository(application.database)
        3 -> CoinManager.getInstance(application)
        // Double-checked creation of the shared instance.
        4 -> BonusXpManager.instance ?: synchronized(BonusXpManager) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            BonusXpManager.instance ?: BonusXpManager(application.applicationContext).also {
                BonusXpManager.instance = it
            }
        }
        // The coinManager value is cast to CoinManager, so any other type there fails with
        // ClassCastException.
        5 -> RunFinisher(
            database = application.database,
            runRepository = application.runRepository,
            coinManager = application.coinManager.value as CoinManager,
            bonusXpManager = application.bonusXpManager,
        )
        else -> ScreenState(application)
    }
}
