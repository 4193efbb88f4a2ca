/*
 * Builds a display list of every Achievement entry once, at construction, and publishes it through
 * a read-only StateFlow. It snapshots the stored unlock rows, adds run XP to bonus XP, loads run
 * statistics from that total and gets progress for the achievements. Nothing here sets the list
 * again, so later unlocks appear only in a new instance.
 */
package achievement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose2.AppUiUtils
import app.data.run.RunRepository
import app.model.Achievement
import app.prefs.BonusXpManager
import com.brarebex.data.db.dao.AchievementDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class AchievementViewModel(
    private val achievementDao: AchievementDao,
    private val runRepository: RunRepository,
    private val bonusXpManager: BonusXpManager
) : ViewModel() {

    private val _items = MutableStateFlow<List<AchievementItem>>(emptyList())
    val items: StateFlow<List<AchievementItem>> = _items.asStateFlow()

    init {
        viewModelScope.launch {
            // first() takes a single emission. Rows whose id matches no Achievement constant are
            // dropped, because valueOf throws for unknown names. If ids repeat, toMap keeps the
            // last row.
            val unlockedMap = achievementDao.getAll().first()
                .mapNotNull { e ->
                    runCatching { Achievement.valueOf(e.id) }.getOrNull()
                        ?.let { it to e.unlockedAt }
                }
                .toMap()
            val unlockedSet = unlockedMap.keys

            val totalXp = runRepository.db.runDao().sumXpEarned() + bonusXpManager.bonusXp.first()
            val stats = runRepository.loadRunStats(totalXp)
            // Locked entries missing from this map fall back to 0.0 below.
            val progressMap = AppUiUtils.computeAchievementProgress(stats, unlockedSet)

            // Every Achievement appears, stored or not. Unlocked come first (the latest unlock
            // first), then higher progress, then name as a tiebreak.
            _items.value = Achievement.entries.map { achievement ->
                val isUnlocked = achievement in unlockedSet
                // Unlocked entries are forced to 1.0. Locked ones keep a null unlockedAt, which
                // the sort treats as 0.
                AchievementItem(
                    achievement = achievement,
                    unlocked = isUnlocked,
                    unlockedAt = unlockedMap[achievement],
                    progress = if (isUnlocked) 1.0 else progressMap[achievement] ?: 0.0
                )
            }.sortedWith(compareByDescending<AchievementItem> { it.unlocked }
                .thenByDescending { it.unlockedAt ?: 0L }
                .thenByDescending { it.progress }
                .thenBy { it.achievement.name })
        }
    }
}
