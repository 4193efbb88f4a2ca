/*
 * Chooses button text from the variant and selection: 0 gives Add or ✓, 1 gives Pick or Picked,
 * and any other value gives Select or Active ★.
 */
package app.betting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ButtonLabel(private val variant: Int, private val selected: Boolean) :
    @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope): Unit = with(scope) {
        when(variant){
            0 -> Text(if (selected) "✓" else "Add")
            1 -> Text(if (selected) "Picked" else "Pick")
            else -> Text(if (selected) "Active ★" else "Select")
        }
    }

}
