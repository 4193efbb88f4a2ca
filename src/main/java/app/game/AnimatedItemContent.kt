package app.game

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.shared.GuessEntryCard

/** LazyColumn item body; an entry shown for the first time animates in unless the flag is set. */
private class AnimatedItemContent(
    private val items: List<Pair<Int, GuessFeedback>>,
    private val expanded: MutableState<Set<Int>>,
    private val reduceMotion: Boolean,
) {

    @Composable
    fun ItemAt(scope: LazyItemScope, index: Int) {
        val (id, feedback) = items[index]
        // The id is recorded during composition, so the entry animates only the first time it is
        // composed.
        val isNew = remember(id) { id !in (expanded.value) }
        if (isNew) expanded.value = expanded.value + id
        // When reduceMotion is true, new entries are still recorded but shown without the enter
        // transition.
        if (!isNew || reduceMotion) {
            GuessEntryCard(feedback)
        } else {
            val visibleState = remember {
                // Starting invisible with target true makes AnimatedVisibility run the enter
                // animation on first composition.
                MutableTransitionState(false).apply { targetState = true }
            }
            AnimatedVisibility(
                visibleState = visibleState,
                enter = slideInVertically { it / 2 } + fadeIn(tween(300)),
            ) { GuessEntryCard(feedback) }
        }
    }
}
