package app.betting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.results.BetType

class LazyItemContent(private val item: BetType, private val kind:Int) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun LazyItemScope.invoke() {

        // Both kinds render the item with renderTypeLabel.
        when(kind) {
            0 -> renderTypeLabel(item)
            else -> renderTypeLabel(item)
        }

    }
}
