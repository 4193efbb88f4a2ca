package app.season

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.run.DraftRepository
import app.model.Perk
import app.prefs.CoinManager
import app.results.SeasonState
import com.brarebex.data.db.dao.TrainerPerkDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Owns the season flow: the season state, the screen state and the unlocked trainer perks.
 */
class SeasonViewModel(
    val catalogueRepository: DraftRepository,
    val gameProgress: app.data.run.RunFinisher,
    val coinManager: CoinManager,
    val trainerPerkDao: TrainerPerkDao,
) : ViewModel() {
    /**
     * Only the job classes write these mutable flows. The UI reads the read-only views.
     */
    val seasonState = MutableStateFlow<SeasonState?>(null)
    val season = seasonState.asStateFlow()

    val screenState = MutableStateFlow<SeasonUiState>(SeasonUiState.Idle)
    val screen = screenState.asStateFlow()

    /**
     * PerkLoadJob fills this before the first tournament, and every advance reads it.
     */
    var unlockedPerks: Set<Perk> = emptySet()

    /** Plays the next tournament of the current season, if one is running. */
    fun finishSeason() {
        // This does nothing when no season exists.
        val state = seasonState.value ?: return
        // Simulating stays on screen until the job sets GameFinished.
        screenState.value = SeasonUiState.Simulating
        viewModelScope.launch {
            // The job works on the state captured above, not on later changes to seasonState.
            SeasonAdvanceJob(state, this@SeasonViewModel).run()
        }
    }
}
