package app.playerdetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Label shown inside the screen's back text button. */
val BackButtonLambda: @Composable RowScope.() -> Unit = { Text("Back") }
