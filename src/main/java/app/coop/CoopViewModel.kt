package app.coop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.run.DraftRepository
import app.data.run.RunRepository
import app.data.run.GameStateChecker
import app.ids.LineupPresets
import app.ids.createState
import app.ids.hasEligiblePlayer
import app.ids.offerSquad
import app.ids.openSlotsFor
import app.ids.placePlayer
import app.model.DraftState
import app.model.Formation
import app.model.Player
import app.model.League
import app.model.PlayerTier
import app.model.Strategy
import app.multiplayer.RoomClient
import app.result.Connecting
import app.results.DuelResult
import app.ui.support.ComposeSupport
import settings.DraftSettings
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
import app.model.AchievementCatalog
import app.model.Perk
import com.brarebex.data.db.entity.OnlineMatchEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CoopViewModel(
    val catalogueRepository: DraftRepository,
    val onlineMatchDao: OnlineMatchDao,
    val albumDao: AlbumDao,
    val runRepository: RunRepository,
    val trainerPerkDao: TrainerPerkDao,
) : ViewModel() {

    // ── Co-op match config ───────────────────────────────────
    @JvmField
    var coopJob: RoomClient? = null
    /**
     * Only startCoop sets this flag; leaving the series clears it.
     */
    @JvmField
    var coopActive = false
    /** The room code: set from the room events, it seeds the online matches. */
    var matchKey: String? = null
    @JvmField
    var matchIndex = 0
    /** The lobby's waiting job (cancelled once a room is joined or matched); none is started here. */
    var lobby: Job? = null
    var pendingSnapshot: String? = null
    var pendingMatch: DraftState? = null

    // ── Simulation config ────────────────────────────────────
    @JvmField
    var runJob: Job? = null
    var seedOne: Int? = null
    var seedTwo: Int? = null

    @JvmField
    var winsA = 0
    @JvmField
    var winsB = 0

    @JvmField
    val uiEvents = MutableStateFlow<CoopState>(CoopSetup)
    val uiEventsExposed: StateFlow<CoopState> = uiEvents.asStateFlow()

    /** The formations the setup offers; filled by LoadInitialDataAction. */
    val formationFlow = MutableStateFlow<List<Formation>>(emptyList())
    val formationFlowExposed: StateFlow<List<Formation>> = formationFlow.asStateFlow()

    /**
     * Lockdown is never offered as a style.
     */
    val styleOptions = MutableStateFlow(Strategy.entries.filter { it != Strategy.Lockdown })
    val styleOptionsExposed: StateFlow<List<Strategy>> = styleOptions.asStateFlow()

    @JvmField
    val onlineMatchFlow = MutableStateFlow<DraftState?>(null)
    val onlineMatchFlowExposed: StateFlow<DraftState?> = onlineMatchFlow.asStateFlow()

    val loadingFlow = MutableStateFlow(false)
    val loadingStateExposed: StateFlow<Boolean> = loadingFlow.asStateFlow()

    var formation: Formation = LineupPresets.traditional
    var style: Strategy = Strategy.Balanced
    var tournament: League = League.OLYMPICS
    var mode: PlayerTier = PlayerTier.Pro

    @JvmField
    var teamCount = 2
    @JvmField
    val history = ArrayList<DuelResult>()

    /**
     * Null or unknown enum values for non-null properties that have defaults decode to the default
     * instead of failing.
     */
    val json = Json { coerceInputValues = true }

    /**
     * Declared after every field, since initializers run in source order and the launched action
     * reads them.
     */
    init {
        viewModelScope.launch { LoadInitialDataAction(this@CoopViewModel).invoke() }
    }

    override fun onCleared() {
        // The collector coroutine ends with viewModelScope; this also stops the channel.
        coopJob?.disconnect()
    }

    // ── Public API ───────────────────────────────────────────

    fun recordRun(ownState: DraftState) {
        // Without a peer snapshot there is nothing to pair. A snapshot is consumed once, at the
        // end.
        val serializedPending = pendingSnapshot ?: return
        // A malformed snapshot throws here and leaves pendingSnapshot set.
        val otherState = json.decodeFromString(DraftState.serializer(), serializedPending)

        // Both sides order the pair by serialized state so they simulate the same match
        // The own state is encoded exactly as it is sent, so both devices compare the same texts.
        json.encodeToString(DraftState.serializer(), ownState).compareTo(serializedPending).let { cmpV ->
            val leftV = if (cmpV <= 0) ownState else otherState
            val rightV = if (cmpV <= 0) otherState else ownState
            // String.hashCode is fixed by the Java spec, so both peers derive the same seed. A
            // null key gives "null:0" for the first match.
            val matchSeed = "${matchKey}:${matchIndex}".hashCode().toLong()
            // The tier is fixed at Pro rather than mode, so both peers use identical options.
            val strategy = DraftSettings.from(PlayerTier.Pro, 0)
            val outcome = ComposeSupport.simulateMatch(leftV, rightV, matchSeed, strategy)

            // Re-orient so 1 always means this device. For example, when cmpV > 0 this side played
            // as team 2, so winner 2 counts as ours.
            val thisTeamWon = if (cmpV <= 0) outcome.winner == 1 else outcome.winner == 2
            val oppTeamWon = if (cmpV <= 0) outcome.winner == 2 else outcome.winner == 1

            if (thisTeamWon) winsA++ else if (oppTeamWon) winsB++

            val oriented = DuelResult(
                player1Score = if (cmpV <= 0) outcome.player1Score else outcome.player2Score,
                player2Score = if (cmpV <= 0) outcome.player2Score else outcome.player1Score,
                winner = when { thisTeamWon -> 1; oppTeamWon -> 2; else -> 0 },
                match = outcome.match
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
            current = offerSquad(current, matched)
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
        val channel = RoomClient("coop")
        coopJob = channel
        uiEvents.value = CoopLobby(Connecting)
        viewModelScope.launch { CollectCoopFlowAction(channel, this@CoopViewModel).invoke() }
        viewModelScope.launch { channel.collectOpen { if (uiEvents.value == CoopLobby(Connecting)) uiEvents.value = CoopLobby(app.result.Connected) } }
        channel.connect()
    }

    /** The vs-CPU start (setup's first button): a series against DraftSimulator's rosters. */
    fun startVsCpu(
        count: Int,
        formation: Formation,
        style: Strategy,
        tournament: League,
        tier: PlayerTier,
        v1: Int?,
        w1: Int?,
    ) {
        this.formation = formation
        this.style = style
        this.tournament = tournament
        this.mode = tier
        this.seedOne = v1
        this.seedTwo = w1
        // A best-of-count series: 3 games need 2 wins, as online.
        teamCount = count / 2 + 1
        winsA = 0
        winsB = 0
        history.clear()
        matchIndex = 0
        coopActive = false
        updateSimulation()
    }

    /**
     * Places [player] of the offered team into the first open slot it fits (a 90+ card goes into
     * the album, which holds legends only), then offers the next team; a full roster ends the
     * draft (vs CPU: the match; online: wait for the opponent's).
     */
    fun pick(player: Player) {
        val current = onlineMatchFlow.value ?: return
        val index = openSlotsFor(current, player).firstOrNull() ?: return
        val next = placePlayer(index, current, player)
        onlineMatchFlow.value = next
        // As in the main draft, only a legend's card goes into the album.
        if (player.rating >= app.ui.SquadViewModel.ALBUM_RATING) {
            viewModelScope.launch { SaveAlbumAction(this@CoopViewModel, player).invoke() }
        }
        if (next.allSlotsFilled) {
            runJob?.cancel()
            if (coopActive) {
                pendingMatch = next
                uiEvents.value = Waiting
                coopJob?.sendProgress(json.encodeToString(DraftState.serializer(), next))
                recordRun(next)
            } else {
                runJob = viewModelScope.launch { SimulateRunAction(this@CoopViewModel, next).invoke() }
            }
        } else {
            runJob?.cancel()
            runJob = viewModelScope.launch { DelayedRefreshAction(this@CoopViewModel).invoke() }
        }
    }

    // ── Lobby actions ────────────────────────────────────────

    fun createRoom() {
        coopJob?.createRoom()
    }

    fun joinRoom(code: String) {
        coopJob?.joinRoom(code)
    }

    fun quickMatch() {
        coopJob?.quickMatch()
    }

    fun retryConnection() {
        uiEvents.value = CoopLobby(Connecting)
        coopJob?.reconnect()
    }

    fun resetSimulation() {
        // Clear peer state first so an old snapshot is never paired with the new draft. A snapshot
        // is consumed when its match resolves, so one held here at a later match is the opponent's
        // draft for this match (sent before this side tapped next game) and is kept.
        pendingMatch = null
        if (matchIndex == 0) pendingSnapshot = null
        // Pro here, unlike updateSimulation, which uses the current mode.
        val cleanState = createState(formation, style, config = DraftSettings.from(PlayerTier.Pro, 0)).copy(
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
        val cleanState = createState(formation, style, config = DraftSettings.from(mode, 0)).copy(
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

/** The setup's vs-CPU start: (count, formation, strategy, league, tier, min, max). */
class PickCallback(private val viewModel: CoopViewModel) :
    (Int, Formation, Strategy, League, PlayerTier, Int?, Int?) -> Unit {
    override fun invoke(
        count: Int,
        formation: Formation,
        strategy: Strategy,
        league: League,
        tier: PlayerTier,
        min: Int?,
        max: Int?,
    ) {
        viewModel.startVsCpu(count, formation, strategy, league, tier, min, max)
    }
}

/**
 * Loads what the setup offers: the formations unlocked by the run stats, and the strategies
 * (Lockdown only with the TACTICIAN_1 perk), as the campaign setup does.
 */
class LoadInitialDataAction(private val viewModel: CoopViewModel) {
    suspend operator fun invoke() {
        val savedPerks = viewModel.trainerPerkDao.getAll()
            .mapNotNull { name -> runCatching { Perk.valueOf(name) }.getOrNull() }
            .toSet()
        // The XP argument feeds no formation unlock condition, so 0 is passed.
        val stats = viewModel.runRepository.loadRunStats(0)
        viewModel.formationFlow.value = AchievementCatalog.unlockedTitles(stats)
        viewModel.styleOptions.value = if (Perk.TACTICIAN_1 in savedPerks) Strategy.entries.toList()
            else Strategy.entries.filter { it != Strategy.Lockdown }
    }
}

/**
 * Series-end record (launched by BattleUpdateAction): an online series goes into online_matches
 * under the mode "coop", with the series wins as the two ratings; a vs-CPU series is not stored.
 */
class Achievement(
    private val viewModel: CoopViewModel,
    private val won: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!viewModel.coopActive) return
        viewModel.onlineMatchDao.insert(
            OnlineMatchEntity(
                mode = "coop",
                won = won,
                myRating = viewModel.winsA,
                oppRating = viewModel.winsB,
                timestamp = System.currentTimeMillis(),
            )
        )
    }
}
