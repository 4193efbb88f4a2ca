package app.game.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.entity.PlayerEntity
import app.game.lobby.Hosting
import app.game.lobby.Joining
import app.model.BingoBoard
import app.model.League
import app.model.PlayerTier
import app.model.generateBoard
import app.prefs.HighScoreStore
import app.transport.LocalTransport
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
) : ViewModel() {
    var pollJob: Job? = null
    var moves = 0
    var transport: LocalTransport? = null
    var online = false
    var code: String? = null
    var mode: League? = null
    var lastScore: Int? = null
    var myScore: Int? = null
    var opponentScore: Int? = null
    var attempts = 0

    val _uiState = MutableStateFlow<BingoUiState>(BingoState)
    val uiState: StateFlow<BingoUiState> = _uiState.asStateFlow()

    /**
     * Eager sharing reads the store at once; the value is 0 until it first emits.
     */
    val highScore: StateFlow<Int> = highScores.flow.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    var teams: Map<*, *> = emptyMap<Any?, Any?>()

    init {
        // Only touches the tier enum; the value is not used.
        PlayerTier.Rookie
    }

    var boardSize = 3

    /**
     * Lists keep query order and no seed is passed; null means no board was built.
     */
    fun buildBoard(rows: List<PlayerEntity>, size: Int): BingoBoard? {
        val answers = rows.groupBy({ it.country to it.team }, { it.name })
        val teamList = rows.map { it.team }.distinct()
        val countryList = rows.map { it.country }.distinct()
        return generateBoard(teamList, countryList, AnswerLookup(answers, 0), size)
    }

    override fun onCleared() {
        pollJob?.cancel()
        transport?.close()
    }

    fun startGame(size: Int, savedState: League?) {
        boardSize = size
        mode = savedState
        online = true
        val fresh = LocalTransport("bingo")
        transport = fresh
        _uiState.value = Lobby(Hosting)
        // The collector is launched before connect() is called.
        viewModelScope.launch { CollectEventsJob(fresh, this@BingoViewModel)() }
        fresh.connect()
    }

    fun reset() {
        // boardSize, code, moves and attempts survive a reset.
        pollJob?.cancel()
        transport?.close()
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
        // won is null until an opponent score arrives; a tie is not a win.
        val won = if (opponent == null) null else score > opponent
        _uiState.value = OnlineResult(score, opponent, attempts, won)
    }

    fun finishGame(state: Playing, timedOut: Boolean) {
        // Cancelling first stops further ticks after the result.
        pollJob?.cancel()
        val selected = state.selected
        if (online) {
            myScore = selected.size
            // Online, the score is the selected-cell count, sent to the peer before the local
            // result.
            transport?.send("RESULT", selected.size.toString())
            showResult(selected.size)
            return
        }
        val found = selected.size
        val board = state.board
        // A board with 3 rows of cells has 9 answers to find.
        val total = board.cells.size * board.cells.size
        _uiState.value = SoloResult(found, total, timedOut)
        viewModelScope.launch { RecordScoreJob(this@BingoViewModel, state)() }
    }

    fun onCodeReceived(code: String) {
        transport?.join(code)
        _uiState.value = Lobby(Joining)
    }
}
