package app.anim

import P.d0_2
import s.B_2
import s.c_2
import s.d_2
import u5.y_2

// Steps firstPadding through every character of text, then pulses lastPadding up and back before setting the listener to 2.
internal class DotsAnimationCoroutine(private val reverseScroll: Boolean, private val text: String, private val firstPadding: c_2, private val lastPadding: c_2, private val listener: d0_2) {
	suspend fun run() {
		// Returns before the listener is ever set.
		if (reverseScroll) return
		y_2.g(400L)
		listener.i(1)
		y_2.g(200L)
		var index = 0
		while (index < text.length) {
			c_2.c(firstPadding, index.toFloat(), d_2.q(260, 0, B_2.a, 2), null, 12)
			// No pause after the last character.
			if (index < text.length - 1) y_2.g(50L)
			index++
		}
		y_2.g(150L)
		// Moves up to 1, then back to 0.
		c_2.c(lastPadding, 1f, d_2.q(180, 0, B_2.b, 2), null, 12)
		c_2.c(lastPadding, 0f, d_2.q(220, 0, B_2.a, 2), null, 12)
		y_2.g(400L)
		listener.i(2)
	}
}
