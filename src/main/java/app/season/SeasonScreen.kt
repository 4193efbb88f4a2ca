/*
 * Draws the season flow as one composable that switches on the SeasonPhase read from phaseState,
 * beneath a tournament bracket built from the season's results. The view model drives progress:
 * the result view calls showDevelopment, and the development and trade views call proceed. Only
 * the summary view hands control back to the caller through onContinue. seasonState may hold null,
 * in which case the bracket gets an empty standings list.
 */
package app.season

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.results.SeasonState
import app.quiz.ui.AppHelpers
import app.ui.LazyListLambdas
import app.ui.TournamentResultHeadline
import app.ui.animation.StaggeredFadeIn
import app.ui.animation.animatedGradientBackground
import app.ui.animation.rememberPulse
import app.ui.screens.renderTournamentSlots
import app.ui.widgets.LoadingIndicator

@Composable
fun SeasonScreen(
    tournamentRound: Int,
    viewModel: SeasonViewModel,
    seasonState: State<SeasonState?>,
    onContinue: () -> Unit,
    phaseState: State<SeasonPhase>,
) {
    Scaffold { padding ->
        Column(
            modifier = Modifier.fillMaxSize().animatedGradientBackground().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            val phase = phaseState.value

            // Tournament bracket built from the season's results list
            val tournamentIdx = (tournamentRound - 1).coerceIn(0, 2)
            // Each finished tournament adds one flag saying whether it was won, so the bracket
            // receives one entry per result.
            val standings = (seasonState.value?.results ?: emptyList()).map { it.champion }
            // The round becomes a zero-based index clamped to 0..2, so round 1 gives 0 and round 4
            // or later still gives 2; the last flag is true only while simulating or showing a
            // result.
            renderTournamentSlots(
                tournamentIdx,
                standings,
                phase is Simulating || phase is Result,
            )

            // Starting and Simulating share the loading view, which names the round as passed in
            // rather than the clamped index.
            when (phase) {
                is Starting, is Simulating -> {
                    LoadingIndicator("Simulating tournament $tournamentRound\u2026")
                }
                is Result -> {
                    val pulse = rememberPulse(1.05f, 900)
                    StaggeredFadeIn(visible = true, offset = -16) {
                        TournamentResultHeadline(phase, pulse)
                    }
                    StaggeredFadeIn(visible = true) {
                        TournamentResultDetails(phase)
                    }
                    // The label depends only on the number of results: three or more reads "See
                    // Results", and fewer or a null season reads "Continue", yet both call
                    // showDevelopment.
                    Button(
                        onClick = { viewModel.showDevelopment() },
                        shape = MaterialTheme.shapes.medium,
                    ) { Text(if ((seasonState.value?.results?.size ?: 0) >= 3) "See Results" else "Continue") }
                }
                is Summary -> {
                    // The confetti is drawn over the summary, not in its place.
                    Box {
                        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                            Text(
                                "Titles won: ${phase.summary.titlesWon} / 3",
                            )
                            val summary = phase.summary
                            val net = summary.overallRating
                            // String.repeat throws on a negative count, so net.stars must be zero
                            // or more; zero stars leaves just the word "overall".
                            Text(
                                text = "${"\u2605".repeat(net.stars)} overall",
                            )
                            Text(
                                text = buildString {
                                    append("Points: ")
                                    append(summary.totalPointsScored)
                                    append(" scored, ")
                                    append(summary.totalPointsConceded)
                                    append(" conceded")
                                },
                            )
                            val dc = MaterialTheme.colorScheme.tertiary
                            Text(
                                text = "Coins earned: ${summary.coinsEarned}",
                                color = dc,
                                fontWeight = FontWeight.SemiBold,
                            )
                            if (summary.motm.isNotBlank()) {
                                Text("Season MVP: ${summary.motm}")
                            }
                            // Unlike the other buttons, this one calls onContinue, so leaving the
                            // season flow is up to the caller rather than the view model.
                            Button(
                                onClick = onContinue,
                                modifier = Modifier.fillMaxWidth(),
                                shape = MaterialTheme.shapes.medium,
                            ) { Text("Continue") }
                        }
                        // Confetti burst
                        val confettiTrigger = rememberPulse(1.05f, 900)
                        StaggeredFadeIn(visible = true, offset = -16) {
                            // Full-size confetti burst (AppHelpers.ConfettiEffect); the trigger pulse is not needed by it.
                            AppHelpers.ConfettiEffect()
                        }
                    }
                }
                is Development -> {
                    Text(
                        "Player Development",
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // weight(1f) gives the list the height left after the title, the average line
                    // and the button, so the button stays on screen however long the list grows.
                    LazyColumn(modifier = Modifier.weight(1f)) {
                        // The result of LazyListLambdas is invoked with this list scope to fill
                        // the list.
                        LazyListLambdas(phase, 3)(this)
                    }
                    // format uses the device's default locale, so the decimal separator may be a
                    // comma; with one decimal place, 71.26 prints as 71.3 or 71,3.
                    Text(
                        "Squad avg: " +
                            "${"%.1f".format(phase.summary.avgRatingBefore)} -> ${"%.1f".format(phase.summary.avgRatingAfter)}",
                    )
                    Button(
                        onClick = { viewModel.proceed(0) },
                        modifier = Modifier.fillMaxWidth(),
                        shape = MaterialTheme.shapes.medium,
                    ) { Text("Continue") }
                }
                is TradeWindow -> {
                    // The header shows the TradeWindow values unchanged; DraftPoolLoader sets
                    // tradesAllowed to 0 in IRONMAN and 2 otherwise, so it can read 0/0.
                    Text(
                        "Trade Window — budget: ${phase.budget}M, trades ${phase.tradesUsed}/${phase.tradesAllowed}",
                        style = MaterialTheme.typography.titleMedium,
                    )
                    LazyColumn(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Rows come from tradeCandidateItems in this list scope; DraftPoolLoader
                        // caps the candidates at 12, or 14 with SCOUT_1.
                        tradeCandidateItems(phase, viewModel, seasonState)
                    }
                    // Leaving the trade window calls proceed with null, while the development view
                    // passes 0.
                    Button(
                        onClick = { viewModel.proceed(null) },
                        modifier = Modifier.fillMaxWidth(),
                        shape = MaterialTheme.shapes.medium,
                    ) { Text("Done trading") }
                }
            }
        }
    }
}
