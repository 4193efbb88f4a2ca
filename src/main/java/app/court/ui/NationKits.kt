package app.court.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object NationKits {
    /**
     * Round badge for a national team. The tree has the round-flag drawing (CrossFlagStyle styles)
     * but no table from nation to flag, so the badge shows the name's initials, clipped round.
     */
    @JvmStatic
    @JvmName("showNationality")
    @Composable
    fun showNationality(name: String, size: Float, color: Color? = null) {
        Box(Modifier.size(size.dp).clip(CircleShape)) {
            TeamBadge(name, size, color)
        }
    }
}
