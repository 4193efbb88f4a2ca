/*
 * Sends values from room-event flows to one of several game view models, chosen by the integer
 * branch fixed at construction, so one collector type serves each mode. Branches 0, 2, 4, 5 and 7
 * cast each value to RoomEvent and update one view model's room code, lobby job and UI state:
 * created, joined and matched events record the code, started events reset per-match fields and
 * begin loading, and payload and result events carry the opponent's progress and score. Branch 6
 * keeps the first value and aborts the upstream flow. The file-level suppression permits use of
 * the coroutines library's internal AbortFlowException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.game

import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import app.coop.CoopViewModel
import app.coop.CoopLobby
import app.draft.ui.DraftLoading
import app.draft.ui.GameViewModel as DraftGameViewModel
import app.draft.ui.OnlineLobby as DraftOnlineLobby
import app.draft.ui.Playing as PlayingState
import app.game.ui2.BingoLoading
import app.game.ui2.BingoViewModel
import app.game.ui2.LoadSharedBoardJob
import app.game.ui2.OnlineLobby as BingoOnlineLobby
import app.game.ui2.Playing as BingoPlaying
import app.game2.GameState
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
import app.multiplayer.state.UnknownState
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
     * Needed for the generic cast to Ref.ObjectRef<Any?> in branch 6; the other casts are checked
     * at run time and throw ClassCastException if a branch is paired with the wrong owner or value
     * type.
     */
    @Suppress("unchecked_cast")
    override suspend fun emit(value: Any?) {
        // Every emission to one instance takes the same path; a branch number with no case here,
        // such as 1 or 3, ends in IllegalArgumentException on the first value.
        when (branch) {
            // Branch 0 serves GameViewModel, which RoomEventCollectorJob wires up with this branch
            // number.
            0 -> {
                val event = value as RoomEvent
                val vm = owner as GameViewModel
                when (event) {
                    is CreatedState -> {
                        // The code must be saved before a started event, because AssignHostJob
                        // seeds its pick from pendingCode and falls back to seed 0 when it is
                        // null.
                        vm.pendingCode = event.code
                        vm.uiState.value = OnlineLobby(Success(event.code))
                    }
                    is JoinedState -> {
                        vm.pendingCode = event.code
                        // Cancels the lobby coroutine if one is held; with a null lobby this does
                        // nothing.
                        vm.lobby?.cancel()
                    }
                    is OpponentJoinedState -> {
                        vm.lobby?.cancel()
                    }
                    is MatchedState -> {
                        // A matched event may be where the code first arrives, so it is stored
                        // here before the lobby switches to loading.
                        vm.pendingCode = event.code
                        vm.uiState.value = OnlineLobby(Loading)
                        vm.lobby?.cancel()
                    }
                    is StartedState -> {
                        vm.uiState.value = GameLoading
                        // Clearing the last guess name means a result event arriving before this
                        // side guesses again only stores the rating and does not call
                        // showOnlineResult.
                        vm.lastGuessedName = null
                        vm.lastGuessedRating = null
                        vm.guessNumber = null
                        vm.difficultyBonus = 6
                        // Host selection runs in viewModelScope and emit returns without waiting
                        // for it, so later events are handled while the state is still
                        // GameLoading.
                        vm.viewModelScope.launch { AssignHostJob(vm).run() }
                    }
                    is PayloadState -> {
                        // Non-numeric text gives null. The count reaches the UI only when the
                        // state is already Playing; AssignHostJob builds Playing(6) without
                        // reading guessNumber, so a payload received during loading shows only
                        // after a later payload.
                        vm.guessNumber = event.payload.toIntOrNull()
                        val current = vm.uiState.value as? Playing
                        current?.let { vm.uiState.value = it.copy(opponentGuesses = vm.guessNumber) }
                    }
                    is ResultState -> {
                        // showOnlineResult runs here only if lastGuessedName is already set;
                        // otherwise the rating is just kept.
                        vm.lastGuessedRating = event.payload
                        vm.lastGuessedName?.let { vm.showOnlineResult(it) }
                    }
                    is OpponentLeftState -> {
                        vm.uiState.value = OnlineLobby(Failure("Opponent left the room."))
                    }
                    is ErrorState -> {
                        vm.uiState.value = OnlineLobby(Failure(event.message))
                    }
                    is ClosedState -> {
                        // The reason is placed into the message, so a reason of timeout gives
                        // "Connection closed: timeout".
                        vm.uiState.value = OnlineLobby(Failure("Connection closed: ${event.reason}"))
                    }
                    // Matched by equality rather than by type.
                    ServerShutdownState -> {
                        vm.uiState.value = OnlineLobby(Failure("Server is shutting down."))
                    }
                    is UnknownState -> Unit
                }
            }
            // Branch 1 (no caller) copied Compose foundation's internal stylus-handwriting call
            // (Api34StartStylusHandwriting, internal to its library; its owner type is unidentified):
            // 1 -> {
            //     val manager = owner as I.v_2
            //     if (Build.VERSION.SDK_INT >= 34) {
            //         I.j.a.a(manager.y(), manager.o as View)
            //     }
            // }
            2 -> {
                // Branch 2 applies the same protocol to the draft GameViewModel, using its code
                // field and the mutable _uiState.
                val event = value as RoomEvent
                val vm = owner as DraftGameViewModel
                when (event) {
                    is CreatedState -> {
                        vm.code = event.code
                        vm._uiState.value = DraftOnlineLobby(Success(event.code))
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
                        vm._uiState.value = DraftOnlineLobby(Loading)
                        vm.lobby?.cancel()
                    }
                    is StartedState -> {
                        // Both sides derive the same seed from the room code.
                        val seed = (vm.code?.hashCode() ?: 0).toLong()
                        // Both scores are cleared so a result event for the new match calls
                        // showResult only once finalScore has been set again.
                        vm.finalScore = null
                        vm.userScore = null
                        vm._uiState.value = DraftLoading
                        // startGame gets the Long seed computed above; with no saved code the seed
                        // is 0L on both sides.
                        vm.viewModelScope.launch { vm.startGame(seed) }
                    }
                    is PayloadState -> {
                        // opponentRank is kept in every state but copied into the UI only when the
                        // state is already PlayingState.
                        vm.opponentRank = event.payload.toIntOrNull()
                        val ps = vm._uiState.value as? PlayingState
                        ps?.let { vm._uiState.value = it.copy(opponentGuessed = vm.opponentRank) }
                    }
                    is ResultState -> {
                        // Unlike the other branches, unparsable text becomes 0 instead of null, so
                        // userScore is non-null after any result event.
                        vm.userScore = event.payload.toIntOrNull() ?: 0
                        vm.finalScore?.let { vm.showResult(it) }
                    }
                    is OpponentLeftState -> {
                        vm._uiState.value = DraftOnlineLobby(Failure("Opponent left the room."))
                    }
                    is ErrorState -> {
                        vm._uiState.value = DraftOnlineLobby(Failure(event.message))
                    }
                    is ClosedState -> {
                        vm._uiState.value = DraftOnlineLobby(Failure("Connection closed: ${event.reason}"))
                    }
                    ServerShutdownState -> {
                        vm._uiState.value = DraftOnlineLobby(Failure("Server is shutting down."))
                    }
                    is UnknownState -> Unit
                }
            }
            // Branch 3 (no caller) stored into an unidentified library owner's AtomicReference:
            // 3 -> {
            //     (owner as f4.B_2).c.set(value as f4.n_2)
            // }
            4 -> {
                // Branch 4 drives BingoViewModel through the same lobby steps.
                val event = value as RoomEvent
                val vm = owner as BingoViewModel
                when (event) {
                    is CreatedState -> {
                        vm.code = event.code
                        vm._uiState.value = BingoOnlineLobby(Success(event.code))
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
                        vm._uiState.value = BingoOnlineLobby(Loading)
                        vm.lobby?.cancel()
                    }
                    is StartedState -> {
                        // Stops any running pollJob before the new board loads; a null pollJob is
                        // skipped.
                        vm.pollJob?.cancel()
                        vm._uiState.value = BingoLoading
                        vm.myScore = null
                        vm.opponentScore = null
                        // All three scores start empty, so showResult needs a fresh myScore and
                        // the opponent-filled count waits for a new payload.
                        vm.lastScore = null
                        // LoadSharedBoardJob is invoked as a function inside viewModelScope; emit
                        // does not wait for it.
                        vm.viewModelScope.launch { LoadSharedBoardJob(vm)() }
                    }
                    is PayloadState -> {
                        // Non-numeric text stores null; opponentFilled is updated only while the
                        // state is BingoPlaying.
                        vm.lastScore = event.payload.toIntOrNull()
                        val ps = vm._uiState.value as? BingoPlaying
                        ps?.let { vm._uiState.value = it.copy(opponentFilled = vm.lastScore) }
                    }
                    is ResultState -> {
                        // showResult runs only if myScore is already set; otherwise the opponent's
                        // score is just kept.
                        vm.opponentScore = event.payload.toIntOrNull()
                        vm.myScore?.let { vm.showResult(it) }
                    }
                    is OpponentLeftState -> {
                        vm._uiState.value = BingoOnlineLobby(Failure("Opponent left the room."))
                    }
                    is ErrorState -> {
                        vm._uiState.value = BingoOnlineLobby(Failure(event.message))
                    }
                    is ClosedState -> {
                        vm._uiState.value = BingoOnlineLobby(Failure("Connection closed: ${event.reason}"))
                    }
                    ServerShutdownState -> {
                        vm._uiState.value = BingoOnlineLobby(Failure("Server is shutting down."))
                    }
                    is UnknownState -> Unit
                }
            }
            // Branch 5 serves CareerViewModel, which keeps the room code in careerId.
            5 -> {
                val event = value as RoomEvent
                val vm = owner as CareerViewModel
                when (event) {
                    is CreatedState -> {
                        vm.careerId = event.code
                        vm.uiState.value = CareerOnlineLobby(Success(event.code))
                    }
                    is JoinedState -> {
                        vm.careerId = event.code
                        vm.lobby?.cancel()
                    }
                    is OpponentJoinedState -> {
                        vm.lobby?.cancel()
                    }
                    is MatchedState -> {
                        vm.careerId = event.code
                        vm.uiState.value = CareerOnlineLobby(Loading)
                        vm.lobby?.cancel()
                    }
                    is StartedState -> {
                        // A start puts the model online with three rounds from index 0 and empties
                        // earlier round results and both scores, so no score from a previous match
                        // can reach reportScore.
                        vm.isOnline = true
                        vm.maxRounds = 3
                        vm.roundIndex = 0
                        vm.roundResults.clear()
                        vm.lastRoundScore = null
                        vm.opponentScore = null
                        // opponentRoundIndex stays null until the next PayloadState sets it.
                        vm.opponentRoundIndex = null
                        vm.uiState.value = GameState.Loading
                        // Loads the pool in a fixed order, then starts the first shared round.
                        vm.refresh()
                    }
                    is PayloadState -> {
                        // The opponent's round index is copied into RoundPlaying only; in other
                        // states it waits in opponentRoundIndex.
                        vm.opponentRoundIndex = event.payload.toIntOrNull()
                        val plState = vm.uiState.value as? RoundPlaying
                        plState?.let { vm.uiState.value = it.copy(opponentRoundIndex = vm.opponentRoundIndex) }
                    }
                    is ResultState -> {
                        // reportScore runs only if this side already has lastRoundScore; otherwise
                        // the opponent's score is just kept.
                        vm.opponentScore = event.payload.toIntOrNull()
                        vm.lastRoundScore?.let { vm.reportScore(it) }
                    }
                    is OpponentLeftState -> {
                        vm.uiState.value = CareerOnlineLobby(Failure("Opponent left the room."))
                    }
                    is ErrorState -> {
                        vm.uiState.value = CareerOnlineLobby(Failure(event.message))
                    }
                    is ClosedState -> {
                        vm.uiState.value = CareerOnlineLobby(Failure("Connection closed: ${event.reason}"))
                    }
                    ServerShutdownState -> {
                        vm.uiState.value = CareerOnlineLobby(Failure("Server is shutting down."))
                    }
                    is UnknownState -> Unit
                }
            }
            // The owner here is not a view model but a Ref.ObjectRef whose element receives the
            // value.
            6 -> {
                // Keeps the first value and stops the upstream flow.
                (owner as Ref.ObjectRef<Any?>).element = value
                // Passing this collector as the exception's owner marks which collector stopped
                // the flow, so the abort can be told apart from other cancellations.
                throw AbortFlowException(this)
            }
            // Branch 7 drives CoopViewModel, keeping the code as matchKey and posting states
            // through uiEvents.
            7 -> {
                val event = value as RoomEvent
                val vm = owner as CoopViewModel
                when (event) {
                    is CreatedState -> {
                        vm.matchKey = event.code
                        vm.uiEvents.value = CoopLobby(Success(event.code))
                    }
                    is JoinedState -> {
                        vm.matchKey = event.code
                        vm.lobby?.cancel()
                    }
                    is OpponentJoinedState -> {
                        vm.lobby?.cancel()
                    }
                    is MatchedState -> {
                        vm.matchKey = event.code
                        vm.uiEvents.value = CoopLobby(Loading)
                        vm.lobby?.cancel()
                    }
                    is StartedState -> {
                        // A start event only calls resetSimulation; no other fields are cleared
                        // here.
                        vm.resetSimulation()
                    }
                    is PayloadState -> {
                        // The payload is kept as raw text, not parsed; recordRun runs only if
                        // pendingMatch is already set.
                        vm.pendingSnapshot = event.payload
                        vm.pendingMatch?.let { vm.recordRun(it) }
                    }
                    is OpponentLeftState -> {
                        vm.uiEvents.value = CoopLobby(Failure("Opponent left the room."))
                    }
                    is ErrorState -> {
                        vm.uiEvents.value = CoopLobby(Failure(event.message))
                    }
                    is ClosedState -> {
                        vm.uiEvents.value = CoopLobby(Failure("Connection closed: ${event.reason}"))
                    }
                    // ResultState has no case in this branch, so it falls to else and is ignored
                    // like UnknownState.
                    ServerShutdownState -> {
                        vm.uiEvents.value = CoopLobby(Failure("Server is shutting down."))
                    }
                    else -> Unit
                }
            }
            // The last branch (no caller) set Compose ui's internal MotionDurationScaleImpl.scaleFactor
            // (WindowRecomposer's animation-scale collector, internal to its library):
            // else -> {
            //     (owner as z0.x0_2).n.i(value as Float)
            // }
            else -> throw IllegalArgumentException("No room-event branch $branch")
        }
    }
}
