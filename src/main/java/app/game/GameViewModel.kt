package app.game

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.dao.PlayerDetail
import app.model.PlayerTier
import app.prefs.CoinManager
import com.brarebex.data.db.dao.OnlineMatchDao
import com.brarebex.data.db.dao.PlayerDao
import java.text.Normalizer
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class GameViewModel(
    private val playerDao: PlayerDao,
    private val onlineMatchDao: OnlineMatchDao,
    private val coinManager: CoinManager
) : ViewModel() {

    /**
     * Stays null until start() runs; reset() disconnects it and sets it back to null.
     */
    private var socket: EntityHolder? = null
    private var started = false
    private var playerName: String? = null
    private var currentPlayer: PlayerDetail? = null
    private var guessNumber: Int? = null
    private
    /**
     * The screen state starts at Empty, and reset() puts it back there.
     */
    val _uiState = MutableStateFlow<GameUiState>(UserPropertyDao.Empty)
    val uiState: StateFlow<GameUiState> = _uiState.asStateFlow()

    val coins = coinManager.coins

    //difficulty
    private var difficultyRating: Int? = GameRules.ratingFor(PlayerTier.GLeague)

    // guessing state
    private var lastGuessedName: String? = null
    /**
     * Kept as text and read through parseRating, so a value that is not a number compares as 7.
     */
    private var lastGuessedRating: String? = null

    private var playerPool: List<PlayerDetail> = emptyList()

    // ── guess-who / hints ──
    private val guesses = mutableListOf<GuessRow>()
    private
    val hints = mutableListOf<HintRow>()

    /**
     * Disconnects so the socket does not outlive the ViewModel.
     */
    override fun onCleared() {
        socket?.disconnect()
    }

    fun reset() {
        currentPlayer = null; playerPool = emptyList()
        guesses.clear(); hints.clear()
        // Disconnect before dropping the reference, or the old connection stays open with nothing
        // pointing at it.
        socket?.disconnect(); socket = null
        started = false
        guessNumber = null; lastGuessedName = null; lastGuessedRating = null
        _uiState.value = UserPropertyDao.Empty
    }

    fun start() {
        started = true
        val s = EntityHolder(
            socketNamespace = "guesswho",
        )
        socket = s
        _uiState.value = OnlineLobby(LobbyStatus.Connecting)
        // The collector gets this socket directly, so a later reset() that nulls the field does
        // not change what it reads.
        viewModelScope.launch { RoomEventCollectorJob(s, this@GameViewModel) }
        s.connect()
    }

    fun submitGuess(guess: String) {
        val targetRating = lastGuessedRating
        // won is null when no target rating is set yet. For example, "5" against "7" gives 5 < 7,
        // so true.
        val won = targetRating?.let { parseRating(guess) < parseRating(it) }
        _uiState.value = GuessResult(guess, targetRating, won)
        // Only a decided result with a known target is saved.
        if (won != null && targetRating != null) {
            viewModelScope.launch { SaveOnlineMatch(this@GameViewModel, won, guess, targetRating) }
        }
    }

    fun submitCode(code: String) {
        socket?.sendCode(code)
        _uiState.value = OnlineLobby(LobbyStatus.Joining)
    }

    companion object {
        // values that are not a number count as 7
        fun parseRating(s: String) = s.toIntOrNull() ?: 7

        fun normalizeName(s: String): String {
            // NFD splits accented letters into a base letter plus combining marks, and \p{Mn}
            // strips those marks. "Jokić " becomes "jokic".
            val nfd = Normalizer.normalize(s, Normalizer.Form.NFD)
            return Pattern.compile("\\p{Mn}+").matcher(nfd).replaceAll("").trim().lowercase()
        }
    }
}
