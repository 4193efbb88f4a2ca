package app.court.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brarebex.R

/** The contents of ButtonStyles' two shared composable lambdas. */
object ComposableSlot {
    /** SECONDARY_STYLE: the label of the error card's button, which retries. */
    @JvmField
    val buttonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.retry)) }

    /** PRIMARY_STYLE: nothing uses it, and its content is not in the tree. */
    @JvmField
    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {}
}
