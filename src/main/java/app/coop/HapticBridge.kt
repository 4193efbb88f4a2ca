@file:JvmName("HapticBridge")

package app.coop

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * HapticFeedback.performHapticFeedback for Java callers, which can't name the mangled method of a
 * value-class parameter: [type] is the raw HapticFeedbackType (0 = LongPress, 9 = TextHandleMove).
 */
fun performHaptic(feedback: HapticFeedback, type: Int) {
    val hapticType = if (type == 0) HapticFeedbackType.LongPress else HapticFeedbackType.TextHandleMove
    feedback.performHapticFeedback(hapticType)
}
