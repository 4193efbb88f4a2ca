/*
 * Reads the active court skin id from the app database and publishes it as the value of the
 * produce-state scope.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import com.brarebex.data.db.AppDatabase
import com.brarebex.data.db.dao.SkinDao
import app.serial.RunItem

class SkinLoader(@JvmField val context: Context) : suspend (ProduceStateScope<String?>) -> Unit {
    override suspend fun invoke(state: ProduceStateScope<String?>) {
        val dao: SkinDao = AppDatabase.getInstance(context).skinDao()
        state.value = dao.getActiveId(RunItem.COURT)
    }
}
