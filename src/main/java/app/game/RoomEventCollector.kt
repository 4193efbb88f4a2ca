@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.game

import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import app.coop.CoopViewModel
import app.coop.OnlineLobby as CoopOnlineLobby
import app.draft.ui.DraftLoading
import app.draft.ui.GameViewModel as DraftGameViewModel
import app.draft.ui.OnlineLobby as DraftOnlineLobby
import app.draft.ui.PlayingState
import app.game.ui2.BingoLoading
import app.game.ui2.BingoViewModel
import app.game.ui2.OnlineLobby as BingoOnlineLobby
import app.game.ui2.Playing as BingoPlaying
import app.game2.CareerState
import app.game2.CareerViewModel
import app.game2.OnlineLobby as CareerOnlineLobby
import app.game2.RoundPlaying
import app.multiplayer.state.ClosedState
import app.multiplayer.state.CreatedState
import app.multiplayer.state.ErrorState
import app.multiplayer.state.JoinedState
import app.multiplayer.state.MatchedState
import app.multiplayer.state.OpponentJoinedState
import app.multiplayer.state.OpponentLeftState
import app.multiplayer.state.PayloadState
import app.multiplayer.state.ResultState
import app.multiplayer.state.RoomEvent
import app.multiplayer.state.ServerShutdownState
import app.multiplayer.state.StartedState
import app.result.Failure
import app.result.Loading
import app.result.Success
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch

// Shared flow collector; [branch] selects which owner and handler the emitted value goes to.
internal class RoomEventCollector(
    private val owner: Any,
    private val branch: Int,
) : FlowCollector<Any?> {
    /**
     * Each branch casts owner and value to fixed types, so pairing a branch with the wrong owner
     * throws ClassCastException on the first emitted value.
     */
    @Suppress("unchecked_cast")
    override suspend fun emit(value: Any?) {
        // Branches 0, 2, 4, 5 and 7 run the same room-event steps against different view models.
        // Any branch number not listed here casts the value to Float.
        when (branch) {
            0 -> {
                val event = value as RoomEvent
                val vm = owner as GameViewModel
                when (event) {
                    is CreatedState -> {
                        vm.pendingCode = event.code
                        vm.uiState.value = GameUiState.OnlineLobby(Success(event.code))
                    }
                    is JoinedState -> {
                        vm.pendingCode = event.code
                        // The lobby job is cancelled once this side has joined. The safe call does
                        // nothing when no lobby job is set.
                        vm.lobby?.cancel()
                    }
                    is OpponentJoinedState -> {
                        vm.lobby?.cancel()
                    }
                    is MatchedState -> {
                        vm.pendingCode = event.code
                        // Loading stays on screen from the match until StartedState arrives.
                        vm.uiState.value = GameUiState.OnlineLobby(Loading)
                        vm.lobby?.cancel()
                    }
                    is StartedState -> {
                        // State from the last match is cleared before the host job is launched.
                        // AssignHostJob reads pendingCode and then sets Playing(6).
                        vm.uiState.value = GameUiState.Closed
                        // Clearing lastName stops a late ResultState from resubmitting a guess
                        // from the previous match.
                        vm.lastName = null
                        vm.lastGuess = null
                        vm.guesses = null
                        vm.difficultyBonus = 6
                        vm.viewModelScope.launch { AssignHostJob(vm).run() }
                    }
                    is PayloadState -> {
                        // A payload that is not a number sets guesses to null.
                        vm.guesses = event.payload.toIntOrNull()
                        // The count is copied into the screen state only while Playing. In any
                        // other state it is kept in guesses alone.
                        val current = vm.uiState.value as? GameUiState.Playing
                        current?.let { vm.uiState.value = it.copy(guesses = vm.guesses) }
                    }
                    is ResultState -> {
                        vm.lastGuess = event.payload
                        // If no local name is set yet, the opponent's payload is only stored.
                        vm.lastName?.let { vm.submitGuess(it) }
                    }
                    is OpponentLeftState -> {
                        // Every terminal event sends the player back to the lobby with a Failure
                        // message.
                        vm.uiState.value = GameUiState.OnlineLobby(Failure("Opponent left the room."))
                    }
                    is ErrorState -> {
                        vm.uiState.value = GameUiState.OnlineLobby(Failure(event.message))
                    }
                    is ClosedState -> {
                        vm.uiState.value = GameUiState.OnlineLobby(Failure("Connection closed: ${event.reason}"))
                    }
                    ServerShutdownState -> {
                        vm.uiState.value = GameUiState.OnlineLobby(Failure("Server is shutting down."))
                    }
                }
            }
            1 -> {
                val manager = owner as I.v_2
                // This call runs only on API level 34 and above. On older releases this branch
                // does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    I.j.a.a(manager.y(), manager.o as View)
                }
            }
            2 -> {
                val event = value as RoomEvent
                val vm = owner as DraftGameViewModel
                when (event) {
                    is CreatedState -> {
                        vm.code = event.code
                        vm.mutableState.value = DraftOnlineLobby(Success(event.code))
                    }
                    is JoinedState -> {
                        vm.code = event.code
                        vm.lobby?.cancel()
                    }
                    is OpponentJoinedState -> {
                        vm.lobby?.cancel()
                    }
                    is MatchedState -> {
                        vm.code = event.code
                        vm.mutableState.value = DraftOnlineLobby(Loading)
                        vm.lobby?.cancel()
                    }
                    is StartedState -> {
                        // Both sides derive the same seed from the room code.
                        val seed = (vm.code?.hashCode() ?: 0).toLong()
                        // winner and timeLeft are cleared before startGame runs, so a ResultState
                        // from the last match cannot show a stale result.
                        vm.winner = null
                        vm.timeLeft = null
                        vm.mutableState.value = DraftLoading
                        vm.viewModelScope.launch { vm.startGame(seed) }
                    }
                    is PayloadState -> {
                        vm.round = event.payload.toIntOrNull()
                        val ps = vm.mutableState.value as? PlayingState
                        ps?.let { vm.mutableState.value = it.copy(round = vm.round) }
                    }
                    is ResultState -> {
                        // Unlike the other payload fields, a payload that is not a number becomes
                        // 0 here rather than null.
                        vm.timeLeft = event.payload.toIntOrNull() ?: 0
                        // The result is shown only once the local winner is known. Until then
                        // timeLeft is just stored.
                        vm.winner?.let { vm.showResult(it) }
                    }
                    is OpponentLeftState -> {
                        vm.mutableState.value = DraftOnlineLobby(Failure("Opponent left the room."))
                    }
                    is ErrorState -> {
                        vm.mutableState.value = DraftOnlineLobby(Failure(event.message))
                    }
                    is ClosedState -> {
                        vm.mutableState.value = DraftOnlineLobby(Failure("Connection closed: ${event.reason}"))
                    }
                    ServerShutdownState -> {
                        vm.mutableState.value = DraftOnlineLobby(Failure("Server is shutting down."))
                    }
                }
            }
            3 -> {
                (owner as f4.B_2).c.set(value as f4.n_2)
            }
            4 -> {
                val event = value as RoomEvent
                val vm = owner as BingoViewModel
                when (event) {
                    is CreatedState -> {
                        vm.code = event.code
                        vm.state.value = BingoOnlineLobby(Success(event.code))
                    }
                    is JoinedState -> {
                        vm.code = event.code
                        vm.lobby?.cancel()
                    }
                    is OpponentJoinedState -> {
                        vm.lobby?.cancel()
                    }
                    is MatchedState -> {
                        vm.code = event.code
                        vm.state.value = BingoOnlineLobby(Loading)
                        vm.lobby?.cancel()
                    }
                    is StartedState -> {
                        // Any running game job is cancelled first, so a restarted match never runs
                        // two game jobs at once.
                        vm.gameJob?.cancel()
                        vm.state.value = BingoLoading
                        // Both results are cleared so showResult waits for the new match's values.
                        vm.pendingResult = null
                        vm.opponentResult = null
                        vm.secondsLeft = null
                        vm.viewModelScope.launch { vm.startGame() }
                    }
                    is PayloadState -> {
                        vm.secondsLeft = event.payload.toIntOrNull()
                        val ps = vm.state.value as? BingoPlaying
                        ps?.let { vm.state.value = it.copy(secondsLeft = vm.secondsLeft) }
                    }
                    is ResultState -> {
                        // A payload that is not a number leaves opponentResult null.
                        vm.opponentResult = event.payload.toIntOrNull()
                        vm.pendingResult?.let { vm.showResult(it) }
                    }
                    is OpponentLeftState -> {
                        vm.state.value = BingoOnlineLobby(Failure("Opponent left the room."))
                    }
                    is ErrorState -> {
                        vm.state.value = BingoOnlineLobby(Failure(event.message))
                    }
                    is ClosedState -> {
                        vm.state.value = BingoOnlineLobby(Failure("Connection closed: ${event.reason}"))
                    }
                    ServerShutdownState -> {
                        vm.state.value = BingoOnlineLobby(Failure("Server is shutting down."))
                    }
                }
            }
            5 -> {
                val event = value as RoomEvent
                val vm = owner as CareerViewModel
                when (event) {
                    is CreatedState -> {
                        vm.code = event.code
                        vm.state.value = CareerOnlineLobby(Success(event.code))
                    }
                    is JoinedState -> {
                        vm.code = event.code
                        vm.lobby?.cancel()
                    }
                    is OpponentJoinedState -> {
                        vm.lobby?.cancel()
                    }
                    is MatchedState -> {
                        vm.code = event.code
                        vm.state.value = CareerOnlineLobby(Loading)
                        vm.lobby?.cancel()
                    }
                    is StartedState -> {
                        // Each match starts with 3 attempts, a score of 0 and no answered entries.
                        vm.attemptsLeft = 3
                        vm.score = 0
                        vm.answered.clear()
                        vm.pendingResult = null
                        vm.opponentResult = null
                        // roundIndex stays null until the next PayloadState sets it.
                        vm.roundIndex = null
                        vm.state.value = CareerState
                        vm.viewModelScope.launch { vm.startNextRound() }
                    }
                    is PayloadState -> {
                        // The round index is copied into the screen state only while a round is
                        // playing.
                        vm.roundIndex = event.payload.toIntOrNull()
                        val plState = vm.state.value as? RoundPlaying
                        plState?.let { vm.state.value = it.copy(roundIndex = vm.roundIndex) }
                    }
                    is ResultState -> {
                        vm.opponentResult = event.payload.toIntOrNull()
                        vm.pendingResult?.let { vm.showResult(it) }
                    }
                    is OpponentLeftState -> {
                        vm.state.value = CareerOnlineLobby(Failure("Opponent left the room."))
                    }
                    is ErrorState -> {
                        vm.state.value = CareerOnlineLobby(Failure(event.message))
                    }
                    is ClosedState -> {
                        vm.state.value = CareerOnlineLobby(Failure("Connection closed: ${event.reason}"))
                    }
                    ServerShutdownState -> {
                        vm.state.value = CareerOnlineLobby(Failure("Server is shutting down."))
                    }
                }
            }
            6 -> {
                // Keeps the first value and stops the upstream flow.
                (owner as Ref.ObjectRef<Any?>).element = value
                // The value must be stored before the throw, because the abort ends this
                // collection and nothing emitted later reaches this collector.
                throw AbortFlowException(this)
            }
            7 -> {
                val event = value as RoomEvent
                val vm = owner as CoopViewModel
                when (event) {
                    is CreatedState -> {
                        vm.code = event.code
                        vm.state.value = CoopOnlineLobby(Success(event.code))
                    }
                    is JoinedState -> {
                        vm.code = event.code
                        vm.lobby?.cancel()
                    }
                    is OpponentJoinedState -> {
                        vm.lobby?.cancel()
                    }
                    is MatchedState -> {
                        vm.code = event.code
                        vm.state.value = CoopOnlineLobby(Loading)
                        vm.lobby?.cancel()
                    }
                    is StartedState -> {
                        // startGame is called directly here, while the other game modes launch
                        // their start in viewModelScope.
                        vm.startGame()
                    }
                    is PayloadState -> {
                        // The opponent payload is kept as the raw string and is not parsed.
                        vm.opponentPayload = event.payload
                        // The answer is submitted only when a local answer already exists.
                        vm.localAnswer?.let { vm.submitAnswer(it) }
                    }
                    is OpponentLeftState -> {
                        vm.state.value = CoopOnlineLobby(Failure("Opponent left the room."))
                    }
                    is ErrorState -> {
                        vm.state.value = CoopOnlineLobby(Failure(event.message))
                    }
                    is ClosedState -> {
                        vm.state.value = CoopOnlineLobby(Failure("Connection closed: ${event.reason}"))
                    }
                    ServerShutdownState -> {
                        vm.state.value = CoopOnlineLobby(Failure("Server is shutting down."))
                    }
                    else -> Unit
                }
            }
            else -> {
                (owner as z0.x0_2).n.i(value as Float)
            }
        }
    }
}
