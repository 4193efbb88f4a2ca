package app.game2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Content of the game's buttons. */
internal val MenuButtons: List<@Composable RowScope.() -> Unit> = listOf<@Composable RowScope.() -> Unit>(
    { Text("Start Solo") },
    { Text("Play Online (3 rounds)") },
    { Text("Undo") },
    { Text("Submit") },
    { Text("Next") },
    { Text("Done") },
    { Text("Done") },
)
