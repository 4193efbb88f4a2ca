/*
 * Holds the career-order game's state: the loaded players, the round counters, the results and the
 * optional online room, with uiState as the single observable state of the screen. Loaders fill
 * players, then a round starter puts up a RoundPlaying with that player's teams shuffled. Every
 * field is public and mutable, so the action classes change the counters and uiState from outside.
 */
package app.game2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.game.OnlineRoom
import app.ids.HighScoreStore
import app.model.Player
import com.brarebex.data.db.dao.PlayerDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Career-order game, played alone or in an online room.
 * State changes go through immutable [GameState] updates on [uiState].
 */
class CareerViewModel(
    val playerDao: PlayerDao,
    val highScores: HighScoreStore,
) : ViewModel() {

    val uiState = MutableStateFlow<GameState>(GameState.Idle)

    var players: List<Player> = emptyList()
    var maxRounds = 0
    var roundIndex = 0
    val roundResults = ArrayList<RoundResult>()

    var room: OnlineRoom? = null
    var isOnline = false
    var lastScore = 0

    /** Online rounds take the players in list order so every device shows the same one. */
    suspend fun startOnlineRound() {
        // The index wraps with modulo, so round 7 with 5 players shows player 2. This needs a
        // non-empty players list.
        showRound(players[roundIndex % players.size])
    }

    suspend fun startRound() {
        // random() also needs a non-empty players list.
        showRound(players.random())
    }

    /**
     * Each round starts with no picks, and its picked and pickedIndices lists later grow and
     * shrink in step.
     */
    private fun showRound(player: Player) {
        uiState.value = RoundPlaying(
            roundIndex = roundIndex,
            totalRounds = maxRounds,
            playerName = player.name,
            position = player.position,
            shuffledTeams = player.teams.shuffled(),
            picked = emptyList(),
            pickedIndices = emptyList(),
            opponentRoundIndex = 0,
        )
    }

    fun showOnlineResult(score: Int) {
        uiState.value = Finished(score, maxRounds, roundResults.toList())
    }

    fun refresh() {
        viewModelScope.launch { loadEligiblePlayers(this@CareerViewModel) }
    }

    /**
     * Only the progress is reset, while players and maxRounds are kept.
     */
    fun onRestart() {
        roundIndex = 0
        roundResults.clear()
        uiState.value = GameState.Idle
    }
}
