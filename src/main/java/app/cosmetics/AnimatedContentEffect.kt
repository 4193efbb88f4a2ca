/*
 * Renders the body of an animated content slot keyed by a Boolean target state: a text button
 * whose label comes from ButtonLabel and which is enabled only while the state is false. Its click
 * action is an ActionHandler built from the view, the content callback and the item. That action
 * is kept in the composer's remembered slot, so recompositions reuse the same instance.
 */
package app.cosmetics

import android.view.View
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.betting.ButtonLabel
import app.ui.ActionHandler
import app.util.compose.invokeComposable

class AnimatedContentEffect(
    private val view: View,
    private val content: (String) -> Unit,
    private val item: CosmeticItem,
) : (AnimatedContentScope, Boolean, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, targetState: Boolean, composer: Composer, changed: Int) {
        composer.startReplaceGroup(1525339084)
        val changedView = composer.changedInstance(view)
        val changedContent = changedView or composer.changed(content)
        // Every changed check runs each time because they are joined with non-short-circuit or,
        // and a change in any one of the three inputs marks the cached action as stale.
        val invalid = changedContent or composer.changed(item)
        // The click action is remembered and only rebuilt when one of its inputs changes.
        var onClick = composer.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
            onClick = ActionHandler(view, content, item, 17)
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        invokeComposable(composer) { TextButton(
            onClick as () -> Unit,
            Modifier,
            !targetState,
            ButtonDefaults.textShape,
            ButtonDefaults.textButtonColors(),
            null,
            null,
            ButtonDefaults.TextButtonContentPadding,
            null,
            { ButtonLabel(2, targetState)(this) },
        ) }
    }
}
