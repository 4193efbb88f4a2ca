/*
 * Readies two flashers. It either shows the first lit and the second dark at once, or waits a
 * staggered delay and then pulses both together. The call returns only after both pulses end,
 * because coroutineScope waits for its launched children.
 */
package app.radar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RadarPulseSequence(
    private val startBright: Boolean,
    private val firstFlasher: Animatable<Float, AnimationVector1D>,
    private val secondFlasher: Animatable<Float, AnimationVector1D>,
    private val count: Int,
    private val interval: Int,
) {
    suspend operator fun invoke() {
        if (startBright) {
            firstFlasher.snapTo(1f)
            secondFlasher.snapTo(0f)
        } else {
            // Staggered start delay, capped at 400 ms
            val delayMs = (count * interval).coerceAtMost(400).toLong()
            delay(delayMs)
            coroutineScope {
                pulseFlashers(firstFlasher, secondFlasher)
            }
        }
    }
}

/** Pulses both flashers at once: each flashes on, then fades off (280 ms each way). */
fun CoroutineScope.pulseFlashers(
    first: Animatable<Float, AnimationVector1D>,
    second: Animatable<Float, AnimationVector1D>,
) {
    // Launching returns immediately, so waiting for completion is left to the enclosing scope, as
    // coroutineScope does above.
    launch { RadarFlashOn(first)(); RadarFlashOff(first)() }
    launch { RadarFlashOn(second)(); RadarFlashOff(second)() }
}
