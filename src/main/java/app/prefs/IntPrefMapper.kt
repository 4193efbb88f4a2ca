/*
 * Collects Preferences snapshots and forwards the Int stored under one key to another collector.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IntPrefMapper(
    private val mapIndex: Int,
    private val source: FlowCollector<Int>,
    private val keys: Preferences.Key<Int>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A missing key is forwarded as 0.
        val n = value[keys] ?: 0
        source.emit(n)
    }
}
