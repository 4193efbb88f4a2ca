package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.multiplayer.state.PendingJoinState
import app.result.Connected
import app.result.LobbyStatus

/**
 * The join-link session of a mode screen: when the pending join link (PendingJoinState) names
 * [gameKey], its room code is taken once (the pending pair is cleared, so coming back to the screen
 * doesn't join again), [onStart] starts the mode online, and the code is returned for the screen to
 * join once its lobby is connected. Null while no link for this mode was taken.
 */
@Composable
fun rememberScreenSession(gameKey: String, onStart: () -> Unit): String? {
    val session = remember(gameKey) { mutableStateOf<String?>(null) }
    val pendingGame = PendingJoinState.pendingGame.value
    val pendingCode = PendingJoinState.pendingCode.value
    LaunchedEffect(gameKey, pendingGame, pendingCode) {
        if (pendingGame == gameKey && !pendingCode.isNullOrBlank()) {
            PendingJoinState.pendingGame.value = null
            PendingJoinState.pendingCode.value = null
            session.value = pendingCode
            onStart()
        }
    }
    return session.value
}

/**
 * The join link of a mode screen whose lobby reads [lobby]: takes the link's room code
 * ([rememberScreenSession]), starts the mode online ([onStart]) and joins the room ([onJoin]) once,
 * when the lobby is connected (as the quiz's NameSubmitCoroutine does).
 */
@Composable
fun JoinLinkEffect(gameKey: String, lobby: LobbyStatus?, onStart: () -> Unit, onJoin: (String) -> Unit) {
    val code = rememberScreenSession(gameKey, onStart)
    val submitted = remember(code) { mutableStateOf(false) }
    LaunchedEffect(code, lobby) {
        if (code != null && !submitted.value && lobby == Connected) {
            submitted.value = true
            onJoin(code)
        }
    }
}
