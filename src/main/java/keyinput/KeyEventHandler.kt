package keyinput

import android.view.KeyEvent
import ui.Quad

internal class KeyEventHandler : Quad(), KeyInputTarget {
    internal var preKeyListener: ((KeyEventWrapper) -> Boolean)? = null
    internal var keyListener: ((KeyEventWrapper) -> Boolean)? = null

    /**
     * With no listener set, the event is reported unconsumed (false).
     */
    override fun onPreKeyEvent(keyEvent: KeyEvent): Boolean =
        preKeyListener?.invoke(KeyEventWrapper(keyEvent)) ?: false

    /**
     * Each call builds a new wrapper, so listeners compare by event.
     */
    override fun onKeyEvent(keyEvent: KeyEvent): Boolean =
        keyListener?.invoke(KeyEventWrapper(keyEvent)) ?: false
}
