package app.rundetail

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.results.MatchResult

/**
 * One match of a run: "vs Hawks: 98-95 (2OT) — WIN" (the same line RunItemRenderer's view 1
 * draws in its decompiled list form).
 */
@Composable
fun MatchRow(match: MatchResult) {
    val overtime = if (match.wentToOvertime) " (${match.otPeriods}OT)" else ""
    Text(
        "vs ${match.opponentName}: ${match.pointsFor}-${match.pointsAgainst}$overtime \u2014 ${match.outcome.name}",
        style = MaterialTheme.typography.bodyMedium,
    )
}
