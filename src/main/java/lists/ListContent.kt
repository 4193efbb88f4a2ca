package lists

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.halloffame.ui.RunItemRenderer

/**
 * Items of a list screen over [state] (a List): one RunItemRenderer row per element. Kind 2 (perfect runs) and
 * 5 (finished campaigns) are RunEntity rows (view 0), 29 ("No scores yet") daily-challenge rows (view 4),
 * 16 achievement rows (view 3); all but kind 2 are guesses.
 */
class ListContent(private val state: State<*>, private val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val list = state.value as List<*>
        val view = when (kind) {
            2, 5 -> 0
            16 -> 3
            else -> 4
        }
        val row = RunItemRenderer(view, list)
        scope.items(list.size) { index -> row(this, index, androidx.compose.runtime.currentComposer, 0) }
    }
}
