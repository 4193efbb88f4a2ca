/*
 * Runs a one-shot sequence in a coroutine, and each animateTo suspends until its tween ends, so
 * the delays and animations play strictly one after another. listener tracks progress: it is set
 * to 1 before the stepping starts and to 2 at the very end. When reverseScroll is set, run returns
 * at once and listener is left unchanged.
 */
package app.anim

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

// Steps firstPadding through every character of text, then pulses lastPadding up and back before setting the listener to 2.
internal class DotsAnimationCoroutine(private val reverseScroll: Boolean, private val text: String, private val firstPadding: Animatable<Float, AnimationVector1D>, private val lastPadding: Animatable<Float, AnimationVector1D>, private val listener: MutableIntState) {
	suspend fun run() {
		if (reverseScroll) return
		delay(400L)
		listener.intValue = 1
		delay(200L)
		var index = 0
		// With empty text the loop is skipped, but the pulse still plays and listener still
		// reaches 2.
		while (index < text.length) {
			firstPadding.animateTo(index.toFloat(), tween(260, 0, FastOutSlowInEasing))
			// The 50 ms pause comes only between steps, so for three characters the targets 0, 1
			// and 2 get two pauses and none follows the last.
			if (index < text.length - 1) delay(50L)
			index++
		}
		delay(150L)
		lastPadding.animateTo(1f, tween(180, 0, LinearOutSlowInEasing))
		lastPadding.animateTo(0f, tween(220, 0, FastOutSlowInEasing))
		delay(400L)
		listener.intValue = 2
	}
}
