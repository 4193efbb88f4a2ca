package app.game

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.dao.PlayerDetail
import app.model.PlayerTier
import app.multiplayer.RoomClient
import app.result.Connecting
import app.result.Joining
import app.prefs.CoinManager
import com.brarebex.data.db.dao.OnlineMatchDao
import com.brarebex.data.db.dao.PlayerDao
import java.text.Normalizer
import java.util.regex.Pattern
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GameViewModel(
    val playerDao: PlayerDao,
    val onlineMatchDao: OnlineMatchDao,
    val coinManager: CoinManager
) : ViewModel(), app.multiplayer.RoomLobby {

    /**
     * Stays null until start() runs; reset() disconnects it and sets it back to null.
     */
    private var socket: RoomClient? = null
    private var started = false
    /** The room code: the seed of the online target. */
    var pendingCode: String? = null
    var currentPlayer: PlayerDetail? = null
    /** The opponent's guess count (online). */
    var guessNumber: Int? = null
    /** A lobby wait that room events cancel; none is started here. */
    var lobby: Job? = null
    /**
     * The screen state starts at GameLobby, and reset() puts it back there.
     */
    val uiState = MutableStateFlow<GameResult>(GameLobby)

    val coins = coinManager.coins

    //difficulty
    var difficultyBonus: Int? = GameRules.ratingFor(PlayerTier.GLeague)

    // guessing state
    var lastGuessedName: String? = null
    /**
     * Kept as text and read through parseRating, so a value that is not a number compares as 7.
     */
    var lastGuessedRating: String? = null

    /** Guessable players by normalized name. */
    var playersByName: Map<String, PlayerDetail> = emptyMap()

    // ── guess-who / hints ──
    val guesses = mutableListOf<GuessFeedback>()
    val hints = mutableListOf<String>()

    /**
     * Disconnects so the socket does not outlive the ViewModel.
     */
    override fun onCleared() {
        socket?.disconnect()
    }

    fun reset() {
        currentPlayer = null; playersByName = emptyMap()
        guesses.clear(); hints.clear()
        // Disconnect before dropping the reference, or the old connection stays open with nothing
        // pointing at it.
        socket?.disconnect(); socket = null
        started = false
        guessNumber = null; lastGuessedName = null; lastGuessedRating = null
        uiState.value = GameLobby
    }

    fun start() {
        started = true
        socket?.disconnect()
        val s = RoomClient("guesswho")
        socket = s
        uiState.value = OnlineLobby(Connecting)
        // The collector gets this socket directly, so a later reset() that nulls the field does
        // not change what it reads.
        viewModelScope.launch { RoomEventCollectorJob(s, this@GameViewModel).run() }
        viewModelScope.launch { s.collectOpen { if (uiState.value == OnlineLobby(Connecting)) uiState.value = OnlineLobby(app.result.Connected) } }
        s.connect()
    }

    override val lobbyClient get() = socket

    override fun showLobby(status: app.result.LobbyStatus) {
        uiState.value = OnlineLobby(status)
    }

    fun joinRoom(code: String) = submitCode(code)

    /** Shows the online result: own result [guess] against the opponent's. */
    fun showOnlineResult(guess: String) {
        val targetRating = lastGuessedRating
        // won is null when no target rating is set yet. For example, "5" against "7" gives 5 < 7,
        // so true.
        val won = targetRating?.let { parseRating(guess) < parseRating(it) }
        uiState.value = OnlineFinished(guess, targetRating, won)
        // Only a decided result with a known target is saved.
        if (won != null && targetRating != null) {
            viewModelScope.launch { saveOnlineMatch(this@GameViewModel, won, guess, targetRating) }
        }
    }

    /**
     * Scores a typed name against the target. An unknown or already guessed name is rejected
     * (false, the field shakes). A correct guess, or the last allowed one, ends the game: solo it is
     * saved, online the own result (guess count, or "X" = 7 when not found) goes to the opponent.
     */
    fun submitGuess(name: String): Boolean {
        val target = currentPlayer ?: return false
        val playing = uiState.value as? Playing ?: return false
        val guess = playersByName[normalizeName(name)] ?: return false
        if (guesses.any { normalizeName(it.guessName) == normalizeName(guess.name) }) return false
        val guessNation = guess.nationality.orEmpty()
        val targetNation = target.nationality.orEmpty()
        val feedback = GuessFeedback(
            guessName = guess.name,
            // Only exact matches are evident for NAT and LG; their "close" level is not used.
            nationality = if (guessNation.isNotEmpty() && guessNation == targetNation) Country.Exact else Country.None,
            guessedNationality = guessNation,
            guessedClub = guess.club,
            guessedLeague = guess.league,
            sameZone = CountryRegions.regionOf(guessNation) != "Unknown" &&
                CountryRegions.regionOf(guessNation) == CountryRegions.regionOf(targetNation),
            league = if (guess.league == target.league) Country.Exact else Country.None,
            club = guess.club == target.club,
            position = guess.positions.firstOrNull() == target.positions.firstOrNull(),
            // Below 0: the guess is rated lower than the target (shown as an up arrow).
            ratingCompare = guess.overall.compareTo(target.overall),
            numberCompare = if (guess.number != null && target.number != null) guess.number.compareTo(target.number) else null,
            yearExact = guess.year == target.year,
            won = normalizeName(guess.name) == normalizeName(target.name),
        )
        guesses += feedback
        val online = socket
        online?.sendProgress(guesses.size.toString())
        val max = playing.maxGuesses
        if (!feedback.won && (max == null || guesses.size < max)) {
            uiState.value = playing.copy(guesses = guesses.toList(), suggestions = emptyList())
            return true
        }
        if (online != null) {
            val result = if (feedback.won) guesses.size.toString() else "X"
            lastGuessedName = result
            online.send("RESULT", result)
            showOnlineResult(result)
        } else {
            val shareText = if (feedback.won) {
                "Guess Who: found ${target.name} in ${guesses.size} guesses."
            } else {
                "Guess Who: ${target.name} escaped me after ${guesses.size} guesses."
            }
            uiState.value = Finished(feedback.won, target.name, shareText)
            viewModelScope.launch { saveLocalMatch(this@GameViewModel, feedback, guesses.size) }
        }
        return true
    }

    fun submitCode(code: String) {
        socket?.joinRoom(code)
        uiState.value = OnlineLobby(Joining)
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
