package app.rundetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarebex.data.db.dao.RunDao
import com.brarebex.data.db.entity.RunEntity
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Stopping sharing 2 s after the last collector leaves keeps the query alive across a
 * configuration change instead of restarting it.
 */
class RunHistoryViewModel(runDao: RunDao) : ViewModel() {
    /** All stored [RunEntity] rows; null until the database has emitted for the first time. */
    val runs: StateFlow<List<RunEntity>?> = runDao.observeAll()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2_000), null)
}
