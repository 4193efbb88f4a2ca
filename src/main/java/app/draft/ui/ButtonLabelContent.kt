/*
 * Fixed button labels written as composable RowScope lambdas, each drawing one Text. @JvmField
 * exposes each one as a plain static field of the object, so callers can pass them straight in as
 * button content without a getter.
 */
package app.draft.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ButtonLabelContent {
    @JvmField
    val doneButton: @Composable RowScope.() -> Unit = { Text("Done") }
    @JvmField
    val startSoloButton: @Composable RowScope.() -> Unit = { Text("Start Solo") }
    @JvmField
    val playOnlineButton: @Composable RowScope.() -> Unit = { Text("Play Online (3 rounds)") }
    @JvmField
    val guessButton: @Composable RowScope.() -> Unit = { Text("Guess") }
    @JvmField
    val continueButton: @Composable RowScope.() -> Unit = { Text("Continue") }
    @JvmField
    val shareResultButton: @Composable RowScope.() -> Unit = { Text("Share Result") }
    /**
     * Draws the same text as doneButton.
     */
    @JvmField
    val fallbackButton: @Composable RowScope.() -> Unit = { Text("Done") }
}
