package app.cosmetics

import android.view.View
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.betting.ButtonLabel
import app.ui.ActionHandler

class AnimatedContentEffect(
    private val view: View,
    private val content: (String) -> Unit,
    private val item: CosmeticItem,
) : @Composable AnimatedContentScope.(Boolean) -> Unit {
    @Composable
    override fun AnimatedContentScope.invoke(targetState: Boolean) {
        // The click action is remembered and only rebuilt when one of its inputs changes.
        val onClick = remember(view, content, item) { ActionHandler(view, content, item, 17) }
        // Enabled only while the item is not the active one; the label reads "Active ★" / "Select".
        TextButton(
            onClick = onClick,
            enabled = !targetState,
            content = ButtonLabel(2, targetState),
        )
    }
}
