/*
 * Wraps the two delta badges in a full-width Surface with 8 dp rounded corners, tinted
 * primaryContainer on a win and errorContainer on a loss. One wrapper takes a match Bet and the
 * other a PlayerPropBet. Both pass the same won flag inward, so the background and the inner text
 * color always agree.
 */
package app.betting

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.results.Bet
import app.results.PlayerPropBet

/** Rounded surface around [ScoreDeltaBadge], tinted by the outcome. */
@Composable
fun AnimatedBetBadge(bet: Bet, won: Boolean) {
    // The same won flag also picks the inner badge's primary or error text color.
    val bg = if (won) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.errorContainer
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = bg,
    ) {
        ScoreDeltaBadge(bet, won)
    }
}

/** Rounded surface around [SideBetDeltaBadge], tinted by the outcome. */
@Composable
fun AnimatedBadge(sideBet: PlayerPropBet, won: Boolean) {
    val bg = if (won) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.errorContainer
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = bg,
    ) {
        SideBetDeltaBadge(sideBet, won)
    }
}
