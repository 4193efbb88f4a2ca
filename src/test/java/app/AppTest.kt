package app

import androidx.test.core.app.ApplicationProvider
import androidx.datastore.preferences.core.edit
import app.prefs.languageDataStore
import app.prefs.settingsDataStore
import com.brarebex.Swish16Application
import com.brarebex.data.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before

/**
 * A test against the running application: it waits for the start's catalogue seeding, and closes
 * the database afterwards, so that the next test's application opens a database of its own.
 */
abstract class AppTest {
    protected val app: Swish16Application = ApplicationProvider.getApplicationContext()
    protected lateinit var db: AppDatabase

    @Before
    fun open() = runBlocking<Unit> {
        app.appJob.join()
        db = app.database
        // The stores outlive each test's application: start from the default settings.
        app.settingsDataStore.edit { it.clear() }
        app.languageDataStore.edit { it.clear() }
    }

    @After
    fun close() {
        db.close()
        AppDatabase.INSTANCE = null
    }
}
