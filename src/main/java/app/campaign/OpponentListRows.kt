/*
 * Fills a LazyRow with selectable chips for one option list of a SetupUiState. Each branch casts
 * one of the two State fields to SetupUiState and the other to a MutableState that the chips
 * receive as their selection. It then emits one item per entry through SelectableItems, using a
 * per-list mode. Which field plays which role depends on the constructor used.
 */
package app.campaign

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.halloffame.ui.ItemActionContent
import app.halloffame.ui.SelectableItems
import app.ui.ListIndexAction

// The mode picks which option list of the setup state the row shows
internal class OpponentListRows(
    private val campaignState: State<*>,
    private val view: View,
    private val infoState: State<*>,
    private val mode: Int,
) : (LazyListScope) -> Unit {

    /**
     * Fixes mode 1 and keeps the caller's order. CampaignInfoContent passes the selection state as
     * campaignState and the setup state as infoState, and the mode 1 branch relies on that.
     */
    constructor(
        view: View,
        campaignState: State<*>,
        infoState: State<*>,
    ) : this(campaignState, view, infoState, 1)

    override fun invoke(scope: LazyListScope) {
        when (mode) {
            0 -> {
                val strategies = (campaignState.value as SetupUiState).unlockedStyles
                val size = strategies.size
                // The key is null, so items are keyed by position. The ListIndexAction fills the
                // contentType slot of items(count, key, contentType, itemContent).
                scope.items(
                    size,
                    null,
                    ListIndexAction(12, strategies),
                    { i -> SelectableItems(strategies, view, infoState as MutableState<Any?>, 1)(this, i) }
                )
            }

            1 -> {
                val anchorView = view
                val selectionState = campaignState
                // A single leading entry, built from the same view and selection state, comes
                // before the strategy chips.
                scope.item(
                    content = { ItemActionContent(anchorView, selectionState as MutableState<Any?>, 1)(this, currentComposer, 0) }
                )
                // Here infoState, not campaignState, holds the SetupUiState. An empty
                // unlockedStyles list leaves only the leading entry.
                val strategies = (infoState.value as SetupUiState).unlockedStyles
                val size2 = strategies.size
                scope.items(
                    size2,
                    null,
                    ListIndexAction(13, strategies),
                    { i ->
                        // the strategy chips (SelectableItems mode 2) write the halftime selection
                        SelectableItems(strategies, anchorView, selectionState as MutableState<Any?>, 2)
                            .invoke(this, i)
                    }
                )
            }

            // Leagues use SelectableItems mode 5 (its League branch); mode 3 would cast to GameMode.
            2 -> {
                val leagues = (campaignState.value as SetupUiState).tournaments
                val size3 = leagues.size
                scope.items(
                    size3,
                    null,
                    ListIndexAction(14, leagues),
                    { i -> SelectableItems(leagues, view, infoState as MutableState<Any?>, 5)(this, i) }
                )
            }

            else -> {
                val tiers = (campaignState.value as SetupUiState).difficulties
                val size4 = tiers.size
                // Difficulty chips use SelectableItems mode 4 and write to infoState.
                scope.items(
                    size4,
                    null,
                    ListIndexAction(15, tiers),
                    { i -> SelectableItems(tiers, view, infoState as MutableState<Any?>, 4)(this, i) }
                )
            }
        }
    }
}
