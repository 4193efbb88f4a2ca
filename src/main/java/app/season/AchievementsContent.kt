/*
 * Builds an achievements header composable in one of two forms chosen by variant, and what
 * achievements must be depends on that choice. A nonzero variant shows a title over an "unlocked /
 * total" line and reads achievements as a MutableState holding a list. Zero shows a top app bar
 * with the unlocked count and a back button, and calls achievements as the click handler. Passing
 * the other type fails its cast when the lambda is composed.
 */
package app.season

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
fun achievementsContent(
    unlocked: Int,
    variant: Int,
    achievements: Any
): @Composable () -> Unit = {
    if (variant != 0) {
        Column {
            Text(
                text = "Achievements",
                style = MaterialTheme.typography.titleLarge
            )
            // Reading value during composition subscribes this lambda to the state, so the total
            // follows later changes to the list.
            val total = (achievements as MutableState<List<*>>).value.size
            Text(
                text = "$unlocked / $total unlocked",
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.secondary
            )
        }
    } else {
        // Title block (IdAndCount(unlocked, 0) in the minified build): the title with the unlocked
        // count; the back icon button (ContentWrapper(onBack, 21)) calls achievements as onBack.
        val onBack = achievements as () -> Unit
        TopAppBar(
            title = {
                Column {
                    Text("Achievements", style = MaterialTheme.typography.titleLarge)
                    Text("$unlocked unlocked", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.secondary)
                }
            },
            navigationIcon = {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
            }
        )
    }
}
