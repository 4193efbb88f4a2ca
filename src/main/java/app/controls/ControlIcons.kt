package app.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Icon contents of control buttons. */
object ControlIcons {
    /** SeasonScreenLambda's else case: the button that hands its state to a callback. */
    val stateActionIcon: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.PlayArrow, contentDescription = null)
    }
}
