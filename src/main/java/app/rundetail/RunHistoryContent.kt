/*
 * Draws three screens from one class, and the integer phase picks which one: phase 0 is the list
 * of past runs with filter chips, phase 1 is the detail of a single run, and any other phase is
 * the export and import card. The four untyped values (source, subject, host, extra) and the state
 * are cast differently in each branch. A value of the wrong type for its phase throws
 * ClassCastException when invoke runs. In phase 0, source holds the full run list and is null
 * while loading, which is how RunHistoryViewModel.runs starts.
 */
package app.rundetail

import android.content.Context
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.halloffame.ui.ListItemContent
import app.settings.ClipboardImportAction
import app.shared.SkeletonList
import app.theme.AppColors
import com.brarebex.Swish16Application
import com.brarebex.data.db.entity.RunEntity
import com.brarebex.data.db.entity.RunPlayerEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

/**
 * Composable bodies for the run history list (phase 0), the run detail (phase 1) and the
 * run history settings card (any other phase). The meaning of the captured values depends on [phase].
 */
@Suppress("UNCHECKED_CAST")
class RunHistoryContent(
    private val source: Any?,
    private val subject: Any?,
    private val host: Any?,
    private val extra: Any?,
    private val state: State<*>,
    private val phase: Int,
) {
    /**
     * Maps the typed detail arguments onto the untyped slots for phase 1: padding goes to source,
     * run to subject, view to host and onPlayerClick to extra.
     */
    constructor(
        padding: PaddingValues,
        run: RunEntity,
        state: State<RunDetailUiState>,
        view: View,
        onPlayerClick: (RunPlayerEntity) -> Unit,
    ) : this(padding, run, view, onPlayerClick, state, 1)

    /**
     * Only phase 0 reads receiver, as its PaddingValues; phase 1 takes its padding from source,
     * and the other phases ignore receiver.
     */
    @Composable
    operator fun invoke(receiver: Any) {
        when (phase) {
            0 -> {
                val padding = receiver as PaddingValues
                // A null list means nothing has been loaded yet, so skeleton placeholders are
                // drawn instead of the empty-state message.
                val runs = source as List<RunEntity>?
                if (runs == null) {
                    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        SkeletonList(count = 5)
                    }
                } else if (runs.isEmpty()) {
                    Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                        Text(
                            "No runs yet \u2014 play a draft to see it here.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                } else {
                    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        // The summary counts the unfiltered list, so 10 runs with 3 perfect reads
                        // "10 runs · 3 perfect" whatever chip is selected.
                        val perfectCount = runs.count { it.perfectRun }
                        Text(
                            "${runs.size} runs \u00b7 $perfectCount perfect",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        Spacer(Modifier.height(8.dp))
                        // A chip click only writes the chosen RunFilter into this state; this
                        // class does not apply the filter itself, and the list below is whatever
                        // was passed in as subject.
                        val filter = state as MutableState<RunFilter>
                        Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                            RunFilter.entries.forEach { candidate ->
                                val isOn = filter.value == candidate
                                FilterChip(selected = isOn, onClick = { filter.value = candidate }, label = {
                                    Text(candidate.label)
                                })
                            }
                        }
                        Spacer(Modifier.height(8.dp))
                        // This list can be empty while runs is not, which is why it has its own
                        // "no match" message separate from the "no runs yet" one.
                        val filteredRuns = subject as List<RunEntity>
                        if (filteredRuns.isEmpty()) {
                            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                Text(
                                    "No runs match this filter.",
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                            }
                        } else {
                            // Run cards are ListItemContent kind 1: haptic on host (the View), then
                            // extra receives the run's id.
                            val onRun = extra as (Long) -> Unit
                            val view = host as View
                            LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                                // Items are addressed by index, and each row builds its own
                                // ListItemContent over the whole filtered list.
                                items(filteredRuns.size) { index -> ListItemContent(filteredRuns, view, onRun, 1)(index) }
                            }
                        }
                    }
                }
            }
            1 -> {
                // In this phase padding comes from source, not from the invoke receiver.
                val padding = source as PaddingValues
                Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    val r0 = subject as RunEntity
                    // For example, tournament A, difficulty HARD and id 42 give "A · HARD · 42".
                    val titlePart = r0.tournament.name + " \u00b7 " + r0.difficulty.name + " \u00b7 " + r0.id
                    Text(titlePart, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
                    val isChampion = r0.champion
                    val isPerfect = r0.perfectRun
                    // Perfect is tested before champion, so a run that has both flags reads
                    // "Perfect Run ★".
                    val verdict = if (isPerfect) "Perfect Run \u2605" else if (isChampion) "Champion" else "Eliminated"
                    // Only a run with neither flag set gets the error colour.
                    val verdictColor = if (!isPerfect && !isChampion) {
                        MaterialTheme.colorScheme.error
                    } else {
                        MaterialTheme.colorScheme.primary
                    }
                    Text(verdict, color = verdictColor, style = MaterialTheme.typography.headlineMedium)
                    // For example, 45 scored, 30 conceded and 120 XP read "45-30 · 120 XP".
                    Text("${r0.totalScored}-${r0.totalConceded} \u00b7 ${r0.xpEarned} XP", style = MaterialTheme.typography.titleMedium)
                    val detailState = state as State<RunDetailUiState>
                    // Drawn matches count as neither a win nor a loss, so matches 3-1, 2-2 and 1-4
                    // show 1W 1L.
                    val wins = detailState.value.matches.count { it.pointsFor > it.pointsAgainst }
                    val losses = detailState.value.matches.count { it.pointsFor < it.pointsAgainst }
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text("${wins}W", color = AppColors.win, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.displaySmall)
                        Text("${losses}L", color = AppColors.loss, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.displaySmall)
                    }
                    Text("Roster", style = MaterialTheme.typography.titleMedium)
                    val onPlayerClick = extra as (RunPlayerEntity) -> Unit
                    // The roster is drawn with a plain loop, so every player is composed at once;
                    // each line passes its own RunPlayerEntity to the click callback.
                    for (p in detailState.value.players) {
                        val line = p.position + ": " + p.playerName + " (" + p.rating + ")"
                        Text(
                            line,
                            modifier = Modifier.fillMaxWidth().clickable { onPlayerClick(p) },
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    Text("Matches", style = MaterialTheme.typography.titleMedium)
                    LazyColumn(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        // Each match row is keyed by the match object itself, not by its index as
                        // in the phase 0 list.
                        items(detailState.value.matches) { match -> MatchRow(match) }
                    }
                }
            }
            else -> {
                // The settings card uses only fillMaxWidth and applies no outer padding values.
                Column(Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("Run history", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                    val coroutineScope = source as CoroutineScope
                    val json = subject as Json
                    val app = host as Swish16Application
                    val context = extra as Context
                    // Both buttons share the same MutableState<String> and Json.
                    Button(onClick = ClipboardImportAction(coroutineScope, context, state as MutableState<String>, json, app), modifier = Modifier.fillMaxWidth()) {
                        Text("Export runs")
                    }
                    Spacer(Modifier.height(4.dp))
                    // The only difference from the export button is that context and
                    // coroutineScope are swapped. That order picks a different
                    // ClipboardImportAction constructor, so swapping them back would change which
                    // action the button runs.
                    Button(onClick = ClipboardImportAction(context, coroutineScope, state as MutableState<String>, json, app), modifier = Modifier.fillMaxWidth()) {
                        Text("Import runs")
                    }
                }
            }
        }
    }
}
