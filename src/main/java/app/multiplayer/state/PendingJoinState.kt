package app.multiplayer.state

import androidx.compose.runtime.mutableStateOf

/** The game and room code of a swish16://join link, held until the navigation root acts on it. */
object PendingJoinState {
    val pendingGame = mutableStateOf<String?>(null)
    val pendingCode = mutableStateOf<String?>(null)
}
