package app.coop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coop.EntityHolder
import app.data.run.DraftRepository
import app.data.run.RunRepository
import app.data.run.GameStateChecker
import app.ids.LineupPresets
import app.ids.createStateWithDefaults
import app.ids.hasEligiblePlayer
import app.ids.recordPick
import app.model.AchievementCatalog
import app.model.DraftState
import app.model.Formation
import app.model.League
import app.model.PlayerTier
import app.model.Strategy
import app.net.ConnectionPending
import app.results.DuelResult
import app.ui.support.ComposeSupport
import app.draft.ui.createOptions
import com.brarebex.data.db.dao.AlbumDao
import com.brarebex.data.db.dao.OnlineMatchDao
import com.brarebex.data.db.dao.TrainerPerkDao
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import java.util.ArrayList

class CoopViewModel(
    val catalogueRepository: DraftRepository,
    val onlineMatchDao: OnlineMatchDao,
    val albumDao: AlbumDao,
    val runRepository: RunRepository,
    val trainerPerkDao: TrainerPerkDao,
) : ViewModel() {

    // ── Co-op match config ───────────────────────────────────
    var coopJob: EntityHolder? = null
    /**
     * Only startCoop sets this flag.
     */
    var coopActive = false
        private set
    var matchKey: String? = null
    var matchIndex = 0
    var pendingSnapshot: String? = null
    var pendingMatch: DraftState? = null

    // ── Simulation config ────────────────────────────────────
    var runJob: Job? = null
    var seedOne: Int? = null
    var seedTwo: Int? = null

    var winsA = 0
    var winsB = 0

    val uiEvents = MutableStateFlow<Any?>(CoopSetup)
    val uiEventsExposed: StateFlow<Any?> = uiEvents.asStateFlow()

    val formationFlow = MutableStateFlow<Any?>(AchievementCatalog)
    val formationFlowExposed: StateFlow<Any?> = formationFlow.asStateFlow()

    /**
     * Lockdown is never offered as a style.
     */
    val styleOptions = MutableStateFlow(Strategy.entries.filter { it != Strategy.Lockdown })
    val styleOptionsExposed: StateFlow<List<Strategy>> = styleOptions.asStateFlow()

    /**
     * Initializers run in source order, so fields declared below are still unset when this launch
     * is made.
     */
    init {
        viewModelScope.launch { LoadInitialDataAction(this@CoopViewModel).invoke() }
    }

    val onlineMatchFlow = MutableStateFlow<DraftState?>(null)
    val onlineMatchFlowExposed: StateFlow<DraftState?> = onlineMatchFlow.asStateFlow()

    val loadingFlow = MutableStateFlow(false)
    val loadingStateExposed: StateFlow<Boolean> = loadingFlow.asStateFlow()

    var formation: Formation = LineupPresets.traditional
    var style: Strategy = Strategy.Balanced
    var tournament: League = League.OLYMPICS
    var mode: PlayerTier = PlayerTier.Pro

    var teamCount = 2
    val history = ArrayList<DuelResult>()

    /**
     * Null or unknown enum values for non-null properties that have defaults decode to the default
     * instead of failing.
     */
    val json = Json { coerceInputValues = true }

    override fun onCleared() {
        // The collector coroutine ends with viewModelScope; this also stops the channel.
        coopJob?.stop()
    }

    // ── Public API ───────────────────────────────────────────

    fun recordRun(ownState: DraftState) {
        // Without a peer snapshot there is nothing to pair. A snapshot is consumed once, at the
        // end.
        val serializedPending = pendingSnapshot ?: return
        // A malformed snapshot throws here and leaves pendingSnapshot set.
        val otherState = json.decodeFromString(DraftState.serializer(), serializedPending)

        // Both sides order the pair by serialized state so they simulate the same match
        json.encodeToString(DraftState.serializer(), ownState.copy(localData = null)).compareTo(serializedPending).let { cmpV ->
            val leftV = if (cmpV <= 0) ownState else otherState
            val rightV = if (cmpV <= 0) otherState else ownState
            // String.hashCode is fixed by the Java spec, so both peers derive the same seed. A
            // null key gives "null:0" for the first match.
            val matchSeed = "${matchKey}:${matchIndex}".hashCode().toLong()
            // The tier is fixed at Pro rather than mode, so both peers use identical options.
            val strategy = createOptions(PlayerTier.Pro, 0)
            val outcome = ComposeSupport.simulateMatch(leftV, rightV, matchSeed, strategy)

            // Re-orient so 1 always means this device. For example, when cmpV > 0 this side played
            // as team 2, so winner 2 counts as ours.
            val thisTeamWon = if (cmpV <= 0) outcome.winner == 1 else outcome.winner == 2
            val oppTeamWon = if (cmpV <= 0) outcome.winner == 2 else outcome.winner == 1

            if (thisTeamWon) winsA++ else if (oppTeamWon) winsB++

            val oriented = DuelResult(
                aGoals = if (cmpV <= 0) outcome.aGoals else outcome.bGoals,
                bGoals = if (cmpV <= 0) outcome.bGoals else outcome.aGoals,
                winner = when { thisTeamWon -> 1; oppTeamWon -> 2; else -> 0 },
                details = outcome.details
            )
            history.add(oriented)
            uiEvents.value = MatchResult(oriented, winsA, winsB)
        }
        pendingSnapshot = null; pendingMatch = null
    }

    fun refreshOnlineMatch() {
        val current = onlineMatchFlow.value ?: return
        // Cancel any earlier fetch so only the latest one publishes.
        runJob?.cancel()
        runJob = viewModelScope.launch { FetchAndPublishAction(this@CoopViewModel, current).invoke() }
    }

    /**
     * Makes at most targetRuns lookups and returns early once a player is eligible. Null if any
     * lookup fails, discarding the picks made so far.
     */
    suspend fun simulateRuns(startSquad: DraftState, targetRuns: Int): DraftState? {
        var current = startSquad
        repeat(targetRuns) {
            val matched = GameStateChecker.findMatch(catalogueRepository, current, null) ?: return null
            current = recordPick(current, matched)
            if (hasEligiblePlayer(current)) return current
        }
        return current
    }

    // ── Simulation API ───────────────────────────────────────

    fun startCoop(
        formation: Formation,
        style: Strategy,
        tournament: League,
        v1: Int?,
        w1: Int?,
    ) {
        this.formation = formation
        this.style = style
        this.tournament = tournament
        // Co-op always plays at Pro, whatever tier was set before.
        this.mode = PlayerTier.Pro
        this.seedOne = v1
        this.seedTwo = w1
        // Each session starts with fresh tallies, history and match index.
        teamCount = 2
        winsA = 0
        winsB = 0
        history.clear()
        matchIndex = 0
        coopActive = true
        val channel = EntityHolder("coop")
        coopJob = channel
        uiEvents.value = CoopLobby(ConnectionPending)
        viewModelScope.launch { CollectCoopFlowAction(channel, this@CoopViewModel).invoke() }
        channel.start()
    }

    fun resetSimulation() {
        // Clear peer state first so an old snapshot is never paired with the new draft.
        pendingMatch = null
        pendingSnapshot = null
        // Pro here, unlike updateSimulation, which uses the current mode.
        val cleanState = createStateWithDefaults(formation, style, null, createOptions(PlayerTier.Pro, 0)).copy(
            tournament = tournament,
            difficulty = PlayerTier.Pro,
            yearMin = seedOne,
            yearMax = seedTwo,
        )
        onlineMatchFlow.value = cleanState
        uiEvents.value = CoopDrafting
        refreshOnlineMatch()
    }

    fun updateSimulation() {
        val cleanState = createStateWithDefaults(formation, style, null, createOptions(mode, 0)).copy(
            tournament = tournament,
            difficulty = mode,
            yearMin = seedOne,
            yearMax = seedTwo,
        )
        onlineMatchFlow.value = cleanState
        uiEvents.value = CoopDrafting
        refreshOnlineMatch()
    }
}
