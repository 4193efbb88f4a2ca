package app.ui.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.coop.MatchResult

/** The co-op match verdict under the score (kind 3), in the outcome's [accent] colour. */
class CoopScoreContent(private val kind: Int, private val accent: Color, private val result: MatchResult) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // winner: 1 = this device won the match, 2 = the opponent, anything else a draw.
        val verdict = when (result.duel.winner) {
            1 -> "You win!"
            2 -> "Opponent wins"
            else -> "Draw"
        }
        Text(verdict, color = accent, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
    }
}
