/*
 * Composables for the home screen: a menu button with tap feedback, a predictions header with a
 * scalable coin balance and a sparkline, a row of game-mode chips with notes, and the sparkline
 * drawn on a Canvas. The caller owns all state objects passed in. The chips write the chosen mode
 * back into selectedMode, while the header only reads the coin values.
 */
package app.home

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Canvas
import com.brarebex.R
import app.model.GameMode

@Composable
internal fun MenuItemButton(view: View, onClick: () -> Unit, item: ModeEntry) {
    // The click lambda is remembered per view and onClick, so a new one is built only when either
    // changes; feedback fires before the callback.
    FilledTonalButton(
        onClick = remember(view, onClick) {
            {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                onClick()
            }
        },
    ) {
        Text(item.label)
    }
}

@Composable
fun PredictionsContent(
    coins: State<Int>,
    coinScale: State<Float>,
    coinHistory: MutableState<List<Int>>,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("Predictions", fontWeight = FontWeight.Bold)
        // The scale is read inside the layer block, not during composition, so an animated
        // coinScale updates the drawn layer; both axes get the same factor, so 1.2 enlarges the
        // balance by a fifth.
        val scaleBlock: GraphicsLayerScope.() -> Unit = remember(coinScale) {
            {
                scaleX = coinScale.value
                scaleY = coinScale.value
            }
        }
        // The balance is shown with a c suffix, so 250 becomes 250c.
        Text(
            coins.value.toString() + "c",
            modifier = Modifier.graphicsLayer(scaleBlock),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        // A trend line needs at least two points.
        if (coinHistory.value.size > 1) {
            // Fixed at 56 by 16 dp so it fits beside the balance in the row.
            CoinSparkline(coinHistory.value, Modifier.width(56.dp).height(16.dp))
        }
    }
}

@Composable
fun GameModePicker(
    modes: List<GameMode>,
    view: View,
    selectedMode: MutableState<GameMode>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            stringResource(R.string.home_content_game_mode),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each chip is selected when its mode equals the current one; tapping gives feedback
            // and replaces the selection, which recomposes all chips and the notes below.
            items(modes) { mode ->
                FilterChip(
                    selected = selectedMode.value == mode,
                    onClick = {
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        selectedMode.value = mode
                    },
                    label = { Text(mode.name) },
                )
            }
        }
        // NONE has no description line; THREE_ON_THREE and IRONMAN each also get one extra note
        // below it.
        if (selectedMode.value != GameMode.NONE) {
            Text(
                selectedMode.value.description,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        if (selectedMode.value == GameMode.THREE_ON_THREE) {
            Text(
                stringResource(R.string.home_content_three_on_three),
                color = MaterialTheme.colorScheme.tertiary,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        if (selectedMode.value == GameMode.IRONMAN) {
            Text(
                stringResource(R.string.home_content_ironman_coop),
                color = MaterialTheme.colorScheme.tertiary,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * A small trend line of the coin balance, oldest value on the left, scaled to its own range
 * (LineChartDrawer): primary when it ends at or above its start, the error colour when below.
 */
@Composable
internal fun CoinSparkline(values: List<Int>, modifier: Modifier) {
    val rising = MaterialTheme.colorScheme.primary
    val falling = MaterialTheme.colorScheme.error
    // The draw block is rebuilt only when the values or either theme colour changes.
    Canvas(modifier, onDraw = remember(values, rising, falling) { app.betting.LineChartDrawer(values, rising, falling) })
}
