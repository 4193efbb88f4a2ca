package app.navigation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.court.ui.LiveStats
import app.court.ui.ScoreDisplay
import app.court.ui.ScoreEventContent
import app.court.ui.ShotZoneBar
import app.court.ui.SimTickState
import app.court.ui.StatsBreakdown
import app.court.ui.TeamScoreHeader
import app.court.ui.renderCourtScore
import app.court.ui.replayEvents
import app.court.ui.showRecentEvents
import app.league.ui.MatchSummaryScreen
import app.model.Achievement
import app.prefs.PrefKeys
import app.summary.MatchSummary
import finishrun.FinishRunViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * Route content 18, "simulating": the campaign's matches replayed one after another on the court
 * (replayEvents ticks: header, score, court, stats, shot zones, recent plays, latest play). Once the
 * last match has finished and the run is saved, "result" replaces it (DetailRouteAction 2 pops
 * "simulating", so Back from the result does not return to the replay).
 */
@Composable
internal fun SimulatingRoute(viewModel: FinishRunViewModel, navController: NavHostController) {
    val uiState = viewModel.uiState.collectAsState()
    val result = uiState.value.result
    val teamName = PrefKeys.getDisplaySettings(LocalContext.current).collectAsState(initial = "Dream Five")
    val matchIndex = remember { mutableIntStateOf(0) }
    val tick = remember { mutableStateOf<SimTickState?>(null) }
    val onFinished = remember(navController) { DetailRouteAction(navController, 2) }
    LaunchedEffect(result) {
        if (result == null) return@LaunchedEffect
        result.matches.forEachIndexed { i, match ->
            matchIndex.intValue = i
            replayEvents(match, 1f, autoPlay = false, isPaused = { false }) { tick.value = it }
            // The final score stays up a moment before the next match.
            delay(800)
        }
        viewModel.uiState.first { it.finish != null }
        onFinished(Unit)
    }
    Scaffold { padding ->
        val match = result?.matches?.getOrNull(matchIndex.intValue)
        if (match == null) {
            // Until the tournament is simulated.
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            return@Scaffold
        }
        val state = tick.value
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            TeamScoreHeader(state, teamName.value, match.opponentName)
            ScoreDisplay(state, teamName.value, match.opponentName)
            renderCourtScore(state, teamName.value, match.opponentName, Modifier.fillMaxWidth().height(150.dp))
            StatsBreakdown(state?.stats ?: LiveStats())
            ShotZoneBar(state, teamName.value, match.opponentName)
            showRecentEvents(state)
            AnimatedContent(targetState = state?.event, label = "latestEvent") { event ->
                ScoreEventContent(event)
            }
        }
    }
}

/**
 * Route content 19, "result": the campaign summary (MatchSummaryScreen) of the saved run: stars
 * filling one by one, the matches fading in, XP, coins and new achievements from RunFinisher.
 * Continue and Restart both return home (NavigateHomeAction 14 and 15, popping up to "home").
 */
@Composable
internal fun ResultRoute(viewModel: FinishRunViewModel, navController: NavHostController) {
    val uiState = viewModel.uiState.collectAsState().value
    val result = uiState.result
    val rating = uiState.rating
    val finish = uiState.finish
    val view = LocalView.current
    val teamName = PrefKeys.getDisplaySettings(LocalContext.current).collectAsState(initial = "Dream Five")
    // The summary slides up into place (translationY in pixels).
    val progress = remember { Animatable(48f) }
    val stars = remember { mutableIntStateOf(0) }
    val matchCount = remember { mutableIntStateOf(0) }
    val onContinue = remember(navController) { NavigateHomeAction(navController, 14) }
    val onRestart = remember(navController) { NavigateHomeAction(navController, 15) }
    LaunchedEffect(rating, result) {
        if (rating == null || result == null) return@LaunchedEffect
        progress.animateTo(0f, tween(300))
        while (stars.intValue < rating.stars) {
            delay(150)
            stars.intValue += 1
        }
        matchCount.intValue = result.matches.size
    }
    Scaffold { padding ->
        if (result == null || rating == null || finish == null) {
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            return@Scaffold
        }
        // Achievement names that no longer match an Achievement are skipped.
        val achievements = remember(finish) {
            finish.newAchievements.mapNotNull { name -> runCatching { Achievement.valueOf(name) }.getOrNull() }.toSet()
        }
        val summary = MatchSummary(result, rating, finish.xpEarned, finish.coinsEarned, achievements)
        MatchSummaryScreen(
            padding, summary, true, progress, view, teamName.value, stars, matchCount,
            { onContinue() }, { onRestart() },
        )
    }
}
