/*
 * Renders a settled bet as a padded, full-width row with its description on the left and a signed
 * coin delta on the right. The match-bet and player-prop variants differ only in how the left
 * label is built. Both show a win as net profit and a loss as the lost stake, colored primary or
 * error.
 */
package app.betting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.results.Bet
import app.results.PlayerPropBet
import kotlin.math.roundToInt

/**
 * Bet label followed by a colored `+<gain>c` / `-<stake>c` delta. Primary color on a win, error color on a loss.
 */
@Composable
fun ScoreDeltaBadge(bet: Bet, won: Boolean) {
    Row(
        Modifier.padding(10.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(bet.type.label, style = MaterialTheme.typography.bodySmall)
        // A win shows net profit, not payout. For example, stake 100 at odds 1.85 rounds to 185,
        // and subtracting the 100 stake gives "+85c". The same bet lost shows "-100c".
        val text = if (won) "+${(bet.stake * bet.odds).roundToInt() - bet.stake}c" else "-${bet.stake}c"
        val color = if (won) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error
        Text(text, color = color, fontWeight = FontWeight.Bold)
    }
}

/**
 * Player prop line ("name Over/Under line") followed by the same colored delta as [ScoreDeltaBadge].
 */
@Composable
fun SideBetDeltaBadge(sideBet: PlayerPropBet, won: Boolean) {
    Row(
        Modifier.padding(10.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label reads like "Name Over 24.5" when over is true, and uses Under otherwise.
        Text(
            "${sideBet.playerName} ${if (sideBet.over) "Over" else "Under"} ${sideBet.line}",
            style = MaterialTheme.typography.bodySmall,
        )
        // This uses the same delta rule as the match badge, so a change to the payout formula must
        // be made in both places.
        val text = if (won) "+${(sideBet.stake * sideBet.odds).roundToInt() - sideBet.stake}c" else "-${sideBet.stake}c"
        val color = if (won) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error
        Text(text, color = color, fontWeight = FontWeight.Bold)
    }
}
