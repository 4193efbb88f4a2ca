/*
 * Shows the end-of-match card: a "Final" caption, the score as ai then ho, and a label for the
 * match's stage. The score and stage are tinted with the accent colour. Reading the State values
 * here makes the score text recompose when they change.
 */
package app.betting

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun FinalScoreCard(accent: Color, doCoroutine: Reveal, ai: State<Int>, ho: State<Int>) {
    Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("Final", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
        Text(
            "${ai.value} - ${ho.value}",
            color = accent,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.displaySmall
        )
        // Stages outside 1 to 7, such as 0 or 9, are not rejected; they fall back to "Stage n".
        Text(stageLabel(doCoroutine.match.stage), color = accent, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
    }
}

// Stages 1-3 are the group games, 4-7 the knockout rounds (see app.results.simulateTournament).
private fun stageLabel(stage: Int): String = when (stage) {
    in 1..3 -> "Group game $stage"
    4 -> "Round of 16"
    5 -> "Quarter-final"
    6 -> "Semi-final"
    // Stage 7 prints "Final", the same word as the caption above the score.
    7 -> "Final"
    else -> "Stage $stage"
}
