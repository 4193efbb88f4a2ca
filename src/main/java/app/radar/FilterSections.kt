/*
 * Composable filter controls for a screen: each section draws a title, then a row of chips or a
 * year range slider. Every section is stateless. It takes the current selection, highlights the
 * matching chip and sends the tapped value to a callback, so the caller must hold the state and
 * recompose with the new value before the highlight moves. The shared spacing values keep the gaps
 * between title, chips and sections the same everywhere. tournamentPicker reuses tournamentSection
 * as a single-choice picker with no "All" chip.
 */
package app.radar

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.run.DraftRepository
import app.model.League
import app.model.PlayerTier

/**
 * Spacing scale: the small gap goes between a title and its controls, the medium gap between
 * chips, and the large gap between whole sections (through verticalSpacer).
 */
val SpacingSmall = 4.dp
val SpacingMedium = 8.dp
val SpacingLarge = 16.dp

/**
 * A chip is highlighted when its option equals selected, so options that are equal to each other
 * light up together. The content lambda draws each chip's label. The row scrolls horizontally, so
 * a long option list overflows sideways instead of wrapping.
 */
@Composable
fun <T> chooseOptions(
    label: String,
    options: List<T>,
    selected: T,
    onSelect: (T) -> Unit,
    content: @Composable (T) -> Unit,
    modifier: Modifier = Modifier
){
    Column( modifier=modifier ){
        sectionTitle(label)
        Spacer(modifier = Modifier.height(SpacingSmall))
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(SpacingMedium)
        ) {
            for( it in options )
                FilterChip(
                    selected = it == selected,
                    onClick = { onSelect(it) },
                    label = { content(it) }
                )
        }
    }
}

/**
 * This is the common header for every section in this file.
 */
@Composable
fun sectionTitle( title: String, modifier: Modifier = Modifier ){
    Text(
        title,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleSmall,
        modifier = modifier
    )
}

/**
 * Only 1, 3 and 5 are offered. If bestOf holds any other value, such as 7, no chip is highlighted.
 */
@Composable
fun showBestOf( bestOf: Int,
                onSelect: (Int) -> Unit,
                modifier: Modifier = Modifier,
                title: String = "Best of"
){
    Column(modifier = modifier){
        sectionTitle(title)
        Spacer(modifier = Modifier.height(SpacingSmall))
        Row(
            horizontalArrangement = Arrangement.spacedBy(SpacingMedium)
        ){
            FilterChip(
                selected = bestOf==1,
                onClick = { onSelect(1) },
                label = { Text("1") }
            )
            FilterChip(
                selected = bestOf==3,
                onClick = { onSelect(3) },
                label = { Text("3") }
            )
            FilterChip(
                selected = bestOf==5,
                onClick = { onSelect(5) },
                label = { Text("5") }
            )
        }
    }
}

/**
 * Gives a fixed SpacingLarge gap, meant for separating stacked sections.
 */
@Composable
fun verticalSpacer(){
    Spacer(modifier = Modifier.height(SpacingLarge))
}

/**
 * The "All" chip is highlighted only when the set is empty, and tapping it sends null. League
 * chips come from DraftRepository.leagues in that order and are labelled with toString(). Several
 * leagues can be highlighted at once if the set holds them.
 */
@Composable
fun tournamentSection(
    selected: Set<League>,
    onSelect: (League?) -> Unit,
    modifier: Modifier = Modifier,
    showAll: Boolean = true
){
    Column( modifier = modifier ){
        sectionTitle("Tournament")
        Spacer(modifier = Modifier.height(SpacingSmall))
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(SpacingMedium)
        ){
            if( showAll )
                FilterChip(
                    selected = selected.isEmpty(),
                    onClick = { onSelect(null) },
                    label = { Text("All") }
                )
            DraftRepository.leagues.forEach { league ->
                FilterChip(
                    selected = league in selected,
                    onClick = { onSelect(league) },
                    label = { Text(league.toString()) }
                )
            }
        }
    }
}

@Composable
fun tournamentPicker(
    selectedTournament: League,
    onSelect: (League?) -> Unit,
    modifier: Modifier = Modifier
){
    // Wrapping the one league in a set highlights just that chip. Because showAll is false below,
    // no chip here can send null to onSelect.
    val selected = setOf(selectedTournament)
    // remembered per onSelect
    val onLeagueSelect = remember(onSelect) { { league: League? -> onSelect(league) } }
    tournamentSection( selected, onLeagueSelect, modifier, showAll = false )
}

/**
 * Nothing is drawn unless the bounds span more than one value. Example with bounds 2015..2024: a
 * yearRange of 2010..2030 is shown as 2015..2024, and an inverted 2020..2018 becomes 2020..2020.
 */
@Composable
fun yearRangeSection(
    yearRange: ClosedFloatingPointRange<Float>,
    yearBounds: ClosedFloatingPointRange<Float>,
    onRangeChange: (ClosedFloatingPointRange<Float>) -> Unit,
    modifier: Modifier = Modifier,
    title: String = "Years"
){
    val min = yearBounds.start
    val max = yearBounds.endInclusive
    if( min < max ){ // only when selectable years exist
        val minSel = yearRange.start.coerceIn(min,max)
        // Raising the end to at least the start keeps the displayed range from being inverted
        // after clamping.
        val maxSel = yearRange.endInclusive.coerceIn(min,max).coerceAtLeast(minSel)
        val range = minSel..maxSel

        Column(modifier = modifier){
            // toInt truncates, so a selection of 2019.7 is shown as 2019.
            sectionTitle("$title: ${minSel.toInt()} – ${maxSel.toInt()}")
            Spacer(modifier = Modifier.height(SpacingSmall))
            // Each reported end is clamped to the bounds again, but the values are not rounded, so
            // the caller gets fractional years. Keying remember on yearBounds and onRangeChange
            // rebuilds the lambda when either changes, so clamping never uses old bounds and the
            // callback is never an old one.
            val onValueChange = remember(yearBounds, onRangeChange) {
                { newRange: ClosedFloatingPointRange<Float> ->
                    onRangeChange(
                        newRange.start.coerceIn(yearBounds.start, yearBounds.endInclusive)..
                            newRange.endInclusive.coerceIn(yearBounds.start, yearBounds.endInclusive)
                    )
                }
            }
            // No steps are set, so the slider moves continuously across the bounds.
            RangeSlider(
                value = range,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                valueRange = yearBounds
            )
            // These labels show the fixed bounds at each end of the slider, not the current
            // selection.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ){
                Text(
                    min.toInt().toString(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                    fontSize = 9.sp
                )
                Text(
                    max.toInt().toString(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                    fontSize = 9.sp
                )
            }
        }
    }
}

/**
 * There is one chip per PlayerTier entry in declaration order, labelled with a 1-based ordinal, so
 * the first tier shows "1".
 */
@Composable
fun difficultySection(
    selectedDifficulty: PlayerTier,
    onSelect: (PlayerTier) -> Unit,
    modifier: Modifier = Modifier,
    title: String = "Difficulty",
    describe: ((PlayerTier) -> String)? = null
){
    Column(modifier = modifier){
        sectionTitle(title)
        Spacer(modifier = Modifier.height(SpacingSmall))
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(SpacingMedium)
        ){
            PlayerTier.entries.forEach { tier ->
                FilterChip(
                    selected = selectedDifficulty==tier,
                    onClick = { onSelect(tier) },
                    label = { Text((tier.ordinal + 1).toString()) }
                )
            }
        }
        // When describe is given, the text under the chips describes only the currently selected
        // tier.
        if( describe != null ){
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                describe(selectedDifficulty),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
