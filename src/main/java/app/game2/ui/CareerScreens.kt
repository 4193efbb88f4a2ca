package app.game2.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import app.accessibility.isReducedMotionEnabled
import app.game2.CareerViewModel
import app.game2.cardHaptic
import app.game2.flashFeedback
import app.game2.Finished
import app.game2.MenuButtons
import app.game2.OnlineFinished
import app.game2.RoundPlaying
import app.game2.RoundResultPhase
import app.game2.StateAction
import app.betting.ContentLambda
import app.home.BundleResult
import app.model.League
import app.model.PlayerTier
import app.navigation.ActionLambda
import app.radar.difficultySection
import app.radar.tournamentSection

/** Setup: best score, rounds, tier and league; [onSelect] starts solo, [onStart] online. */
@Composable
fun CareerSetupScreen(best: Int, onSelect: (Int, PlayerTier, League?) -> Unit, onStart: () -> Unit) {
    val rounds = remember { mutableStateOf(5) }
    val tier = remember { mutableStateOf(PlayerTier.Pro) }
    val league = remember { mutableStateOf<League?>(null) }
    if (best > 0) Text("Best: $best", style = MaterialTheme.typography.labelLarge)
    Text("Rounds")
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The round counts offered are not in the tree: 5 (the view model's default) and 10 are a guess.
        for (count in listOf(5, 10)) {
            if (count == rounds.value) {
                Button(onClick = { rounds.value = count }) { Text("$count") }
            } else {
                OutlinedButton(onClick = { rounds.value = count }) { Text("$count") }
            }
        }
    }
    val selectedLeague = league.value
    tournamentSection(if (selectedLeague != null) setOf(selectedLeague) else emptySet(), { league.value = it })
    difficultySection(tier.value, { tier.value = it })
    // The tap sound, then the rounds, tier and league go to the solo start (ActionLambda's last variant).
    val onSolo = remember(onSelect) { ActionLambda(onSelect, rounds, tier, league, 3) }
    Button(onClick = { onSolo() }, modifier = Modifier.fillMaxWidth(), content = MenuButtons[0])
    OutlinedButton(onClick = onStart, modifier = Modifier.fillMaxWidth(), content = MenuButtons[1])
}

/**
 * A round: the player and his career teams, to pick in order. [callback] comes from the route
 * (GameScreenContent's 3rd slot); its use is not evident, so it is unused.
 */
@Composable
fun RoundPlayingScreen(state: RoundPlaying, viewModel: CareerViewModel, callback: (Any?) -> Unit) {
    val view = LocalView.current
    Text("Round ${state.roundIndex + 1}/${state.totalRounds}", style = MaterialTheme.typography.labelLarge)
    state.opponentRoundIndex?.let { Text("Opponent: round ${it + 1}") }
    Text(state.playerName, style = MaterialTheme.typography.titleLarge)
    state.position?.let { Text(it.toString()) }
    // One card per team (betting ContentLambda's last kind): its background animates once picked.
    LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items(state.shuffledTeams.size) { index ->
            ContentLambda(state.shuffledTeams, state, view, viewModel, 3).invoke(this, index, currentComposer, 0)
        }
    }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedButton(onClick = remember(viewModel) { StateAction(viewModel, 3) }, content = MenuButtons[2])
        // The round check is BundleResult kind 6 (the tap on a full pick list).
        Button(onClick = remember(view, viewModel) { BundleResult(view, 6, viewModel) }, enabled = state.picked.size == state.shuffledTeams.size, content = MenuButtons[3])
    }
}

/** After a round: right or wrong, the correct order beside the player's. */
@Composable
fun RoundResultScreen(state: RoundResultPhase, viewModel: CareerViewModel) {
    val view = LocalView.current
    val reduceMotion = isReducedMotionEnabled()
    // The verdict scales in from 0.8 (1.0 under reduced motion), then a haptic tells right from wrong.
    val scale = remember(state) { Animatable(if (reduceMotion) 1f else 0.8f) }
    LaunchedEffect(state) { flashFeedback(reduceMotion, scale, state, view) }
    Text("Round ${state.roundIndex + 1}/${state.totalRounds}", style = MaterialTheme.typography.labelLarge)
    Text(state.playerName, style = MaterialTheme.typography.titleLarge)
    Text(if (state.correct) "Correct!" else "Wrong order", Modifier.graphicsLayer(scaleX = scale.value, scaleY = scale.value),
        color = if (state.correct) MaterialTheme.colorScheme.tertiary else MaterialTheme.colorScheme.error)
    Text("Correct: " + state.correctOrder.joinToString(" → "))
    Text("Yours: " + state.yourOrder.joinToString(" → "))
    Button(onClick = remember(viewModel) { StateAction(viewModel, 4) }, modifier = Modifier.fillMaxWidth(), content = MenuButtons[4])
}

/** End of a solo career game: score out of the rounds, one line per round. */
@Composable
fun CareerFinishedScreen(state: Finished, viewModel: CareerViewModel) {
    val view = LocalView.current
    val reduceMotion = isReducedMotionEnabled()
    // The score springs to full size, then a haptic (cardHaptic: which screen used it is a guess).
    val scale = remember { Animatable(if (reduceMotion) 1f else 0.8f) }
    LaunchedEffect(Unit) { cardHaptic(reduceMotion, scale, view) }
    Text("Final score: ${state.score}/${state.totalRounds}", Modifier.graphicsLayer(scaleX = scale.value, scaleY = scale.value), style = MaterialTheme.typography.headlineMedium)
    for (result in state.results) {
        Text((if (result.correct) "✓ " else "✗ ") + result.playerName)
    }
    Button(onClick = remember(viewModel) { StateAction(viewModel, 0) }, modifier = Modifier.fillMaxWidth(), content = MenuButtons[5])
}

/** End of an online career game; waits while the opponent's score is unknown. */
@Composable
fun OnlineFinishedScreen(state: OnlineFinished, viewModel: CareerViewModel) {
    Text("Your score: ${state.myScore}/${state.totalRounds}", style = MaterialTheme.typography.titleLarge)
    val opponent = state.opponentScore
    if (opponent == null) {
        Text("Waiting for opponent to finish\u2026")
    } else {
        Text("Opponent score: $opponent/${state.totalRounds}")
        Text(
            when (state.youWon) {
                true -> "You win!"
                false -> if (opponent == state.myScore) "It's a tie." else "Opponent wins."
                null -> ""
            },
            style = MaterialTheme.typography.titleMedium,
        )
    }
    Button(onClick = remember(viewModel) { StateAction(viewModel, 0) }, modifier = Modifier.fillMaxWidth(), content = MenuButtons[6])
}
