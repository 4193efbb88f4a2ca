package app.league.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.rundetail.MatchRow
import app.summary.MatchSummary

/** The campaign's matches, one line each, in played order. */
@Composable
fun MatchList(summary: MatchSummary) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        summary.result.matches.forEach { MatchRow(it) }
    }
}

/** Shares the summary as plain text through the system chooser (haptic first, like the other share buttons). */
fun shareSummary(view: View, summary: MatchSummary, title: String, wins: Int, losses: Int, context: Context) {
    view.performHapticFeedback(4)
    val result = summary.result
    val text = buildString {
        append(title).append('\n')
        append("★".repeat(summary.performance.stars)).append(" (").append(String.format("%.2f", summary.performance.score)).append(")\n")
        append("${wins}W ${losses}L · Stages won: ${result.stagesWon} / ${result.matches.size}\n")
        append("Points: ${result.totalScored} scored, ${result.totalConceded} conceded")
    }
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(intent, null))
}
