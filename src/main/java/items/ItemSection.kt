package items

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.accessibility.isReducedMotionEnabled
import app.cosmetics.AnimatedContentEffect
import app.cosmetics.CosmeticItem
import app.cosmetics.FadeContentTransition

/**
 * One cosmetics section: [title], then a row of item cards (label, description, and the select
 * button, which only unlocked items have; a locked item shows "Locked"). The sections sit in a
 * column that does not scroll, so each section's items scroll sideways. [index] (0-3, the same as
 * the section's SkinSelectCallback kind) labels the button's animation.
 */
object ItemSection {
    @JvmStatic
    @Composable
    fun showItems(index: Int, title: String, items: List<CosmeticItem>, onSelect: (String) -> Unit) {
        val view = LocalView.current
        // With animations off the button swaps at once.
        val reduceMotion = isReducedMotionEnabled()
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(items, key = { it.id }) { item ->
                    Card(Modifier.width(150.dp)) {
                        Column(Modifier.padding(12.dp)) {
                            Text(item.label, style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.SemiBold)
                            Text(item.description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant, minLines = 2, maxLines = 2)
                            if (item.unlocked) {
                                val effect = AnimatedContentEffect(view, onSelect, item)
                                AnimatedContent(targetState = item.active, transitionSpec = FadeContentTransition(reduceMotion), label = "item$index") {
                                    effect(this, it, currentComposer, 0)
                                }
                            } else {
                                Text("Locked", Modifier.padding(vertical = 12.dp), style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.outline)
                            }
                        }
                    }
                }
            }
        }
    }
}
