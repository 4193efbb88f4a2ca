/*
 * Renders parts of the season screen: a column of text lines summing up one finished tournament
 * phase, and a lazy-list extension that adds one item per trade-window candidate, each drawn by
 * ListItemContent called with 2.
 */
package app.season

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import app.halloffame.ui.ListItemContent
import app.results.SeasonState

/**
 * The lines under a tournament's result headline: stars, stages won, points, the match of the
 * tournament player and the achievements it unlocked.
 */
@Composable
fun TournamentResultDetails(phase: Result) {
    val result = phase.result
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // Filled stars show rating.stars and hollow ones fill up to five; both counts are clamped
        // to 0..5, so 3 stars give three filled and two hollow, and an out-of-range value never
        // passes repeat a negative count.
        Text("\u2605".repeat(phase.rating.stars.coerceIn(0, 5)) + "\u2606".repeat((5 - phase.rating.stars).coerceIn(0, 5)), style = MaterialTheme.typography.titleMedium)
        Text("Stages won: ${result.stagesWon}", style = MaterialTheme.typography.bodyMedium)
        Text("Points: ${result.totalScored} scored, ${result.totalConceded} conceded", style = MaterialTheme.typography.bodyMedium)
        // A blank motm, which simulateTournament returns when no player was named, hides the MVP
        // line.
        if (result.motm.isNotBlank()) {
            Text("MVP: ${result.motm}", style = MaterialTheme.typography.bodyMedium)
        }
        if (phase.newAchievements.isNotEmpty()) {
            Text(
                "New achievements: ${phase.newAchievements.size}",
                color = MaterialTheme.colorScheme.tertiary,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/** One trade-window item per candidate: ListItemContent's player branch (contract buttons call onPlayerAction). */
fun LazyListScope.tradeCandidateItems(window: TradeWindow, viewModel: SeasonViewModel, seasonState: State<SeasonState?>) {
    val candidates = window.candidates
    // ListItemContent returns a function of the index, which is invoked here for each candidate
    // position.
    items(candidates.size) { index ->
        ListItemContent(candidates, viewModel, seasonState, 2)(index)
    }
}
