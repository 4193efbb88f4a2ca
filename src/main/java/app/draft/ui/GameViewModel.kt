/*
 * Runs the squad-guessing game for solo and online play and publishes every screen as a
 * RoomUiState on uiState. startSolo or startGame loads the squads, startRounds resets the counters
 * and reads the timer setting, and buildRound begins each round. buildRound seeds hints from the
 * tier and launches a once-a-second countdown that republishes Playing through buildPlayingState
 * and ends in revealAllRound. The internal fields are shared state that ViewModelAction also
 * writes, and that is how rounds advance and games finish. Online play creates a RoomClient in
 * startOnlineGame, whose event, open and message streams drive the lobby status and the final
 * result; reset and onCleared stop the timer and disconnect.
 */
package app.draft.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.run.DraftRepository
import app.model.League
import app.multiplayer.RoomClient
import app.prefs.QuizTimerPrefs
import app.result.Connected
import app.result.Connecting
import app.result.Joining
import app.result.Searching
import app.model.Player
import app.model.PlayerTier
import app.scores.HighScoreStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class GameViewModel(
    private val catalogueRepository: DraftRepository,
    private val highScores: HighScoreStore,
    private val context: Context,
) : ViewModel(), app.multiplayer.RoomLobby {

    // ── StateFlow public ──────────────────────────────────────────────────────

    internal val _uiState = MutableStateFlow<RoomUiState>(Loading)
    /**
     * Read-only view; writes go through _uiState, which is internal so ViewModelAction can set the
     * finished screens.
     */
    val uiState: StateFlow<RoomUiState> = _uiState.asStateFlow()

    /**
     * Collected eagerly from creation, so the best score is ready before any UI subscribes; it is
     * 0 until the store emits.
     */
    val highScoreState = highScores.bestScore.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    // ── Game config ───────────────────────────────────────────────────────────

    internal var roundsPerSquad = 3
    /**
     * Picks the starting hints in buildRound; online play forces Pro, which falls to the branch
     * with no hints.
     */
    private var difficulty = PlayerTier.Pro
    /**
     * These three lists run in parallel and are indexed by roundIndex: entry i of names, years and
     * players describes the same squad.
     */
    private var squadNames: List<String> = emptyList()
    private var squadYears: List<Int> = emptyList()
    private var squadPlayers: List<List<Player>> = emptyList()
    /**
     * Current squad; ViewModelAction increments it and ends the game once it reaches
     * roundsPerSquad.
     */
    internal var roundIndex = 0
    /**
     * startRounds resets it to 0 for each game; it is saved as the high score in solo play and
     * sent as the RESULT payload online.
     */
    internal var score = 0
    /**
     * Running sum of the sizes of all squads started so far; the solo finished screen shows it
     * next to score.
     */
    internal var totalPlayers = 0

    /**
     * Player ids as strings, matching Player.id.toString(); buildRound replaces the set with an
     * empty one each round, and the countdown stops once its size reaches the squad size.
     */
    internal var guessedIds: MutableSet<String> = mutableSetOf()
    /**
     * Maps each player id string to its own mutable hint set, rebuilt for every round in
     * buildRound.
     */
    internal var revealedHints: MutableMap<String, MutableSet<HintType>> = mutableMapOf()

    // ── Timer ─────────────────────────────────────────────────────────────────

    private var roundTimeSeconds = 120
    /**
     * buildRound cancels the old job before launching a new one, so at most one countdown runs;
     * revealAllRound, reset and onCleared also cancel it.
     */
    private var roundJob: Job? = null

    // ── Online state ──────────────────────────────────────────────────────────

    internal var inOnlineMatch = false
    /**
     * Set by startOnlineGame and nulled by reset; every call through it here is null-safe.
     */
    internal var roomManager: RoomClient? = null
    /** The opponent's guessed count (online). */
    internal var opponentRank: Int? = null
    /**
     * Our own score once the last online round ends, set by ViewModelAction; if the opponent's
     * RESULT arrives after that, the message listener calls showResult again with it.
     */
    internal var finalScore: Int? = null
    /** The opponent's final score (online). */
    internal var userScore: Int? = null

    /** The room code: the seed of the shared squads. */
    var code: String? = null
    /** A lobby wait that room events cancel; none is started here. */
    var lobby: Job? = null

    // ─────────────────────────────────────────────────────────────────────────
    // Public actions
    // ─────────────────────────────────────────────────────────────────────────

    fun submitCode(code: String) {
        // The join is sent before the lobby shows Joining; if there is no client, only the status
        // changes.
        roomManager?.joinRoom(code)
        _uiState.value = OnlineLobby(Joining)
    }

    /**
     * Hands the client to the RoomLobby interface; it is null when no online match is set up.
     */
    override val lobbyClient get() = roomManager

    override fun showLobby(status: app.result.LobbyStatus) {
        _uiState.value = OnlineLobby(status)
    }

    /**
     * Same as submitCode.
     */
    fun joinRoom(code: String) = submitCode(code)

    /**
     * Starts a solo game: [count] squads of [league] (any when null) from seasons [minYear]..[maxYear];
     * the tier sets the starting hints (buildRound).
     */
    fun startSolo(count: Int, tier: PlayerTier, league: League?, minYear: Int?, maxYear: Int?) {
        // This is only the requested count: startRounds replaces roundsPerSquad with the number of
        // squads actually found.
        roundsPerSquad = count
        difficulty = tier
        viewModelScope.launch {
            _uiState.value = DraftLoading
            val squads = mutableListOf<app.model.Squad>()
            repeat(count) {
                // Already chosen team ids are excluded so no squad repeats; a null result is
                // skipped, so asking for 3 can yield 2.
                val used = squads.map { it.teamId }
                catalogueRepository.findTeamEntity(league, minYear = minYear, maxYear = maxYear, excludeIds = used)
                    ?.let { squads += it }
            }
            startRounds(squads)
        }
    }

    /** Starts an online game: both sides load the same squads from the room code's [seed]. */
    suspend fun startGame(seed: Long) {
        // Requests roundsPerSquad squads, which is the count left by the last game, or 3 by
        // default.
        val squads = catalogueRepository.seededSquads(roundsPerSquad, seed)
        startRounds(squads)
    }

    private suspend fun startRounds(squads: List<app.model.Squad>) {
        // With no squads the screen falls back to Loading and no round starts.
        if (squads.isEmpty()) {
            _uiState.value = Loading
            return
        }
        roundsPerSquad = squads.size
        squadNames = squads.map { it.name }
        squadYears = squads.map { it.year }
        squadPlayers = squads.map { it.players }
        roundIndex = 0
        score = 0
        totalPlayers = 0
        // Suspends until the timer preference emits once; 0 or less means rounds run without a
        // countdown (see buildRound).
        roundTimeSeconds = QuizTimerPrefs.getQuizTimerPrefs(context).first()
        buildRound()
    }

    fun reset() {
        // Stops the countdown and leaves the room; the squad lists and the score stay in place
        // until the next startRounds overwrites them.
        roundJob?.cancel()
        roomManager?.disconnect()
        roomManager = null
        inOnlineMatch = false
        opponentRank = null
        finalScore = null
        userScore = null
        _uiState.value = Loading
    }

    fun startOnlineGame() {
        inOnlineMatch = true
        difficulty = PlayerTier.Pro
        roomManager?.disconnect()
        // A fresh client for each online game; the previous one was disconnected just above.
        val manager = RoomClient("quiz")
        roomManager = manager
        _uiState.value = OnlineLobby(Searching)
        // Room events are handed to RoomEventCollector together with this view model.
        viewModelScope.launch { manager.events.collect(app.game.RoomEventCollector(this@GameViewModel, 2)) }
        // Once the socket is open the lobby reads Connected, so a pending join code can be sent
        // (NameSubmitCoroutine waits for it).
        viewModelScope.launch {
            manager.collectOpen {
                // This only moves the lobby on from Searching or Connecting, so a later open event
                // leaves Joining or any game screen alone; the value comparison works because
                // OnlineLobby is a data class.
                if (_uiState.value == OnlineLobby(Searching) || _uiState.value == OnlineLobby(Connecting)) _uiState.value = OnlineLobby(Connected) }
        }
        // Listens to the room while the online match runs
        viewModelScope.launch {
            manager.messages.collect { message ->
                if (message.type == "RESULT") {
                    // A missing or non-numeric payload leaves userScore null, and the result then
                    // shows the opponent's score as missing.
                    userScore = message.payload?.toIntOrNull()
                    // If our own game has already ended, the result is redrawn with the opponent's
                    // score; otherwise ViewModelAction shows it later.
                    finalScore?.let { showResult(it) }
                }
            }
        }
        manager.connect()
    }

    /** Shows the online result; the opponent's score is missing until it arrives. */
    fun showResult(myScore: Int) {
        val opponentScore = userScore
        // Example: myScore 7 with no reply yet gives OnlineFinishedResult(7, 0, true).
        _uiState.value = OnlineFinishedResult(myScore, opponentScore ?: 0, opponentScore == null)
    }

    internal suspend fun saveHighScore() {
        highScores.save(score)
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Internals
    // ─────────────────────────────────────────────────────────────────────────

    fun buildPlayingState(timeLeft: Int) {
        val index = roundIndex
        // guessedIds and the hint sets are copied, so later changes during the round never alter a
        // state that has already been emitted.
        val state = Playing(
            roundIndex = index,
            totalRounds = roundsPerSquad,
            squadName = squadNames[index],
            squadYear = squadYears[roundIndex],
            players = squadPlayers[roundIndex],
            guessedIds = guessedIds.toSet(),
            timeLeft = timeLeft,
            revealedHints = revealedHints.mapValues { it.value.toSet() },
            opponentGuessed = if (inOnlineMatch) opponentRank else null,
        )
        _uiState.value = state
        if (inOnlineMatch) {
            // Runs on every countdown tick too, so the room gets our guessed count once a second,
            // not only after guesses.
            roomManager?.sendProgress(guessedIds.size.toString())
        }
    }

    /** Ends the round and lists the players that were not guessed. */
    fun revealAllRound() {
        // When this is called from the countdown loop, it cancels that loop's own job, and the
        // loop breaks right after.
        roundJob?.cancel()
        val players = squadPlayers[roundIndex]
        // Example: in a squad of 5 where ids "1" and "3" were guessed, the other three names are
        // listed.
        val missedNames = players.filter { it.id.toString() !in guessedIds }.map { it.name }
        _uiState.value = RoundResult(roundIndex, roundsPerSquad, guessedIds.size, players.size, ArrayList(missedNames))
    }

    fun buildRound() {
        guessedIds = mutableSetOf()
        // Rookie and College start with four hints per player, GLeague with the first letter only,
        // and every other tier, Pro included, with none.
        val startingHints: Set<HintType> = when (difficulty) {
            PlayerTier.Rookie,
            PlayerTier.College -> setOf(
                HintType.FIRST_LETTER,
                HintType.RATING,
                HintType.RATING_TIER,
                HintType.SECONDARY_POSITION,
            )
            PlayerTier.GLeague -> setOf(HintType.FIRST_LETTER)
            else -> emptySet()
        }
        val manualReveals = mutableMapOf<String, MutableSet<HintType>>()
        // Each player gets its own copy of the set, so revealing a hint for one player leaves the
        // others unchanged.
        for (p in squadPlayers[roundIndex]) manualReveals[p.id.toString()] = startingHints.toMutableSet()
        revealedHints = manualReveals
        // Added when the round starts, so totalPlayers counts every squad that was begun, guessed
        // or not.
        totalPlayers += squadPlayers[roundIndex].size
        roundJob?.cancel()
        val secs = roundTimeSeconds
        // A timer setting of 0 or less shows timeLeft -1 and launches no countdown.
        if (secs <= 0) { buildPlayingState(-1); return }
        buildPlayingState(secs)
        roundJob = viewModelScope.launch {
            // Tick trace with 120: it shows 120, then after each second 119 down to 0, and at 0 it
            // reveals the round; it stops quietly once every player is guessed.
            var t = roundTimeSeconds
            if (t <= 0) { revealAllRound(); return@launch }
            delay(1000L)
            while (true) {
                t--
                if (guessedIds.size >= squadPlayers[roundIndex].size) break
                buildPlayingState(t)
                if (t <= 0) { revealAllRound(); break }
                delay(1000L)
            }
        }
    }

    /**
     * Stops the timer and closes the socket when the view model is destroyed; the collectors in
     * viewModelScope are cancelled with the scope.
     */
    override fun onCleared() {
        roundJob?.cancel()
        roomManager?.disconnect()
    }
}
