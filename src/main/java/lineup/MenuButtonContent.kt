/*
 * Draws the inside of a home mode button as a row-scoped composable lambda: the entry's icon, a 6
 * dp gap and then its label. invoke passes the composer to invokeComposable, which runs Content.
 */
package lineup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.home.ModeEntry
import app.util.compose.invokeComposable

/** Content of a home mode button (ComposeSupport.MenuTile): the entry's icon, then its label on one line. */
internal class MenuButtonContent(private val item: ModeEntry, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        invokeComposable(composer) { Content() }
    }

    @Composable
    private fun Content() {
        // The icon is itself composable and is drawn first, at the start of the row.
        item.icon()
        Spacer(Modifier.width(6.dp))
        // The label is kept to one line and ends with an ellipsis, so a long label cannot wrap and
        // grow the button.
        Text(
            item.label,
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
