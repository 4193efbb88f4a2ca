package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import app.model.Slot
import app.results.DevelopmentResult
import app.season.Development

/**
 * Semantics and lazy-list lambdas over [source]; [caseIndex] selects which one runs.
 */
class LazyListLambdas(@JvmField val source: Any?, @JvmField val caseIndex: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (caseIndex) {
            0 -> {
                p1 as SemanticsPropertyReceiver
                val slot: Slot = source as Slot
                val hasPlayer = slot.hasPlayer
                val position = slot.position
                val description: String
                if (hasPlayer) {
                    val positionName = position.name
                    // The !! is reached only when hasPlayer is true. A null player at that point
                    // throws.
                    val player = slot.player!!
                    // This yields text like "<position>: <name>, rating 85". An empty slot yields
                    // "<position> slot, empty".
                    description = positionName + ": " + player.name + ", rating " + player.rating
                } else {
                    description = position.name + " slot, empty"
                }
                p1.contentDescription = description
                return Unit
            }
            1 -> {
                p1 as SemanticsPropertyReceiver
                val pagerState = source as PagerState
                // Adds 1 to the current page, so page 0 reads "Page 1 of N", with N the pager's
                // page count.
                p1.contentDescription = "Page " + (pagerState.currentPage + 1) + " of " + pagerState.pageCount
                return Unit
            }
            // Case 2 (a list of ListItemContent rows over an app.state.ListState) is left out:
            // its types (ListState, a three-argument ListItemContent) can't be identified in the
            // tree, and nothing constructs kind 2.
            // 2 -> {
            //     p1 as z.d_2
            //     val state = source as ListState
            //     val items = state.content.items
            //     val size = items.size
            //     // One items list backs the count, the content types and the row content, so all
            //     // three index the same list.
            //     val contentTypes = ListIndexAction(9, items)
            //     val rowContent = ListItemContent(items, 1, state)
            //     p1.Z(size, null, contentTypes, X.b_2(-1091073711, rowContent, true))
            //     return Unit
            // }

            else -> {
                p1 as LazyListScope
                // The rows of a Development phase (one per starter); any other type throws
                // ClassCastException.
                val items = (source as Development).summary.developments
                val size = items.size
                val contentTypes = ListIndexAction(4, items)
                p1.items(size, null, contentTypes) { index ->
                    val result: DevelopmentResult = items[index]
                    // Name and rating change (with its sign), then the gained or lost badge and
                    // the note.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(result.player.name, style = MaterialTheme.typography.bodyLarge)
                            val badges = listOfNotNull(
                                result.skillGained?.let { "+" + it.name },
                                result.skillLost?.let { "-" + it.name },
                            )
                            if (badges.isNotEmpty()) Text(badges.joinToString(" "), style = MaterialTheme.typography.bodySmall)
                            if (result.note.isNotEmpty()) Text(result.note, style = MaterialTheme.typography.bodySmall)
                        }
                        val change = result.ratingChange
                        Text(
                            (if (change > 0) "+" else "") + change,
                            color = when {
                                change > 0 -> MaterialTheme.colorScheme.primary
                                change < 0 -> MaterialTheme.colorScheme.error
                                else -> MaterialTheme.colorScheme.onSurfaceVariant
                            },
                        )
                    }
                }
                return Unit
            }
        }
    }
}
