package app.coop

import app.result.LobbyStatus
import app.results.DuelResult

/** The phase the Draft Battle screen shows. */
sealed class CoopState

/** Setup: formation, strategy, league, range, count and difficulty; also the state after leaving. */
object CoopSetup : CoopState()

/** Online lobby, with the room status. */
data class CoopLobby(val status: LobbyStatus) : CoopState()

/** Own draft in progress. */
object CoopDrafting : CoopState()

/** Online: own draft done, waiting for the opponent's. */
object Waiting : CoopState()

/** One match of the series, with the tallies after it; 1 = this device in [duel]. */
data class MatchResult(val duel: DuelResult, val winsA: Int, val winsB: Int) : CoopState()

/** The series is over. */
data class SeriesOver(
    val won: Boolean,
    val winsA: Int,
    val winsB: Int,
    val p1Sum: Int,
    val p2Sum: Int,
    val mvpName: String,
) : CoopState()
