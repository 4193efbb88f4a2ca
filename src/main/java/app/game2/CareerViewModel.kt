package app.game2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose2.AppUiUtils
import app.data.dao.PlayerSummary
import app.lobby.Connecting
import app.lobby.Joining
import app.lobby.LobbyError
import app.model.Position
import app.multiplayer.EntityHolder
import app.scores.HighScoreStore
import com.brarebex.data.db.dao.PlayerDao
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.buffer.H_2

class CareerViewModel(
    private val playerDao: PlayerDao,
    private val highScores: HighScoreStore,
) : ViewModel() {

    private var session: EntityHolder? = null

    private val _uiState = MutableStateFlow<GameState>(Idle)
    val uiState: StateFlow<GameState> = _uiState.asStateFlow()

    /**
     * Emits 0 until the high-score store supplies a value.
     */
    val highScoreStream = highScores.bestScore.stateIn(viewModelScope, H_2.a, 0)

    private var players: List<PlayerSummary> = emptyList()
    private var maxRounds = 5
    private var roundIndex = 0

    private val selectedRounds = mutableListOf<Pair<String, Pair<String, String>>>()

    // Teams and player of the round being played
    private var currentTeams: List<Position> = emptyList()
    private var currentPlayerName = ""

    private var careerActive = false

    // Career-round tracking
    private var careerId: String? = null
    private var opponentRoundIndex: Int? = null
    private var lastRoundScore: Int? = null
    private var opponentScore: Int? = null

    // Multiplayer game flow
    fun startCareer() {
        careerActive = true
        val newSession = EntityHolder("career")
        session = newSession
        _uiState.value = OnlineLobby(Connecting)
        // Runs in viewModelScope, so observing stops when the ViewModel is cleared.
        viewModelScope.launch { newSession.observe(this@CareerViewModel) }
        newSession.connect()
    }

    fun onCodeEntered(code: String) {
        session?.join(code)
        _uiState.value = OnlineLobby(Joining)
    }

    private suspend fun pickSharedRound() {
        // The seed comes from the career id and the round, so both players get the same player and team order.
        val seed = "$careerId:$roundIndex".hashCode().toLong()
        val random = Random(seed)
        var randomPlayerSummary: PlayerSummary
        var distinctTeams: List<Position>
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
            _uiState.value = OnlineLobby(LobbyError("Could not pick a shared player."))
            return
        }

        val player = playerDao.getPositions(randomPlayerSummary.name, randomPlayerSummary.id)
        // Only the first position is used; a null or empty list leaves it null.
        val birthCountry = player?.firstOrNull()

        currentTeams = distinctTeams
        currentPlayerName = randomPlayerSummary.name
        _uiState.value = RoundPlaying(
            roundIndex = roundIndex,
            totalRounds = maxRounds,
            playerName = currentPlayerName,
            position = birthCountry,
            shuffledTeams = distinctTeams.shuffled(Random(seed + 1L)),
            opponentRoundIndex = opponentRoundIndex,
        )
        // Sent only after this side's round state is set.
        session?.sendRound(roundIndex.toString())
    }

    private suspend fun pickRound() {
        // We strictly pick players that have at least 2 different teams to guarantee a meaningful round.
        var randomPlayerSummary: PlayerSummary
        var distinctTeams: List<Position>
        var attempts = 0
        do {
            // Throws on an empty list; solo rounds use no seed, so they are not reproducible.
            randomPlayerSummary = players.random()
            val entries = playerDao.getCareerEntries(randomPlayerSummary.name, randomPlayerSummary.id)
            distinctTeams = AppUiUtils.distinctNames(entries)
            attempts++
        } while (distinctTeams.size < 2 && attempts < 50)

        if (distinctTeams.size < 2) {
            _uiState.value = Idle
            return
        }

        val player = playerDao.getPositions(randomPlayerSummary.name, randomPlayerSummary.id)
        val birthCountry = player?.firstOrNull()

        currentTeams = distinctTeams
        currentPlayerName = randomPlayerSummary.name

        // Shuffle the teams for the player to order
        val shuffledList = distinctTeams.toMutableList()
        java.util.Collections.shuffle(shuffledList)

        _uiState.value = RoundPlaying(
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
        _uiState.value = OnlineFinished(
            myScore = score,
            opponentScore = opScore,
            totalRounds = maxRounds,
            youWon = youWon,
        )
    }

    override fun onCleared() {
        session?.disconnect()
    }

    fun resetCareer() {
        session?.disconnect()
        // Later onCodeEntered calls join nothing until startCareer runs again.
        session = null
        careerActive = false
        opponentRoundIndex = null
        lastRoundScore = null
        opponentScore = null
        _uiState.value = Idle
    }


}
