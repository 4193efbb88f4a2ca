package app.actions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Icon contents of text buttons. */
object ActionIcons {
    /** SeasonScreenLambda case 1: the button that sets its state to true. */
    val viewActionIcon: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Check, contentDescription = null)
    }
}
