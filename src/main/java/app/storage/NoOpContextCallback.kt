/*
 * Migrations producer that ignores the context and always returns an empty list.
 */
package app.storage

import android.content.Context

class NoOpContextCallback : (Context) -> Any? {
    companion object {
        val instance = NoOpContextCallback()
    }

    override fun invoke(it: Context): Any? = emptyList<Nothing>()
}
