package app.ui

import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The navigation icon of a top bar: a "←" button that calls [onBack]. [kind] tells the screen it
 * serves (15 = predictions); every kind draws the same button.
 */
class NavigationContent(private val onBack: () -> Unit, private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(onClick = onBack) {
            Text("←", style = MaterialTheme.typography.titleLarge)
        }
    }
}
