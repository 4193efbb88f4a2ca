package app.bingo.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.draft.ui.MultiLambda
import app.game.ui2.BingoViewModel
import app.game.ui2.ButtonLabels
import app.game.ui2.GameScreenContent
import app.game.ui2.OnlineFinished
import app.game.ui2.PairLabel
import app.game.ui2.Playing
import app.game.ui2.SoloResult
import app.game.ui2.SubmitButton
import app.model.League
import app.model.PlayerTier
import app.radar.difficultySection
import app.radar.tournamentSection

/** Setup: best score, board size, tier and league; [onStart] gets (tier, league, online). */
@Composable
fun BingoSetupScreen(best: Int, teamCount: Int, onStart: (PlayerTier, League?, Boolean) -> Unit, onChange: (Int) -> Unit) {
    val tier = remember { mutableStateOf(PlayerTier.Pro) }
    val league = remember { mutableStateOf<League?>(null) }
    if (best > 0) Text("Best: $best", style = MaterialTheme.typography.labelLarge)
    Text("Board size")
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The allowed sizes are not in the tree: 3 (the default) to 5 is a guess.
        for (size in 3..5) {
            if (size == teamCount) {
                Button(onClick = { onChange(size) }) { Text("${size}×$size") }
            } else {
                OutlinedButton(onClick = { onChange(size) }) { Text("${size}×$size") }
            }
        }
    }
    val selectedLeague = league.value
    tournamentSection(if (selectedLeague != null) setOf(selectedLeague) else emptySet(), { league.value = it })
    val describe = remember { MultiLambda(16) }
    difficultySection(tier.value, { tier.value = it }, describe = { describe(it) as String })
    Button(onClick = { onStart(tier.value, league.value, false) }, modifier = Modifier.fillMaxWidth(), content = ButtonLabels.startSolo)
    OutlinedButton(onClick = { onStart(tier.value, league.value, true) }, modifier = Modifier.fillMaxWidth(), content = ButtonLabels.playOnline)
}

/**
 * The board: rows are countries, columns teams; a tapped open cell shows its answer sheet.
 * [callback] comes from the route (GameScreenContent's 3rd slot); its use is not evident, so it is unused.
 */
@Composable
fun BingoGameScreen(state: Playing, viewModel: BingoViewModel, callback: (Any?) -> Unit) {
    val view = LocalView.current
    val selected: MutableState<Pair<Int, Int>?> = remember { mutableStateOf(null) }
    val input = remember { mutableStateOf("") }
    val error = remember { mutableStateOf(false) }
    val hint = remember { mutableStateOf<String?>(null) }
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        Text("${state.secondsLeft} s", style = MaterialTheme.typography.titleMedium)
        Text("${state.filled.size}/${state.board.teams.size * state.board.teams.size}", style = MaterialTheme.typography.titleMedium)
        state.opponentFilled?.let { Text("Opponent: $it", style = MaterialTheme.typography.titleMedium) }
    }
    val n = state.board.teams.size
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        for (row in 0 until n) {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                for (col in 0 until n) {
                    val answer = state.filled["$row,$col"]
                    Card(
                        modifier = Modifier.weight(1f).aspectRatio(1f).clickable(enabled = answer == null) {
                            selected.value = row to col
                            input.value = ""
                            error.value = false
                            hint.value = null
                        },
                        colors = CardDefaults.cardColors(
                            containerColor = if (answer != null) MaterialTheme.colorScheme.tertiaryContainer
                            else MaterialTheme.colorScheme.surfaceVariant,
                        ),
                    ) {
                        Box(Modifier.fillMaxWidth().padding(4.dp), contentAlignment = Alignment.Center) {
                            Text(answer ?: "${state.board.teams[col]}\n${state.board.countries[row]}",
                                style = MaterialTheme.typography.labelSmall, textAlign = TextAlign.Center)
                        }
                    }
                }
            }
        }
    }
    val cell = selected.value
    if (cell != null && state.filled["${cell.first},${cell.second}"] == null) {
        PairLabel(state, cell.first, cell.second)
        GameScreenContent(input, error, state, hint, viewModel, cell.first, cell.second)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            SubmitButton(viewModel, cell.first, cell.second, input, view, error, hint)
            OutlinedButton(onClick = { selected.value = null }, content = ButtonLabels.cancel)
        }
    }
}

/** End of a solo game: cells found of the total, and whether the clock ran out. */
@Composable
fun BingoRoundResultScreen(state: SoloResult, viewModel: BingoViewModel) {
    Text("${state.found}/${state.total}", style = MaterialTheme.typography.headlineMedium)
    if (state.timedOut) Text("Time's up!")
    Button(onClick = { viewModel.reset() }, modifier = Modifier.fillMaxWidth(), content = ButtonLabels.done)
}

/** End of an online game: own and opponent cells; waits while the opponent's count is unknown. */
@Composable
fun BingoFinishedScreen(state: OnlineFinished, viewModel: BingoViewModel) {
    Text("Your cells: ${state.myFilled}/${state.totalCells}", style = MaterialTheme.typography.titleLarge)
    val opponent = state.opponentFilled
    if (opponent == null) {
        Text("Waiting for opponent to finish\u2026")
    } else {
        Text("Opponent cells: $opponent/${state.totalCells}")
        Text(
            when (state.youWon) {
                true -> "You win!"
                false -> if (opponent == state.myFilled) "It's a tie." else "Opponent wins."
                null -> ""
            },
            style = MaterialTheme.typography.titleMedium,
        )
    }
    Button(onClick = { viewModel.reset() }, modifier = Modifier.fillMaxWidth(), content = ButtonLabels.doneAlt)
}
