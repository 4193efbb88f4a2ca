/*
 * Renders the end-of-match summary screen from a MatchSummary: a star rating with the score, a
 * win/loss tally, stage and point totals, rewards, any unlocked achievements, an optional league
 * table, the match list, and Share, Continue and Restart buttons. Every figure comes from the
 * summary itself, except rating and matchCount, which the caller owns as state. Because their
 * intValue is read during composition, changing them recomposes the stars and the match-list
 * reveal. The caller-owned progress animatable shifts the whole column vertically while it is away
 * from zero. The Continue and Restart callbacks are queued through view.post instead of running
 * inside the click.
 */
package app.league.ui

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.achievement.AchievementBadge
import app.achievement.hintBanner
import app.court.ui.TeamBadge
import app.summary.MatchSummary
import app.theme.AppColors
import app.ui.animation.StaggeredFadeIn
import app.ui.components.screenBackground

@Composable
fun MatchSummaryScreen(
    padding: PaddingValues,
    match: MatchSummary,
    isFinal: Boolean,
    progress: Animatable<Float, AnimationVector1D>,
    view: View,
    title: String,
    rating: MutableIntState,
    matchCount: MutableIntState,
    onContinue: () -> Unit,
    onRestart: () -> Unit
) {
    val context = LocalContext.current
    // Only strict results are counted, so tied entries land in neither tally: scores of 11–7, 9–11
    // and 10–10 give 1W 1L out of three matches.
    val wins = match.result.matches.count { it.pointsFor > it.pointsAgainst }
    val losses = match.result.matches.count { it.pointsFor < it.pointsAgainst }

    // The Box stacks its children, so the banner and the column overlap, and the column is drawn
    // over the banner.
    Box(modifier = Modifier.fillMaxSize()) {
        // The banner appears only when the summary carries a hint and this is not the final
        // summary.
        if (match.hint && !isFinal) {
            hintBanner()
        }

        // Scaffold insets are applied first, then a fixed 16dp margin inside them.
        var columnModifier = Modifier.fillMaxSize().screenBackground()
            .padding(padding)
            .padding(16.dp)
        // The layer is only added while the animation is away from its rest value
        if (progress.value != 0f) {
            // The value is used directly as translationY in pixels, so 120f draws the column 120px
            // lower. The check above reads progress.value during composition, so the screen
            // recomposes while the animatable runs.
            columnModifier = columnModifier.graphicsLayer { translationY = progress.value }
        }

        Column(modifier = columnModifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row {
                // Indices below rating.intValue are filled, so a rating of 3 fills stars 0–2. A
                // rating of 5 or more fills all five, and zero or less fills none.
                repeat(5) { i ->
                    val filled = i < rating.intValue
                    // Each star eases its scale between 0.6 and 1 on an underdamped spring
                    // (damping 0.5), so a star that becomes filled overshoots before settling. The
                    // per-index label keeps the five animations apart.
                    val starScale = animateFloatAsState(
                        targetValue = if (filled) 1f else 0.6f,
                        animationSpec = spring(dampingRatio = 0.5f),
                        label = "star$i"
                    )
                    Text(
                        if (filled) "★" else "☆",
                        modifier = Modifier.graphicsLayer {
                            scaleX = starScale.value
                            scaleY = starScale.value
                        },
                        color = if (filled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
                        style = MaterialTheme.typography.headlineMedium
                    )
                }
                // The score is formatted with the default locale, so 3.456 shows as " (3.46)" or "
                // (3,46)" depending on the device.
                Text(
                    " (${String.format("%.2f", match.performance.score)})",
                    modifier = Modifier.padding(top = 8.dp),
                    style = MaterialTheme.typography.titleMedium
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    "${wins}W",
                    color = AppColors.win,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    "${losses}L",
                    color = AppColors.loss,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            // The denominator is the same matches list that the win and loss counts are taken
            // from.
            Text("Stages won: ${match.result.stagesWon} / ${match.result.matches.size}")
            Text("Points: ${match.result.totalScored} scored, ${match.result.totalConceded} conceded")
            Text(
                "+${match.xp} XP · +${match.coins} coins",
                color = MaterialTheme.colorScheme.tertiary,
                fontWeight = FontWeight.Bold
            )

            if (match.achievements.isNotEmpty()) {
                Text(
                    "Achievements Unlocked!",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // toList gives a fixed order, so each badge receives its position in that list
                    // as its index.
                    match.achievements.toList().forEachIndexed { index, achievement ->
                        AchievementBadge(achievement, index)
                    }
                }
            }

            if (match.result.leagueTable.isNotEmpty()) {
                Text(
                    "League Table",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                // The header widths (20dp, weighted, 24dp, 24dp, 32dp) match those of the data
                // rows below, which keeps the columns aligned.
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text("#", modifier = Modifier.width(20.dp), style = MaterialTheme.typography.labelSmall)
                    Text("Team", modifier = Modifier.weight(1f), style = MaterialTheme.typography.labelSmall)
                    Text("W", modifier = Modifier.width(24.dp), style = MaterialTheme.typography.labelSmall)
                    Text("L", modifier = Modifier.width(24.dp), style = MaterialTheme.typography.labelSmall)
                    Text("Pts", modifier = Modifier.width(32.dp), style = MaterialTheme.typography.labelSmall)
                }
                HorizontalDivider()
                // Rank is list position plus one, so the table appears in the order it arrives and
                // is not sorted here.
                match.result.leagueTable.forEachIndexed { i, e ->
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text(
                            "${i + 1}",
                            modifier = Modifier.width(20.dp),
                            style = MaterialTheme.typography.bodySmall
                        )
                        Row(
                            modifier = Modifier.weight(1f),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            TeamBadge(e.team, 14f)
                            Text(e.team, style = MaterialTheme.typography.bodySmall)
                        }
                        Text(
                            "${e.won}",
                            modifier = Modifier.width(24.dp),
                            style = MaterialTheme.typography.bodySmall
                        )
                        Text(
                            "${e.lost}",
                            modifier = Modifier.width(24.dp),
                            style = MaterialTheme.typography.bodySmall
                        )
                        // Points are derived as two per win, and losses subtract nothing: 4 won
                        // and 3 lost shows 8.
                        Text(
                            "${e.won * 2}",
                            modifier = Modifier.width(32.dp),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }

            Text(
                "Matches:",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            // The flag passed to StaggeredFadeIn stays false until matchCount.intValue is at least
            // 1. Because the value is read here, raising matchCount recomposes this call.
            StaggeredFadeIn(matchCount.intValue >= 1, 16) {
                MatchList(match)
            }

            // The key list holds every input that shareSummary receives. The lambda is therefore
            // rebuilt when any of them changes, and otherwise the same instance is handed to the
            // Button on each recomposition.
            val shareAction = remember(view, match, title, wins, losses, context) {
                { shareSummary(view, match, title, wins, losses, context) }
            }
            Button(
                onClick = shareAction,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Share")
            }

            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The explicit function type makes remember return the lambda itself. view.post
                // queues onContinue on the view's message queue, so it runs after the current
                // click dispatch returns rather than during it.
                val continueAction = remember<() -> Unit>(view, onContinue) {
                    { view.post { onContinue() } }
                }
                Button(
                    onClick = continueAction,
                    modifier = Modifier.weight(1f)
                ) {
                    Text("Continue")
                }

                // Restart is deferred through view.post in the same way as Continue and is keyed
                // only on the view and its callback.
                val restartAction = remember<() -> Unit>(view, onRestart) {
                    { view.post { onRestart() } }
                }
                OutlinedButton(
                    onClick = restartAction,
                    modifier = Modifier.weight(1f)
                ) {
                    Text("Restart")
                }
            }
        }
    }
}
