/*
 * Compose modifier node that forwards key events to optional listeners as wrapped Android
 * KeyEvents.
 */
package keyinput

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyInputModifierNode

internal class KeyEventHandler : Modifier.Node(), KeyInputModifierNode {
    internal var preKeyListener: ((KeyEventWrapper) -> Boolean)? = null
    internal var keyListener: ((KeyEventWrapper) -> Boolean)? = null

    /**
     * When no listener is set, returning false leaves the event unconsumed so dispatch continues.
     */
    override fun onPreKeyEvent(event: KeyEvent): Boolean =
        preKeyListener?.invoke(KeyEventWrapper(event.nativeKeyEvent)) ?: false

    override fun onKeyEvent(event: KeyEvent): Boolean =
        keyListener?.invoke(KeyEventWrapper(event.nativeKeyEvent)) ?: false
}
