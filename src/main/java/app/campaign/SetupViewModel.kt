package app.campaign

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.run.RunRepository
import app.model.AchievementCatalog
import app.model.Perk
import app.model.ScorePoints
import app.model.Strategy
import app.model.WinCount
import com.brarebex.data.db.dao.TrainerPerkDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SetupViewModel(
    private val runRepository: RunRepository,
    private val trainerPerkDao: TrainerPerkDao,
) : ViewModel() {

    private val _uiState = MutableStateFlow(SetupUiState())
    val uiState: StateFlow<SetupUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Stored perk names that no longer match a Perk are skipped.
            val savedPerks = trainerPerkDao.getAll()
                .mapNotNull { name -> runCatching { Perk.valueOf(name) }.getOrNull() }
                .toSet()
            // The XP argument only fills PlayerStats.totalXp and level, which no formation
            // unlock condition reads, so 0 is passed.
            val stats = runRepository.loadRunStats(0)
            val unlockedFormations = AchievementCatalog.unlockedTitles(stats)
            // TACTICIAN_1 adds Lockdown. Without it, the list matches the SetupUiState default:
            // every Strategy except Lockdown.
            val unlockedStyles = if (Perk.TACTICIAN_1 in savedPerks) Strategy.entries.toList()
                else Strategy.entries.filter { it != Strategy.Lockdown }

            // This picks the first achievement, in catalog order, that is still locked. When all
            // are unlocked it is null, leaving no description and progress 0.0.
            val nextAchievement = AchievementCatalog.achievements
                .filterNot { AchievementCatalog.isUnlocked(it.requirement, stats) }
                .firstOrNull()
            // Progress is the fraction of the threshold reached, clamped to 0..1. For example, 30
            // wins against a count of 40 gives 0.75, and 50 wins gives 1.0. Other condition types
            // show 0.0.
            val progress = when (val req = nextAchievement?.requirement) {
                is WinCount    -> (stats.totalWins / req.count.toDouble()).coerceIn(0.0, 1.0)
                is ScorePoints -> (stats.totalPointsScored / req.total.toDouble()).coerceIn(0.0, 1.0)
                else                      -> 0.0
            }

            // One assignment replaces every field at once, so loading turns false only when the
            // rest is ready.
            _uiState.value = SetupUiState(
                loading = false,
                unlockedFormations = unlockedFormations,
                unlockedStyles = unlockedStyles,
                unlockedPerks = savedPerks,
                currentStreak = runRepository.countLeadingMatches(),
                nextUnlockDescription = nextAchievement?.let { "${it.formation.name} — ${it.description}" },
                nextUnlockProgress = progress,
            )
        }
    }
}
