/*
 * Exposes the home screen state as a StateFlow that is rebuilt whenever the run list, the value
 * from achievementDao.observeStreak, or the bonus XP emits. That observeStreak value is handed to
 * the builder as achievementCount.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.run.RunRepository
import app.prefs.BonusXpManager
import com.brarebex.data.db.dao.AchievementDao
import com.brarebex.data.db.dao.RunDao
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

internal class HomeViewModel(
    runDao: RunDao,
    achievementDao: AchievementDao,
    bonusXpManager: BonusXpManager,
    runRepository: RunRepository,
) : ViewModel() {
    /**
     * combine waits until each of the three flows has emitted once before the first build. Until
     * then, and whenever collection restarts, collectors see the initial value: level 1, all
     * counts zero, and no closest achievement. WhileSubscribed() with no timeout stops the
     * upstream as soon as the last collector leaves.
     */
    val uiState: StateFlow<HomeUiState> = combine(
        flow = runDao.observeAll(),
        flow2 = achievementDao.observeStreak(),
        flow3 = bonusXpManager.bonusXp,
    ) { runs, achievementCount, bonusXp ->
        val builder = HomeStateBuilder(
            achievementDao = achievementDao,
            runRepository = runRepository,
            viewModel = this,
        )
        // The transform is a suspend block, so the DAO and repository queries inside build run
        // within the flow. A new builder is made for each emission.
        builder.build(runs, achievementCount, bonusXp)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = HomeUiState(
            level = 1,
            totalXp = 0,
            levelProgress = 0.0,
            achievementCount = 0,
            currentStreak = 0,
            totalRuns = 0,
            closestAchievement = null,
        ),
    )
}
