/*
 * Holds the contents of the bingo screens' buttons as composable lambdas with a RowScope receiver,
 * which matches the content slot of Material3 buttons. Each lambda draws one fixed Text; doneAlt
 * repeats done's text and okAlt repeats ok's.
 */
package app.game.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Text content for the buttons of the bingo screens.
internal object ButtonLabels {
    val submit: @Composable RowScope.() -> Unit = { Text("Submit") }
    val cancel: @Composable RowScope.() -> Unit = { Text("Cancel") }
    val done: @Composable RowScope.() -> Unit = { Text("Done") }
    val doneAlt: @Composable RowScope.() -> Unit = { Text("Done") }
    val startSolo: @Composable RowScope.() -> Unit = { Text("Start Solo") }
    val playOnline: @Composable RowScope.() -> Unit = { Text("Play Online") }
    val giveUp: @Composable RowScope.() -> Unit = { Text("Give Up") }
    val ok: @Composable RowScope.() -> Unit = { Text("OK") }
    val viewRadar: @Composable RowScope.() -> Unit = { Text("View Radar") }
    val okAlt: @Composable RowScope.() -> Unit = { Text("OK") }
}
