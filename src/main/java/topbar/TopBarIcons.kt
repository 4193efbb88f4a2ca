package topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Content of the halloffame top-bar action button (the icon itself is not evident; a refresh icon stands in). */
object TopBarIcons {
    val actionIcon: @Composable RowScope.() -> Unit = { Icon(Icons.Filled.Refresh, contentDescription = null) }
}
