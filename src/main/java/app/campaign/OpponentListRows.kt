package app.campaign

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.halloffame.ui.ItemActionContent
import app.halloffame.ui.SelectableItems
import app.ui.ListIndexAction

// The mode picks which option list of the setup state the row shows
internal class OpponentListRows(
    private val campaignState: MutableState<*>,
    private val view: View,
    private val infoState: MutableState<*>,
    private val mode: Int,
) : (LazyListScope) -> Unit {

    /**
     * Defaults mode to 1. Note that view comes first here, unlike in the primary constructor.
     */
    constructor(
        view: View,
        campaignState: MutableState<*>,
        infoState: MutableState<*>,
    ) : this(campaignState, view, infoState, 1)

    /**
     * Every branch casts a state's value to SetupUiState. Any other value type throws
     * ClassCastException during composition.
     */
    override fun invoke(scope: LazyListScope) {
        when (mode) {
            0 -> {
                val strategies = (campaignState.value as SetupUiState).strategies
                val size = strategies.size
                // No key function, so items are identified by position. Item state follows the
                // index, not the entry, if the list reorders.
                scope.items(
                    size,
                    null,
                    ListIndexAction(12, strategies),
                    composableLambdaInstance(-632812321, true, SelectableItems(strategies, view, infoState, 1))
                )
            }

            // One leading action item comes before the strategies. The strategies are read from
            // infoState, while campaignState is the selection target for both.
            1 -> {
                val anchorView = view
                val selectionState = campaignState
                scope.item(
                    content = composableLambdaInstance(560165223, true, ItemActionContent(anchorView, selectionState, 1))
                )
                val strategies = (infoState.value as SetupUiState).strategies
                val size2 = strategies.size
                scope.items(
                    size2,
                    null,
                    ListIndexAction(13, strategies),
                    composableLambdaInstance(
                        -632812321,
                        true,
                        SelectableItems(strategies, anchorView, selectionState, 2)
                    )
                )
            }

            2 -> {
                val leagues = (campaignState.value as SetupUiState).leagues
                val size3 = leagues.size
                scope.items(
                    size3,
                    null,
                    ListIndexAction(14, leagues),
                    composableLambdaInstance(-632812321, true, SelectableItems(leagues, view, infoState, 3))
                )
            }

            else -> {
                // Any mode other than 0, 1 or 2 falls through to the tier list.
                val tiers = (campaignState.value as SetupUiState).tiers
                val size4 = tiers.size
                scope.items(
                    size4,
                    null,
                    ListIndexAction(15, tiers),
                    composableLambdaInstance(-632812321, true, SelectableItems(tiers, view, infoState, 4))
                )
            }
        }
    }
}
