/*
 * Draws the hint button text and a column of mission cards from one shared State. Its value is
 * read as a coin count in one composable and as a mission list in the other. The free flag
 * switches the label to a free hint and turns the progress animation off with a zero-length tween.
 * Each mission's clamped progress ratio is animated and passed with the mission into
 * ScreenContentLambda, which draws the card body.
 */
package app.game

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import app.halloffame.ui.ScreenContentLambda
import app.missions.MissionProgress
import app.ui.animation.staggeredEntrance

/** Hint button label and the mission progress list. */
class HintPanelContent(
    private val kind: Int,
    private val missions: State<Any?>,
    private val free: Boolean,
) {

    @Composable
    fun ButtonLabel() {
        // Example: with free false and a value of 35, this reads "Buy hint (20 coins · you have
        // 35)".
        Text(
            text = if (free) "Free hint"
            else "Buy hint (20 coins \u00b7 you have ${missions.value as Int})",
        )
    }

    @Composable
    fun MissionList(padding: PaddingValues) {
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            (missions.value as List<MissionProgress>).forEachIndexed { index, mission ->
                // A target below 1 is treated as 1 so the ratio stays defined
                val target = mission.mission.target.toFloat().coerceAtLeast(1f)
                // Example: current 3 of target 5 animates to 0.6, and current 7 of 5 clamps to 1.
                val animatedProgress = animateFloatAsState(
                    targetValue = (mission.current / target).coerceIn(0f, 1f),
                    animationSpec = tween(if (free) 0 else 500),
                    label = "mission-progress",
                )
                Card(modifier = Modifier.staggeredEntrance(index, 60)) {
                    // The weekly-mission card body (kind 2), a decompiled ColumnScope content lambda.
                    ScreenContentLambda(mission, 2, animatedProgress)(this, currentComposer, 0)
                }
            }
        }
    }
}
