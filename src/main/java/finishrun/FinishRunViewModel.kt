package finishrun

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.run.RunFinalizeResult
import app.data.run.RunFinisher
import app.data.run.RunRepository
import app.model.DraftState
import app.model.Perk
import app.results.CampaignResult
import app.results.Rating
import app.results.simulateTournament
import app.scoring.makeRating
import app.shared.computeTeamScore
import com.brarebex.data.db.dao.TrainerPerkDao
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import settings.DraftSettings

/** What the "simulating" and "result" screens show of one campaign. */
data class FinishRunUiState(
    /** True from [FinishRunViewModel.start] until the run is saved. */
    val running: Boolean = false,
    val draft: DraftState? = null,
    val seed: Long = 0L,
    val result: CampaignResult? = null,
    val rating: Rating? = null,
    /** The saved run's id and rewards; null until the run is saved. */
    val finish: RunFinalizeResult? = null,
)

/**
 * Plays the campaign of a finished draft (the simulation view model of the "draft_flow" graph):
 * loads the unlocked trainer perks and the title streak, builds the campaign's settings for its tier, simulates the
 * tournament off the main thread, rates it and saves it with [RunFinisher.finishRun].
 */
class FinishRunViewModel(
    private val runFinisher: RunFinisher,
    private val trainerPerkDao: TrainerPerkDao,
    private val runRepository: RunRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(FinishRunUiState())
    val uiState: StateFlow<FinishRunUiState> = _uiState.asStateFlow()

    private var job: Job? = null

    /**
     * Starts the campaign of [draft] with the current title streak (titles in a row, as the setup
     * announces it), which makes the opponents stronger and raises the rewards. A second start while one runs is
     * ignored, so a double tap on the finish button saves one run.
     */
    fun start(draft: DraftState) {
        if (job?.isActive == true) return
        val seed = Random.nextLong()
        _uiState.value = FinishRunUiState(running = true, draft = draft, seed = seed)
        job = viewModelScope.launch {
            val winStreak = runRepository.countLeadingMatches()
            // Stored perk names that no longer match a Perk are skipped.
            val perks = trainerPerkDao.getAll()
                .mapNotNull { name -> runCatching { Perk.valueOf(name) }.getOrNull() }
                .toSet()
            val effects = DraftSettings.from(draft.difficulty, winStreak).withPerks(perks)
            val result = withContext(Dispatchers.Default) {
                simulateTournament(draft, effects, seed, draft.tournament)
            }
            val starters = draft.slots.mapNotNull { it.player }
            val rating = makeRating(
                result, draft.difficulty, draft.challengeMode, starters,
                computeTeamScore(starters, effects.teamScoreBonus),
            )
            _uiState.value = _uiState.value.copy(result = result, rating = rating)
            val finish = runFinisher.finishRun(
                draft, result, rating, draft.difficulty, draft.tournament, seed,
                awardCoins = true, replayOf = null, winStreak = winStreak,
            )
            _uiState.value = _uiState.value.copy(running = false, finish = finish)
        }
    }
}
