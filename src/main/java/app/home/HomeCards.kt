package app.home

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Home's overview card: coach level, XP and its progress, achievements, streak and runs. */
@Composable
internal fun HomeOverviewCard(hostView: View, onClick: () -> Unit, state: State<HomeUiState>) {
    val uiState = state.value
    Card(
        onClick = {
            hostView.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            onClick()
        },
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                "Level ${uiState.level}",
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
            )
            Text("${uiState.totalXp} XP", style = MaterialTheme.typography.bodyMedium)
            LinearProgressIndicator(
                progress = { uiState.levelProgress.toFloat() },
                modifier = Modifier.fillMaxWidth(),
            )
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text("${uiState.achievementCount} achievements", style = MaterialTheme.typography.bodySmall)
                Text("Streak ${uiState.currentStreak}", style = MaterialTheme.typography.bodySmall)
                Text("${uiState.totalRuns} runs", style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** Home's card for the locked achievement nearest to done: its title and progress. */
@Composable
internal fun ClosestAchievementCard(hostView: View, onClick: () -> Unit, closest: ClosestAchievement) {
    Card(
        onClick = {
            hostView.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            onClick()
        },
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Next achievement", style = MaterialTheme.typography.labelMedium)
            Text(closest.title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            LinearProgressIndicator(
                progress = { closest.progress.toFloat() },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

private fun modeIcon(vector: ImageVector): @Composable () -> Unit = {
    Icon(vector, contentDescription = null)
}

// Icons of the eight mode buttons, in the grid's order.
internal val ModeOneIcon = modeIcon(Icons.Filled.PlayArrow)
internal val ModeTwoIcon = modeIcon(Icons.Filled.DateRange)
internal val ModeThreeIcon = modeIcon(Icons.Filled.Face)
internal val ModeFourIcon = modeIcon(Icons.Filled.Info)
internal val ModeFiveIcon = modeIcon(Icons.Filled.Star)
internal val ModeSixIcon = modeIcon(Icons.Filled.AccountCircle)
internal val ModeSevenIcon = modeIcon(Icons.Filled.Search)
internal val ModeEightIcon = modeIcon(Icons.Filled.ThumbUp)
