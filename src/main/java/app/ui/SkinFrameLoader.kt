package app.ui

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import app.serial.RunItem
import com.brarebex.data.db.AppDatabase

/**
 * Loads the selected card frame skin from Room into the produced state.
 */
class SkinFrameLoader(val context: Context) {
    suspend operator fun invoke(state: ProduceStateScope<String?>) {
        val dao = AppDatabase.getInstance(context).skinDao()
        // Overwrites the produced value with the selected card frame skin, which may be null.
        state.value = dao.getActiveId(RunItem.CARD_FRAME)
    }
}
