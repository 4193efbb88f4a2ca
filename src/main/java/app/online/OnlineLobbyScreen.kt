/*
 * Shows one of several lobby layouts chosen by the current LobbyStatus, which the caller owns and
 * replaces as the connection moves on. Every user action goes back out through the callbacks;
 * nothing here changes the status itself. The only state kept here is the copied flag in the room
 * view and the typed code in the idle view, and each is forgotten when its branch leaves the
 * composition.
 */
package app.online

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.navigation.ActionLambda
import app.result.Connected
import app.result.Connecting
import app.result.Failure
import app.result.Joining
import app.result.Loading
import app.result.LobbyStatus
import app.result.Searching
import app.result.Success
import app.ui.ActionHandler

/**
 * The online lobby of every online mode: create a room (its code is shown to share), join one
 * by its code, or quick-match; a failure offers a retry. [gameKey] names the mode ("coop",
 * "quiz", "bingo", "career", "guesswho"), as join links do.
 */
@Composable
fun OnlineLobbyScreen(
    status: LobbyStatus,
    onCreateRoom: () -> Unit,
    onJoinRoom: (String) -> Unit,
    onQuickMatch: () -> Unit,
    onRetry: () -> Unit,
    gameKey: String,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Play online", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
        // Success and Failure are matched by type because they carry the room code and the error
        // message; the other statuses are matched by equality.
        when (status) {
            is Success -> {
                Text("Room code", style = MaterialTheme.typography.labelMedium)
                Text(status.code, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.displaySmall)
                Text(
                    "Share the code; the game starts when your opponent joins.",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // Copy (ActionLambda variant 1: clipboard + "copied" flag) and share (ActionHandler kind 10:
                // the Android share sheet with the code and the server's join link).
                val view = LocalView.current
                val clipboard = LocalClipboardManager.current
                val context = LocalContext.current
                // Keyed on the code, so a new room starts with "Copy" again. The flag is typed
                // Any?, so the label switches only when the value equals true.
                val copied = remember(status.code) { mutableStateOf<Any?>(false) }
                // The view is not a key, so the remembered action keeps the view from the first
                // composition of this branch.
                val onCopy = remember(status, clipboard) { ActionLambda(view, clipboard, status, copied, 1) }
                // The context is not a key either; only a new status or mode rebuilds the share
                // action.
                val onShare = remember(status, gameKey) { ActionHandler(gameKey, status, context, 10) }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = { onCopy() }) { Text(if (copied.value == true) "Copied" else "Copy") }
                    Button(onClick = onShare) { Text("Share") }
                }
                // Stays up until the status leaves Success, which happens once the opponent joins.
                CircularProgressIndicator()
            }
            is Failure -> {
                Text(status.message, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
                Button(onClick = onRetry, modifier = Modifier.fillMaxWidth()) { Text("Retry") }
            }
            Connected -> {
                Button(onClick = onCreateRoom, modifier = Modifier.fillMaxWidth()) { Text("Create room") }
                Button(onClick = onQuickMatch, modifier = Modifier.fillMaxWidth()) { Text("Quick match") }
                // Keyed on the mode, so switching games clears a code typed for another one.
                val code = remember(gameKey) { mutableStateOf("") }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    OutlinedTextField(
                        value = code.value,
                        onValueChange = { code.value = it.trim().uppercase() },
                        label = { Text("Room code") },
                        singleLine = true,
                        modifier = Modifier.weight(1f),
                    )
                    // Disabled while the field is empty, so onJoinRoom never receives a blank
                    // code.
                    OutlinedButton(onClick = { onJoinRoom(code.value) }, enabled = code.value.isNotEmpty()) {
                        Text("Join")
                    }
                }
            }
            else -> {
                // Any status not named here, such as Connecting, falls back to the generic text.
                val text = when (status) {
                    Searching -> "Looking for an opponent…"
                    Joining -> "Joining the room…"
                    Loading -> "Opponent found, starting…"
                    else -> "Connecting…"
                }
                Text(text, style = MaterialTheme.typography.bodyMedium)
                CircularProgressIndicator()
            }
        }
    }
}
