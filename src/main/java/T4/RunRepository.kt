package T4

import androidx.lifecycle.ViewModel
import app.prefs.BonusXpManager
import com.brarebex.data.db.dao.AchievementDao
import com.brarebex.data.db.dao.AlbumDao
import com.brarebex.data.db.dao.DailyChallengeDao
import com.brarebex.data.db.dao.OnlineMatchDao
import com.brarebex.data.db.dao.PredictHighScoreDao
import com.brarebex.data.db.dao.RunDao
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View model of the stats page: holds the sources [RunSummaryLoader] reads and the [summary] it
 * fills. Not the same class as app.data.run.RunRepository.
 */
class RunRepository(
    val runDao: RunDao,
    val albumDao: AlbumDao,
    val achievementDao: AchievementDao,
    val dailyChallengeDao: DailyChallengeDao,
    val predictHighScoreDao: PredictHighScoreDao,
    val onlineMatchDao: OnlineMatchDao,
    val progressStore: BonusXpManager,
) : ViewModel() {
    /** Null until the loader has run once; then the whole summary at once. */
    val summary: MutableStateFlow<RunSummary?> = MutableStateFlow(null)
}
