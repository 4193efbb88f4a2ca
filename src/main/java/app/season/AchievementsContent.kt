package app.season

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.state.MutableState
import app.ui.ContentWrapper
import material.AppSurface
import material.AppText
import material.DimensionsLocal
import material.LocalTypography

/**
 * A nonzero variant shows a title and an "unlocked / total" caption; zero shows a top bar. The
 * achievements cast must match the variant, either MutableState<List<*>> or () -> Unit, or it
 * throws.
 */
fun achievementsContent(
    unlocked: Int,
    variant: Int,
    achievements: Any
): @Composable () -> Unit = {
    if (variant != 0) {
        Column {
            AppText.Text(
                text = "Achievements",
                style = LocalTypography.current.title
            )
            val total = (achievements as MutableState<List<*>>).value.size
            AppText.Text(
                text = "$unlocked / $total unlocked",
                style = LocalTypography.current.caption,
                color = DimensionsLocal.LOCAL_COLOR_SCHEME.current.secondary
            )
        }
    } else {
        AppSurface.TopBar(
            title = IdAndCount(unlocked, 0),
            navigationIcon = ContentWrapper(achievements as () -> Unit, 21)
        )
    }
}
