package app.ui

import app.content.ListItemContent
import app.keys.ListItemKeyLambda
import app.model.Slot
import app.season.Development
import app.state.ListState
import app.text.TextItemLambda
import app.ui.screens.PagerData
import app.hashutil.Helpers

/**
 * Semantics and lazy-list lambdas over [source]; [caseIndex] selects which one runs.
 */
class LazyListLambdas(@JvmField val source: Any?, @JvmField val caseIndex: Int) : k5.c_2 {
    override fun invoke(p1: Any): Any {
        when (caseIndex) {
            0 -> {
                p1 as F0.j
                val slot: Slot = source as Slot
                val hasPlayer = slot.hasPlayer()
                val position = slot.position
                val description: String
                if (hasPlayer) {
                    val positionName = position.name
                    // The !! is reached only when hasPlayer() is true. A null player at that point
                    // throws.
                    val player = slot.player!!
                    // This yields text like "<position>: <name>, rating 85". An empty slot yields
                    // "<position> slot, empty".
                    description = positionName + ": " + player.name + ", rating " + player.rating
                } else {
                    description = Helpers.concat(position.name, " slot, empty")
                }
                F0.s_2.e(p1, description)
                return Unit
            }
            1 -> {
                p1 as F0.j
                val pagerState: C.e = source as C.e
                // Adds 1 to j(), so a value of 0 reads "Page 1 of N", with N taken from
                // PagerData.pages.size.
                F0.s_2.e(p1, "Page " + (pagerState.j() + 1) + " of " + PagerData.pages.size)
                return Unit
            }
            2 -> {
                p1 as z.d_2
                val state = source as ListState
                val items = state.content.items
                val size = items.size
                // One items list backs the count, the content types and the row content, so all
                // three index the same list.
                val contentTypes = ListIndexAction(9, items)
                val rowContent = ListItemContent(items, 1, state)
                p1.Z(size, null, contentTypes, X.b_2(-1091073711, rowContent, true))
                return Unit
            }
            else -> {
                p1 as z.d_2
                // Same as case 2, but the list comes from a Development source; any other type
                // throws ClassCastException.
                val items = (source as Development).content.items
                val size = items.size
                val contentTypes = ListItemKeyLambda(items, 4)
                val rowContent = TextItemLambda(items, 1)
                p1.Z(size, null, contentTypes, X.b_2(-632812321, rowContent, true))
                return Unit
            }
        }
    }
}
