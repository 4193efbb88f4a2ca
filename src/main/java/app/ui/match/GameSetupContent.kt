package app.ui.match

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.Formation
import app.model.League
import app.model.PlayerTier
import app.model.Strategy

/**
 * The co-op setup card's pickers: lineup, style, league, season range, series length and
 * difficulty; each writes its state.
 */
class GameSetupContent(
    private val teams: List<Formation>,
    private val teamState: MutableState<Formation>,
    private val strategies: List<Strategy>,
    private val strategyState: MutableState<Strategy>,
    private val fullRange: ClosedFloatingPointRange<Float>,
    private val leagueState: MutableState<League>,
    private val rangeState: MutableState<ClosedFloatingPointRange<Float>>,
    private val countState: MutableState<Int>,
    private val difficultyState: MutableState<PlayerTier>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Section("Lineup")
            Chips(teams, teamState.value, { it.name }) { teamState.value = it }
            Section("Style")
            Chips(strategies, strategyState.value, { it.name }) { strategyState.value = it }
            Section("League")
            Chips(League.values().toList(), leagueState.value, { it.name }) { leagueState.value = it }
            val range = rangeState.value
            Section("Seasons ${range.start.toInt()}–${range.endInclusive.toInt()}")
            RangeSlider(value = range, onValueChange = { rangeState.value = it }, valueRange = fullRange)
            Section("Series: best of ${countState.value}")
            Chips(listOf(1, 3, 5, 7), countState.value, { "$it" }) { countState.value = it }
            Section("Difficulty")
            Chips(PlayerTier.values().toList(), difficultyState.value, { it.name }) { difficultyState.value = it }
        }
    }

    @Composable
    private fun Section(title: String) {
        Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
    }

    @Composable
    private fun <T> Chips(options: List<T>, selected: T, label: (T) -> String, onSelect: (T) -> Unit) {
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            for (option in options) {
                FilterChip(selected = option == selected, onClick = { onSelect(option) }, label = { Text(label(option)) })
            }
        }
    }
}
