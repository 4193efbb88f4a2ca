/*
 * Packs six behaviours into one (Any?) -> Unit object: two callbacks that launch suspend work and
 * four LazyList builders. Construction stores kind plus three untyped slots. At call time, invoke
 * casts both arg and the slots to the types its case expects, so the slot order used at
 * construction has to match that case.
 */
package app.navigation

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.catalog.CatalogItemRow
import app.catalog.CatalogSelection
import app.catalog.CatalogViewModel
import app.catalog.CategoryHeader
import app.feed.FeedUiState
import app.feed.FeedViewModel
import app.lists.FeedItemRow
import app.model.CatalogEntry
import app.model.Category
import app.ranking.RankingActions
import app.ranking.RankingModel
import app.settings.saveToggleValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Callbacks and lazy list contents; [kind] selects which one runs.
 */
class ContentLambda : (Any?) -> Unit {
    /**
     * Values 0 to 4 each select a case, and any other value, negatives included, builds the
     * ranking list.
     */
    val kind: Int
    /**
     * A slot or arg of the wrong type is not caught at construction; it throws ClassCastException
     * only when invoke reaches that case.
     */
    val third: Any?
    val first: Any?
    val second: Any?

    constructor(view: View, scope: CoroutineScope, context: Context) {
        // This constructor fixes kind at 4 and puts the view in third, the slot the haptic toggle
        // case reads.
        kind = 4
        third = view
        first = scope
        second = context
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val name = arg as String
                val context = second as Context
                val navController = third as NavHostController
                (first as CoroutineScope).launch { handleNameSubmitted(context, name, navController) }
            }
            1 -> {
                val scope = arg as LazyListScope
                // Each category emits its header and then its entries, so a category with no
                // entries still shows a header with no rows under it.
                for (category in Category.entries) {
                    // Header keys are prefixed with "header-" while entry keys are bare names, so
                    // keys stay unique only while no entry name equals a header key.
                    scope.item(key = "header-$category") { CategoryHeader(category, 0) }
                    // The filter runs once for each category and scans every entry each time.
                    val entries = CatalogEntry.entries.filter { it.category == category }
                    val selection = third as CatalogSelection
                    val viewModel = first as CatalogViewModel
                    val view = second as View
                    scope.items(entries, key = { it.name }) { entry ->
                        CatalogItemRow(entry, viewModel, view, selection, 0)
                    }
                }
            }
            2 -> {
                val scope = arg as LazyListScope
                for (category in Category.entries) {
                    scope.item(key = "header-$category") { CategoryHeader(category, 1) }
                    val entries = CatalogEntry.entries.filter { it.category == category }
                    // This case uses a different slot order from case 1: second holds the
                    // selection and third a MutableState.
                    val selection = second as CatalogSelection
                    val state = third as MutableState<*>
                    val viewModel = first as CatalogViewModel
                    scope.items(entries, key = { it.name }) { entry ->
                        CatalogItemRow(entry, viewModel, selection, state)
                    }
                }
            }
            3 -> {
                val scope = arg as LazyListScope
                val items = (first as FeedUiState).items
                val viewModel = second as FeedViewModel
                val state = third as MutableState<*>
                // No key is given, so feed rows are keyed by position and a reordered list reuses
                // row state by index.
                scope.items(items) { item -> FeedItemRow(item, viewModel, state, 2) }
            }
            4 -> {
                val enabled = arg as Boolean
                val view = third as View
                // The tick fires at once on the calling thread, and the save is launched
                // afterwards in the scope, so the feedback does not wait for it.
                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                val context = second as Context
                (first as CoroutineScope).launch { saveToggleValue(context, enabled) }
            }
            else -> {
                val scope = arg as LazyListScope
                val model = first as RankingModel
                val entries = model.entries
                val actions = third as RankingActions
                val view = second as View
                // Here first holds the RankingModel and second the View, and the model's entries
                // are read once on each invoke.
                scope.items(entries) { entry -> CatalogItemRow(entry, model, view, actions, 3) }
            }
        }
    }
}
