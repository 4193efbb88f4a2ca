/*
 * Holds the bingo game's screen state as a StateFlow of GameState and runs both solo and online
 * rounds. startGame replaces any room connection with a fresh RoomClient and shows a connecting
 * lobby. It launches collection of room events and of the open signal before calling connect().
 * finishGame cancels the countdown held in pollJob, then either sends the filled count to the room
 * or shows a solo result. The board and countdown job classes write _uiState, teams, attempts,
 * moves and pollJob directly, so these fields are shared mutable state; reset returns everything
 * to BingoState.
 */
package app.game.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.multiplayer.RoomClient
import app.result.Connecting
import app.result.Joining
import app.model.BingoBoard
import app.model.League
import app.model.PlayerTier
import app.model.SquadFactory
import app.scores.HighScoreStore
import com.brarebex.data.db.dao.PlayerDao
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class BingoViewModel(
    val playerDao: PlayerDao,
    val highScores: HighScoreStore,
) : ViewModel(), app.multiplayer.RoomLobby {
    var pollJob: Job? = null
    var moves = 0
    var transport: RoomClient? = null
    var online = false
    var code: String? = null
    /** A lobby wait that room events cancel; none is started here. */
    var lobby: Job? = null
    var mode: League? = null
    var lastScore: Int? = null
    var myScore: Int? = null
    var opponentScore: Int? = null
    var attempts = 0

    val _uiState = MutableStateFlow<GameState>(BingoState)
    val uiState: StateFlow<GameState> = _uiState.asStateFlow()

    /**
     * Eagerly shared from the store, so it reads 0 until the store's flow emits its first value.
     */
    val highScore: StateFlow<Int> = highScores.bestScore.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /** Valid answers by cell key "row,col". */
    var teams: Map<String, List<String>> = emptyMap()

    init {
        // Only touches the tier enum; the value is not used.
        PlayerTier.Rookie
    }

    /** The board size as a flow, for the setup screen; [boardSize] reads and writes it. */
    val teamCount = MutableStateFlow(3)

    var boardSize: Int
        get() = teamCount.value
        set(value) {
            teamCount.value = value
        }

    /**
     * Groups player names under each (country, team) pair, so rows (ESP, A, x) and (ESP, A, y)
     * give key (ESP, A) → [x, y]. The team and country lists keep first-seen order. The result is
     * whatever findSquadCombination returns, which may be null.
     */
    fun buildBoard(rows: List<BingoAnswer>, size: Int): BingoBoard? {
        val answers = rows.groupBy({ it.country to it.team }, { it.name })
        val teamList = rows.map { it.team }.distinct()
        val countryList = rows.map { it.country }.distinct()
        return SquadFactory.findSquadCombination(teamList, countryList, TeamCountryLookup(answers), size)
    }

    /**
     * Stops the countdown and closes the room connection when the view model goes away.
     */
    override fun onCleared() {
        pollJob?.cancel()
        transport?.disconnect()
    }

    fun startGame(size: Int, savedState: League?) {
        boardSize = size
        mode = savedState
        online = true
        // Drops the previous connection before the new one is stored, so events from an old room
        // stop feeding this view model.
        transport?.disconnect()
        val fresh = RoomClient("bingo")
        transport = fresh
        _uiState.value = OnlineLobby(Connecting)
        viewModelScope.launch { CollectEventsJob(fresh, this@BingoViewModel)() }
        // Upgrades only from Connecting; if a room event has already moved the lobby to another
        // status, the open signal leaves that status alone.
        viewModelScope.launch { fresh.collectOpen { if (_uiState.value == OnlineLobby(Connecting)) _uiState.value = OnlineLobby(app.result.Connected) } }
        fresh.connect()
    }

    fun reset() {
        pollJob?.cancel()
        transport?.disconnect()
        transport = null
        online = false
        mode = null
        lastScore = null
        myScore = null
        opponentScore = null
        _uiState.value = BingoState
    }

    // ---- result handling ----

    fun showResult(score: Int) {
        val opponent = opponentScore
        // won stays null until an opponent score is known, and a tie counts as not won: 5 against
        // 5 gives false.
        val won = if (opponent == null) null else score > opponent
        _uiState.value = OnlineFinished(score, opponent, attempts, won)
    }

    fun finishGame(state: Playing, timedOut: Boolean) {
        pollJob?.cancel()
        val selected = state.filled
        // Online, the score is the number of filled cells; it is sent as text under "RESULT" and
        // shown at once.
        if (online) {
            myScore = selected.size
            transport?.send("RESULT", selected.size.toString())
            showResult(selected.size)
            return
        }
        val found = selected.size
        val board = state.board
        // The board is square in its team count, so 3 teams give 9 cells to find.
        val total = board.teams.size * board.teams.size
        _uiState.value = SoloResult(found, total, timedOut)
        viewModelScope.launch { loadTeams(this@BingoViewModel, state) }
    }

    /**
     * With no transport nothing is sent, but the lobby still switches to Joining.
     */
    fun onCodeReceived(code: String) {
        transport?.joinRoom(code)
        _uiState.value = OnlineLobby(Joining)
    }

    /**
     * Null after reset or before the first startGame.
     */
    override val lobbyClient get() = transport

    override fun showLobby(status: app.result.LobbyStatus) {
        _uiState.value = OnlineLobby(status)
    }

    fun joinRoom(code: String) = onCodeReceived(code)
}
