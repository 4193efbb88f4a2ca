/*
 * Property delegate that lazily creates one preferences DataStore per delegate instance and
 * returns that same store on every later read. A volatile field with double-checked locking lets
 * reads after creation skip the lock, while only one thread ever builds the store.
 */
package app.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KProperty

class DataStoreDelegate(
    val name: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val producer: (Context) -> Any?,
    private val scope: CoroutineScope,
) {
    @Volatile
    private var cachedStore: DataStore<Preferences>? = null
    private val lock = Any()

    operator fun getValue(thisRef: Any, property: KProperty<*>): DataStore<Preferences> {
        // The owning object must be a Context, otherwise this cast throws.
        val context = thisRef as Context
        cachedStore?.let { store -> return store }
        return synchronized(lock) {
            if (cachedStore == null) {
                // The application context, not the caller's, is what the migrations producer and
                // the file lambda receive.
                val applicationContext = context.applicationContext
                val handler = corruptionHandler
                val migrationsProducer = producer
                // The producer must return a List, because its result is cast unchecked to the
                // migrations list.
                val migrations = migrationsProducer(applicationContext) as List<Nothing>
                val storeScope = scope
                // The library's own store (PreferenceDataStoreSingletonDelegate builds it the same
                // way): the file is <files>/datastore/<name>.preferences_pb.
                val wrapped = PreferenceDataStoreFactory.create(handler, migrations, storeScope) {
                    applicationContext.preferencesDataStoreFile(name)
                }
                cachedStore = wrapped
                wrapped
            } else {
                cachedStore!!
            }
        }
    }
}
