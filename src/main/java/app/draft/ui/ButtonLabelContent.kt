package app.draft.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Button content lambdas that run inside the button's RowScope.
 */
object ButtonLabelContent {
    val doneButton: @Composable RowScope.() -> Unit = { Text("Done") }
    val startSoloButton: @Composable RowScope.() -> Unit = { Text("Start Solo") }
    val playOnlineButton: @Composable RowScope.() -> Unit = { Text("Play Online (3 rounds)") }
    val guessButton: @Composable RowScope.() -> Unit = { Text("Guess") }
    val continueButton: @Composable RowScope.() -> Unit = { Text("Continue") }
    val shareResultButton: @Composable RowScope.() -> Unit = { Text("Share Result") }
    /**
     * Shows the same label as doneButton.
     */
    val fallbackButton: @Composable RowScope.() -> Unit = { Text("Done") }
}
