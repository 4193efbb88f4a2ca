/*
 * Draws the body of a scaffold in one of three layouts chosen by kind: framed hall of fame runs
 * with filter chips, a data section of two cards plus a status line, or a player album shown one
 * page at a time. Each public constructor fixes kind and packs its typed arguments into six
 * untyped slots. invoke casts those slots back according to kind, so the slot order in each
 * delegating constructor must match the casts in the matching branch. Each call to invoke reads
 * the current values of the wrapped State objects, so recomposition follows their changes.
 */
package app.halloffame.ui

import android.content.Context
import android.view.View
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.betting.ScreenContentLambda as PlayerDatabaseCard
import app.rundetail.RunHistoryContent
import com.brarebex.Swish16Application
import com.brarebex.data.db.entity.HallOfFameEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

/**
 * Scaffold content below the top bar: [kind] 0 is the framed runs list with filters,
 * 1 the data section with its status message, 2 the player album pager.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContent private constructor(
    private val kind: Int,
    private val state: Any,
    private val selection: Any,
    private val items: Any,
    private val data: Any,
    private val view: Any,
    private val callback: Any,
) {
    /**
     * Slot mapping for the runs list: state holds the full list, selection the chosen filter,
     * items the filter names, data the entries to show, view the root View and callback the open
     * action.
     */
    constructor(
        state: State<List<HallOfFameEntity>>,
        filters: List<String>,
        view: View,
        entries: List<HallOfFameEntity>,
        onOpen: (String) -> Unit,
        selectedFilter: MutableState<String>,
    ) : this(0, state, selectedFilter, filters, entries, view, onOpen)

    /**
     * Slot mapping for the data section: state holds the status text, selection the launcher,
     * items the scope, data the application, view the Json instance and callback the Context.
     */
    constructor(
        launcher: ManagedActivityResultLauncher<*, *>,
        scope: CoroutineScope,
        app: Swish16Application,
        status: MutableState<String>,
        json: Json,
        context: Context,
    ) : this(1, status, launcher, scope, app, json, context)

    /**
     * Slot mapping for the album: state holds the list whose emptiness gates the pager, selection
     * is passed through to AlbumPage, items holds the players, data the page index and callback
     * the open action.
     */
    constructor(
        players: List<*>,
        state: State<List<*>>,
        page: MutableIntState,
        view: View,
        onOpen: (String) -> Unit,
        selection: State<*>,
    ) : this(2, state, selection, players, page, view, onOpen)

    @Composable
    operator fun invoke(padding: PaddingValues) {
        when (kind) {
            0 -> {
                // The first message depends on the whole list in state, not on the entries passed
                // in data. A filter that matches nothing therefore shows the second message
                // further down instead.
                val s = (state as State<List<HallOfFameEntity>>).value
                if (s.isEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxSize().padding(padding),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = "No runs framed yet.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                } else {
                    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
                        val filters = items as List<String>
                        val rootView = view as View
                        // With zero or one filter the chip row is left out entirely, and
                        // filterChipItems receives the selected-filter state.
                        if (filters.size > 1) {
                            LazyRow(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                            ) {
                                filterChipItems(filters, rootView, selection as MutableState<String>)
                            }
                        }
                        val entries = data as List<HallOfFameEntity>
                        if (entries.isEmpty()) {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    text = "No runs for this filter.",
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                            }
                        } else {
                            val onOpen = callback as (String) -> Unit
                            LazyColumn(
                                modifier = Modifier.fillMaxSize().padding(16.dp),
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                            ) {
                                // Each row delegates to ListItemContent with kind 0, which casts
                                // rootView to View and onOpen to a (String) -> Unit again on its
                                // side.
                                items(entries.size) { index ->
                                    ListItemContent(entries, rootView, onOpen, 0)(index)
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(padding)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Both cards receive the same status state that the text at the end of this
                    // column displays.
                    val scope = items as CoroutineScope
                    val app = data as Swish16Application
                    val launcher = selection as ManagedActivityResultLauncher<*, *>
                    val status = state as MutableState<String>
                    Card {
                        // "Player database" card: the betting file's ScreenContentLambda selector 3.
                        PlayerDatabaseCard(launcher, scope, app, status, 3)(this)
                    }
                    HorizontalDivider()
                    val json = view as Json
                    val context = callback as Context
                    Card {
                        // "Run history" card: RunHistoryContent's export/import phase.
                        RunHistoryContent(scope, json, app, context, status, 2)(this)
                    }
                    val s2 = status.value
                    // An empty status hides the line, and any non-empty text is shown as it is.
                    if (s2.length > 0) {
                        Text(
                            text = s2,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
            else -> {
                // Emptiness is judged from state, while the pager below counts and indexes the
                // players list held in items.
                val s3 = (state as State<List<*>>).value
                if (s3.isEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxSize().padding(padding),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = "Draft a 90+ rated player to start your collection.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                } else {
                    // The stored page is coerced only for drawing and is not written back. With 3
                    // players and a stored 7, index becomes 2, the label reads 3 / 3 and Next is
                    // disabled, yet pageState keeps 7 until a button is pressed.
                    val pageState = data as MutableIntState
                    val count = items as List<*>
                    // Keep the stored page inside the list's bounds
                    val index = pageState.intValue.coerceIn(0, count.lastIndex)
                    Column(modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
                        val rootView = view as View
                        val onOpen = callback as (String) -> Unit
                        // Changing index fades the old page out while the new one fades in, and
                        // AlbumPage gets the whole list plus the page number rather than a single
                        // item.
                        AnimatedContent(
                            targetState = index,
                            modifier = Modifier.weight(1f),
                            transitionSpec = { fadeIn() togetherWith fadeOut() },
                            label = "albumPage",
                        ) { page ->
                            AlbumPage(count, page, rootView, onOpen, selection as State<*>)
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Previous writes index - 1, computed from the coerced index, so from
                            // a stored out-of-range page it steps to the page before the last one.
                            // It is disabled on the first page.
                            TextButton(
                                onClick = { pageState.intValue = index - 1 },
                                enabled = index > 0,
                            ) {
                                Text("Previous")
                            }
                            // The counter is one-based, so index 0 of 5 players reads 1 / 5.
                            Text(
                                text = "${index + 1} / ${count.size}",
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            // Next is capped at the last index and disabled on the last page, so
                            // this button never moves pageState past the list's end.
                            TextButton(
                                onClick = { pageState.intValue = (index + 1).coerceAtMost(count.lastIndex) },
                                enabled = index < count.lastIndex,
                            ) {
                                Text("Next")
                            }
                        }
                    }
                }
            }
        }
    }
}
