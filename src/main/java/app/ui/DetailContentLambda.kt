/*
 * Renders one state of an animated content switch for the draft detail, where the boolean in the
 * incoming pair picks between a centred progress spinner and the team view. The team view reads
 * the current squad from the captured DraftState and shows a formatted team and year header. The
 * list body goes to LazyListBuilder along with the click callback, border, view and view model
 * given at construction. The column's layer is driven by the shared Animatable through
 * GraphicsLayerStateBlock.
 */
package app.ui

import android.view.View
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.DraftState
import app.model.Player
import com.brarebex.R

/** Content of the selection detail: a spinner while loading, otherwise the team header and card list. */
class DetailContentLambda(
    val animatable: Animatable<Float, AnimationVector1D>,
    val selection: DraftState,
    val onClick: (Player) -> Unit,
    val border: BorderStroke?,
    val view: View,
    val viewModel: SquadViewModel,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, destruct: Pair<Boolean, *>) {
        // Only the first element of the pair is read, so its second value never changes what is
        // drawn.
        if (destruct.first) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator(
                    color = MaterialTheme.colorScheme.primary,
                )
            }
        } else {
            // The block runs when the layer is drawn, so any animation value
            // GraphicsLayerStateBlock reads there updates the column without recomposing the
            // content.
            Column(
                modifier = Modifier.graphicsLayer { GraphicsLayerStateBlock(animatable, 0)(this) },
            ) {
                val squad: DraftState = selection
                val team = squad.currentSquad
                // With no current squad the format gets the arguments "—" and "", while a team
                // with year 2004 passes its name and "2004".
                val teamName: String = team?.name ?: "—"
                val years: String = team?.year?.toString() ?: ""
                Text(
                    text = stringResource(R.string.player_team_years_format, teamName, years),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
                // Cards are spaced 8dp apart, and LazyListBuilder emits the items from the same
                // squad that fed the header.
                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    LazyListBuilder(squad, onClick, border, view, viewModel)(this)
                }
            }
        }
    }
}
