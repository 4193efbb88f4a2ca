package app.ui

import P.l0_2
import android.content.Context
import com.brarebex.data.db.AppDatabase
import com.brarebex.data.db.dao.SkinDao
import app.serial.RunItem

class SkinLoader(@JvmField val context: Context) : suspend (l0_2<Any?>) -> Unit {
    /**
     * Writes the item selected for RunItem.COURT into the given state each time this runs.
     */
    override suspend fun invoke(state: l0_2<Any?>) {
        val dao: SkinDao = AppDatabase.getInstance(context).skinDao()
        state.setValue(dao.getSelected(RunItem.COURT))
    }
}
