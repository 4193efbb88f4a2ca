package items

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.cosmetics.AnimatedContentEffect
import app.cosmetics.CosmeticItem
import app.cosmetics.FadeContentTransition

/** One cosmetics section: [title], then one row per item (label, description, select button). */
object ItemSection {
    @JvmStatic
    @Composable
    fun showItems(index: Int, title: String, items: List<CosmeticItem>, onSelect: (String) -> Unit) {
        val view = LocalView.current
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            for (item in items) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(item.label, style = MaterialTheme.typography.bodyLarge)
                        Text(item.description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    val effect = AnimatedContentEffect(view, onSelect, item)
                    AnimatedContent(targetState = item.active, transitionSpec = FadeContentTransition(false), label = "item$index") {
                        effect(this, it, currentComposer, 0)
                    }
                }
            }
        }
    }
}
