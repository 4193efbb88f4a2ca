package splash

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

/**
 * Offset block of the splash ball (all lengths in dp). Across: centred over letter
 * [letterState] (held between 0 and [lastIndex]), each letter [letterWidth] wide. Up and down:
 * [ballState] runs 0..1 for one hop, a parabola [bounceHeight] high above its landing line
 * [ballLift] + [bounceHeight] from the top.
 */
class BallOffset(
    private val letterState: State<Float>,
    private val lastIndex: Float,
    private val bounceHeight: Float,
    private val ballLift: Float,
    private val ballState: State<Float>,
    private val letterWidth: Float,
    private val ballSize: Float,
    private val kind: Int,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        val letter = letterState.value.coerceIn(0f, lastIndex.coerceAtLeast(0f))
        val t = ballState.value.coerceIn(0f, 1f)
        val height = 4f * t * (1f - t)
        val x = letter * letterWidth + (letterWidth - ballSize) / 2f
        val y = ballLift + bounceHeight * (1f - height)
        return with(density) { IntOffset(x.dp.roundToPx(), y.dp.roundToPx()) }
    }
}
