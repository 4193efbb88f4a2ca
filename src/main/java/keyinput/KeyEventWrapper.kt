/*
 * Wraps a platform KeyEvent; equality, hashing and text all delegate to it.
 */
package keyinput

import android.view.KeyEvent

internal class KeyEventWrapper(val keyEvent: KeyEvent) {
    override fun equals(other: Any?): Boolean =
        other is KeyEventWrapper && keyEvent == other.keyEvent

    override fun hashCode(): Int = keyEvent.hashCode()

    override fun toString(): String =
        "KeyEvent(nativeKeyEvent=$keyEvent)"
}
