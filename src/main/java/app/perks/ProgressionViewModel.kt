package app.perks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.LevelTable
import app.model.Perk
import app.prefs.BonusXpManager
import com.brarebex.data.db.dao.RunDao
import com.brarebex.data.db.dao.TrainerPerkDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Coach level (total XP) and trainer perks, for the level and perk screens. */
class ProgressionViewModel(
    val runDao: RunDao,
    val trainerPerkDao: TrainerPerkDao,
    val bonusXpManager: BonusXpManager,
) : ViewModel() {

    private val _uiState = MutableStateFlow(ProgressionUiState())
    val uiState: StateFlow<ProgressionUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch { reload() }
    }

    /** Reads XP and unlocked perks again and replaces the whole state in one assignment. */
    suspend fun reload() {
        // Same total as home, achievements and stats: stored runs' XP plus the bonus XP.
        val totalXp = runDao.sumXpEarned() + bonusXpManager.bonusXp.first()
        val level = LevelTable.levelForXp(totalXp)
        // Stored perk names that no longer match a Perk are skipped, as in campaign setup.
        val unlocked = trainerPerkDao.getAll()
            .mapNotNull { name -> runCatching { Perk.valueOf(name) }.getOrNull() }
            .toSet()
        _uiState.value = ProgressionUiState(
            level = level,
            totalXp = totalXp,
            xpToNextLevel = if (level >= 20) 0 else LevelTable.levelThresholds[level] - totalXp,
            levelProgress = LevelTable.progressToNextLevel(totalXp).toFloat(),
            perkPointsAvailable = perkPoints(level, unlocked.size),
            rewardsUnlocked = LevelTable.levelRewards.filter { it.level <= level },
            unlockedPerks = unlocked,
        )
    }

    companion object {
        /** One perk point per level above 1; every unlocked perk has spent one. Never negative. */
        fun perkPoints(level: Int, unlockedCount: Int): Int =
            (level - 1 - unlockedCount).coerceAtLeast(0)
    }
}
