package app.ui.match

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.coop.MatchResult
import app.ui.game.BoxScore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * The co-op result's first step: builds the box score of the match at once, then shows the score
 * when the player asks for it (the reveal button). [reducedMotion] skips the pause before it.
 */
class CoopRevealEffect(
    private val result: MatchResult,
    private val reducedMotion: Boolean,
    private val requested: MutableState<Boolean>,
    private val latestRequested: State<Boolean>,
    private val boxScore: MutableState<BoxScore?>,
    private val showScore: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        boxScore.value = BoxScore.from(result.duel.match)
        snapshotFlow { latestRequested.value }.first { it }
        if (!reducedMotion) delay(250)
        showScore.value = true
    }
}

/** Once the score is shown: a short pause, a haptic tick, then the verdict appears. */
class ScoreRevealEffect(
    private val haptics: HapticFeedback,
    private val visible: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(400)
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        visible.value = true
    }
}

/** The series-over title pops in after a short pause. */
class SeriesOverEffect(
    private val shown: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200)
        shown.value = true
    }
}

/** Button contents of the co-op result screen. */
object MatchComposables {
    val revealContent: @Composable RowScope.() -> Unit = { Text("Reveal score") }
}
