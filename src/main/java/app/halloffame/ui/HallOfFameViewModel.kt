package app.halloffame.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarebex.data.db.dao.HallOfFameDao
import com.brarebex.data.db.entity.HallOfFameEntity
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * ViewModel providing hall of Fame data.
 */
class HallOfFameViewModel(
    hallOfFameDao: HallOfFameDao,
) : ViewModel() {
    /**
     * The [HallOfFameEntity] entries from the DAO, empty until the first emission.
     */
    val hallOfFame: StateFlow<List<HallOfFameEntity>> = hallOfFameDao
        .getAll()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            emptyList(),
        )
}
