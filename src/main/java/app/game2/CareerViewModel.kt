package app.game2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose2.AppUiUtils
import app.data.dao.PlayerSummary
import app.result.Connecting
import app.result.Failure as LobbyError
import app.result.Joining
import app.multiplayer.RoomClient
import app.scores.HighScoreStore
import com.brarebex.data.db.dao.PlayerDao
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CareerViewModel(
    val playerDao: PlayerDao,
    val highScores: HighScoreStore,
) : ViewModel(), app.multiplayer.RoomLobby {

    /** The online room; null in solo games. */
    var room: RoomClient? = null

    val uiState = MutableStateFlow<GameState>(GameState.Idle)

    /**
     * Emits 0 until the high-score store supplies a value.
     */
    val highScoreStream = highScores.bestScore.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    var players: List<PlayerSummary> = emptyList()
    var maxRounds = 5
    var roundIndex = 0
    val roundResults = ArrayList<RoundResult>()

    var isOnline = false
    var lastScore = 0

    private val selectedRounds = mutableListOf<Pair<String, Pair<String, String>>>()

    // Teams and player of the round being played
    var currentTeams: List<String> = emptyList()
    var currentPlayerName = ""

    private var careerActive = false

    // Career-round tracking
    /** The room code: the seed of the shared rounds. */
    var careerId: String? = null
    var opponentRoundIndex: Int? = null
    var lastRoundScore: Int? = null
    var opponentScore: Int? = null

    /** A lobby wait that room events cancel; none is started here. */
    var lobby: Job? = null

    // Multiplayer game flow
    fun startCareer() {
        careerActive = true
        isOnline = true
        maxRounds = 3
        roundIndex = 0
        roundResults.clear()
        room?.disconnect()
        val newSession = RoomClient("career")
        room = newSession
        uiState.value = OnlineLobby(Connecting)
        // Runs in viewModelScope, so observing stops when the ViewModel is cleared.
        viewModelScope.launch { collectEvents(newSession, this@CareerViewModel) }
        viewModelScope.launch { newSession.collectOpen { if (uiState.value == OnlineLobby(Connecting)) uiState.value = OnlineLobby(app.result.Connected) } }
        newSession.connect()
    }

    fun onCodeEntered(code: String) {
        room?.joinRoom(code)
        uiState.value = OnlineLobby(Joining)
    }

    override val lobbyClient get() = room

    override fun showLobby(status: app.result.LobbyStatus) {
        uiState.value = OnlineLobby(status)
    }

    fun joinRoom(code: String) = onCodeEntered(code)

    /** An online round: the same player on both devices (seeded by the room code). */
    suspend fun startOnlineRound() = pickSharedRound()

    /** A solo round: a random player. */
    suspend fun startRound() = pickRound()

    /** Loads the online pool in a fixed order, then starts the first shared round. */
    fun refresh() {
        viewModelScope.launch { loadEligiblePlayers(this@CareerViewModel) }
    }

    /** Ends an online game with the own score; shown against the opponent's once known. */
    fun showOnlineResult(score: Int) {
        lastRoundScore = score
        reportScore(score)
    }

    fun onRestart() {
        // Keeps maxRounds and players, so a restart reuses the loaded settings.
        roundIndex = 0
        roundResults.clear()
        uiState.value = GameState.Idle
    }

    private suspend fun pickSharedRound() {
        // The seed comes from the career id and the round, so both players get the same player and team order.
        val seed = "$careerId:$roundIndex".hashCode().toLong()
        val random = Random(seed)
        var randomPlayerSummary: PlayerSummary
        var distinctTeams: List<String>
        var attempts = 0
        do {
            // players must not be empty; nextInt(0) throws.
            randomPlayerSummary = players[random.nextInt(players.size)]
            val entries = playerDao.getCareerEntries(randomPlayerSummary.name, randomPlayerSummary.id)
            distinctTeams = AppUiUtils.distinctNames(entries)
            attempts++
        } while (distinctTeams.size < 2 && attempts < 50)

        // After 50 failed draws, nothing is sent to the other side.
        if (distinctTeams.size < 2) {
            uiState.value = OnlineLobby(LobbyError("Could not pick a shared player."))
            return
        }

        val player = playerDao.findById(randomPlayerSummary.name)?.positions
        // Only the first position is used; a null or empty list leaves it null.
        val birthCountry = player?.firstOrNull()

        currentTeams = distinctTeams
        currentPlayerName = randomPlayerSummary.name
        uiState.value = RoundPlaying(
            roundIndex = roundIndex,
            totalRounds = maxRounds,
            playerName = currentPlayerName,
            position = birthCountry,
            shuffledTeams = distinctTeams.shuffled(Random(seed + 1L)),
            opponentRoundIndex = opponentRoundIndex,
        )
        // Sent only after this side's round state is set.
        room?.sendProgress(roundIndex.toString())
    }

    private suspend fun pickRound() {
        // We strictly pick players that have at least 2 different teams to guarantee a meaningful round.
        var randomPlayerSummary: PlayerSummary
        var distinctTeams: List<String>
        var attempts = 0
        do {
            // Throws on an empty list; solo rounds use no seed, so they are not reproducible.
            randomPlayerSummary = players.random()
            val entries = playerDao.getCareerEntries(randomPlayerSummary.name, randomPlayerSummary.id)
            distinctTeams = AppUiUtils.distinctNames(entries)
            attempts++
        } while (distinctTeams.size < 2 && attempts < 50)

        if (distinctTeams.size < 2) {
            uiState.value = GameState.Idle
            return
        }

        val player = playerDao.findById(randomPlayerSummary.name)?.positions
        val birthCountry = player?.firstOrNull()

        currentTeams = distinctTeams
        currentPlayerName = randomPlayerSummary.name

        // Shuffle the teams for the player to order
        val shuffledList = distinctTeams.toMutableList()
        java.util.Collections.shuffle(shuffledList)

        uiState.value = RoundPlaying(
            roundIndex = roundIndex,
            totalRounds = maxRounds,
            playerName = currentPlayerName,
            position = birthCountry,
            shuffledTeams = shuffledList,
        )
    }

    fun reportScore(score: Int) {
        val opScore = opponentScore
        // Null while the opponent's score is unknown; a tie counts as not won, e.g. 3 vs 3 gives
        // false.
        val youWon = opScore?.let { score > it }
        uiState.value = OnlineFinished(
            myScore = score,
            opponentScore = opScore,
            totalRounds = maxRounds,
            youWon = youWon,
        )
    }

    override fun onCleared() {
        room?.disconnect()
    }

    fun resetCareer() {
        room?.disconnect()
        // Later onCodeEntered calls join nothing until startCareer runs again.
        room = null
        careerActive = false
        isOnline = false
        opponentRoundIndex = null
        lastRoundScore = null
        opponentScore = null
        uiState.value = GameState.Idle
    }


}
