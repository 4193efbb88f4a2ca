package app.campaign

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.data.run.DraftRepository
import app.halloffame.ui.SelectableItems
import app.model.Formation
import app.model.GameMode
import app.model.League
import app.model.PlayerTier
import app.model.Strategy
import kotlin.math.roundToInt
import kotlin.random.Random

/**
 * Tournament section of the setup: league chips (OpponentListRows mode 2) and the season-year range
 * over [DraftRepository.SEASON_RANGE].
 */
@Composable
internal fun FormationPickerSection(
    uiState: State<SetupUiState>,
    view: View,
    random: Random,
    selectedTournament: MutableState<League>,
    selectedYears: MutableState<ClosedFloatingPointRange<Float>>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Tournament", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        val rowContent = remember(uiState, view) { OpponentListRows(uiState, view, selectedTournament, 2) }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), content = rowContent)
        val bounds = DraftRepository.SEASON_RANGE
        val years = selectedYears.value
        Text(
            "Seasons: ${years.start.roundToInt()} – ${years.endInclusive.roundToInt()}",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
        RangeSlider(
            value = years,
            onValueChange = { range ->
                selectedYears.value = range.start.roundToInt().toFloat()..range.endInclusive.roundToInt().toFloat()
            },
            valueRange = bounds,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/** Challenge-mode chips (SelectableItems mode 0) with the chosen mode's description. */
@Composable
internal fun ModeListSection(modes: List<GameMode>, view: View, selectedMode: MutableState<GameMode>) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Challenge", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(modes.size) { i ->
                @Suppress("UNCHECKED_CAST")
                SelectableItems(modes, view, selectedMode as MutableState<Any?>, 0)(this, i)
            }
        }
        Text(
            "${selectedMode.value.label}: ${selectedMode.value.description}",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * The two start buttons: campaign ([SelectionClickAction] mode 0) and season (mode 1). The year
 * range goes on as Int? bounds, null where it reaches the edge of [DraftRepository.SEASON_RANGE].
 */
@Composable
internal fun ContinueSection(
    formation: Formation,
    view: View,
    onStart: (Formation, Strategy, Strategy?, League, PlayerTier, GameMode, Int?, Int?, Boolean) -> Unit,
    selectedYears: State<ClosedFloatingPointRange<Float>>,
    random: Random,
    selectedStyle: MutableState<Strategy>,
    halftimeStyle: MutableState<Strategy?>,
    selectedTournament: MutableState<League>,
    selectedDifficulty: MutableState<PlayerTier>,
    selectedMode: MutableState<GameMode>,
) {
    val bounds = DraftRepository.SEASON_RANGE
    val years = selectedYears.value
    val minYear = years.start.roundToInt().takeIf { it > bounds.start.roundToInt() }
    val maxYear = years.endInclusive.roundToInt().takeIf { it < bounds.endInclusive.roundToInt() }
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier.fillMaxWidth()) {
        Button(
            onClick = SelectionClickAction(view, formation, onStart, minYear, maxYear, selectedStyle, halftimeStyle, selectedTournament, selectedDifficulty, selectedMode, 0),
            modifier = Modifier.weight(1f),
        ) { Text("Start Campaign") }
        OutlinedButton(
            onClick = SelectionClickAction(view, formation, onStart, minYear, maxYear, selectedStyle, halftimeStyle, selectedTournament, selectedDifficulty, selectedMode, 1),
            modifier = Modifier.weight(1f),
        ) { Text("Start Season") }
    }
}
