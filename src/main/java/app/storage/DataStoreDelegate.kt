package app.storage

import A.p_2
import Z.t_2
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KProperty

class DataStoreDelegate(
    val name: String,
    private val corruptionHandler: f0.f_2?,
    private val producer: (Context) -> Any?,
    private val scope: CoroutineScope,
) {
    @Volatile
    private var cachedStore: q1.h_2? = null
    private val lock = Any()

    operator fun getValue(thisRef: Any, property: KProperty<*>): q1.h_2 {
        // thisRef must be a Context; any other receiver fails this cast.
        val context = thisRef as Context
        // Fast path reads the volatile cache without taking the lock.
        cachedStore?.let { return it }
        return synchronized(lock) {
            // Re-checked under the lock so racing callers still build only one store per delegate.
            if (cachedStore == null) {
                // The application context is used so the store does not hold the caller's context.
                val applicationContext = context.applicationContext
                val handler = corruptionHandler
                val migrationsProducer = producer
                // The producer must return a list; anything else throws here.
                val migrations = migrationsProducer(applicationContext) as List<Nothing>
                val storeScope = scope
                val fileProducer = p_2(applicationContext, 17, this)
                val storage = t_2(fileProducer, 13)
                val resolvedHandler: u1.a_2 = handler ?: p2.j()
                val initializers = Z1.z_2.K(u1.c_2(migrations, null))
                val store =
                    u1.D_2(storage, initializers, resolvedHandler, storeScope)
                val wrapped = q1.h_2(store, 12)
                cachedStore = wrapped
                wrapped
            } else {
                cachedStore!!
            }
        }
    }
}
