/*
 * Holds the DAOs and managers that MissionRefreshJob reads and writes, and runs that job once on
 * creation in viewModelScope, so it is cancelled with the view model. The UI reads the result
 * through missions.
 */
package app.missions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.BonusXpManager
import app.prefs.CoinManager
import com.brarebex.data.db.dao.AlbumDao
import com.brarebex.data.db.dao.RunDao
import com.brarebex.data.db.dao.WeeklyMissionDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WeeklyMissionViewModel(
    val weeklyMissionDao: WeeklyMissionDao,
    val runDao: RunDao,
    val albumDao: AlbumDao,
    val coinManager: CoinManager,
    val bonusXpManager: BonusXpManager,
) : ViewModel() {

    /**
     * Written by MissionRefreshJob. It stays empty until the first run finishes.
     */
    val missionsState = MutableStateFlow<List<MissionProgress>>(emptyList())
    val missions: StateFlow<List<MissionProgress>> = missionsState.asStateFlow()

    init {
        viewModelScope.launch {
            MissionRefreshJob(this@WeeklyMissionViewModel).run()
        }
    }
}
