package app.dailychallenge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.run.DraftRepository
import app.model.DailyChallenge
import app.model.TeamNames
import com.brarebex.data.db.dao.DailyChallengeDao
import com.brarebex.data.db.dao.TeamDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.Clock
import java.time.LocalDate

class DailyChallengeViewModel(
    private val catalogueRepository: DraftRepository,
    private val teamDao: TeamDao,
    val dailyChallengeDao: DailyChallengeDao,
) : ViewModel() {

    /**
     * Captured once, so a screen left open past midnight keeps yesterday's nation and score key.
     * dailyChallengeDao, dateKey and uiState are public because DailyChallengeClickAction saves
     * the attempt and updates the flow directly.
     */
    private val date: LocalDate = LocalDate.now(clock)
    val dateKey: String = date.toString()

    val uiState = MutableStateFlow(DailyChallengeUiState())
    val readOnlyState: StateFlow<DailyChallengeUiState> =
        uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Pick the nation for today from the epoch day.
            val nationList = TeamNames.TEAM_NAMES
            val epochDay = date.toEpochDay()
            // Kotlin's % keeps the sign of the dividend, so days before 1970 give a negative
            // remainder. With 10 nations, day -3 gives -3, shifted to 7. The list must not be
            // empty, or the % throws.
            val seed = (epochDay % nationList.size).toInt()
            val chosen = if (seed >= 0) seed else seed + nationList.size
            var nation = nationList[chosen]
            val challenge = DailyChallenge(nation, date, epochDay)

            // Load the squad, or walk forward to the next stocked nation if the
            // seeded one is missing.
            var teamEntity = teamDao.findByName(nation)
            if (teamEntity == null) {
                // A -1 from indexOf starts the walk at index 0. The loop tries every other nation
                // once, wrapping round.
                val startIndex = nationList.indexOf(challenge.nation).coerceAtLeast(0)
                for (step in 1 until nationList.size) {
                    val candidate = nationList[(startIndex + step) % nationList.size]
                    val fallback = teamDao.findByName(candidate)
                    if (fallback != null) {
                        teamEntity = fallback
                        nation = candidate
                        break
                    }
                }
            }
            val squad = teamEntity?.let { catalogueRepository.loadRoster(it) }

            // Today's best score, if any.
            val bestForToday = dailyChallengeDao.getBestScore(dateKey)

            // If no nation has a team row, nation stays the seeded one and squad is null.
            uiState.value = DailyChallengeUiState(
                nation = nation,
                squad = squad,
                bestForToday = bestForToday,
                noRosterAvailable = squad == null,
            )
        }
    }

    /** Stores what the player has typed so far into the guess field. */
    fun updateGuessInput(value: String) {
        uiState.update { it.copy(guessInput = value) }
    }

    companion object {
        /** The clock today's date is read from (the system's; a test can fix the day). */
        @JvmField
        var clock: Clock = Clock.systemDefaultZone()
    }
}
