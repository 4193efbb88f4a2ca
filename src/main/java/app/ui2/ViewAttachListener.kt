/*
 * Runs registration or cleanup tied to a view's window attachment, with type choosing how target
 * is cast and which branch runs. Type 2 is the only type that acts on attach: it adds
 * accessibility and touch-exploration state listeners, and its detach branch removes them again.
 * Types 0 and 1 remove a global layout listener and then unregister this listener itself. Type 3
 * calls a() on p, clears it and requests layout unless an ancestor is tagged. Any other type
 * unregisters this listener and passes null to c on target.
 */
package app.ui2

import android.view.View
import app.ui2.f_2
import app.ui2.s_2
import u5.m0_2
import ui.outline.D_2
import ui.outline.a_2

/**
 * View attach state listener shared by several owners.
 * The [type] discriminator selects what [target] is and what is done on attach and detach.
 */
internal class ViewAttachListener(
    private val target: Any,
    private val type: Int,
) : View.OnAttachStateChangeListener {

    /**
     * Only these four values have branches, and any other type falls to the detach else branch
     * with no attach action.
     */
    private companion object {
        private const val TYPE_ON_ATTACH = 0
        private const val TYPE_ADD_LISTENERS = 1
        private const val TYPE_REGISTER_STATE_LISTENERS = 2
        private const val TYPE_ON_DETACH_CLEANUP = 3
    }

    override fun onViewAttachedToWindow(v: View) {
        when (type) {
            TYPE_REGISTER_STATE_LISTENERS -> {
                val owner = target as D_2
                val accessibilityManager = owner.g_2
                accessibilityManager.addAccessibilityStateChangeListener(owner.i)
                accessibilityManager.addTouchExplorationStateChangeListener(owner.j_2)
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (type) {
            // Types 0 and 1 run the same steps on differently typed owners, and they remove this
            // listener so that a later reattach does not run them again.
            TYPE_ON_ATTACH -> {
                val owner = target as f_2
                if (owner.K != null) {
                    // A dead observer can no longer be used; take the view's current one
                    if (!owner.K.isAlive) {
                        owner.K = v.viewTreeObserver
                    }
                    owner.K.removeGlobalOnLayoutListener(owner.v)
                }
                v.removeOnAttachStateChangeListener(this)
            }
            TYPE_ADD_LISTENERS -> {
                val owner = target as s_2
                if (owner.B != null) {
                    if (!owner.B.isAlive) {
                        owner.B = v.viewTreeObserver
                    }
                    owner.B.removeGlobalOnLayoutListener(owner.v)
                }
                v.removeOnAttachStateChangeListener(this)
            }
            TYPE_REGISTER_STATE_LISTENERS -> {
                val owner = target as D_2
                // Pending callbacks are dropped first, then the listeners added on attach are
                // removed.
                owner.l.removeCallbacks(owner.K)
                val accessibilityManager = owner.g_2
                accessibilityManager.removeAccessibilityStateChangeListener(owner.i)
                accessibilityManager.removeTouchExplorationStateChangeListener(owner.j_2)
            }
            // Unlike types 0 and 1, this branch and type 2 leave the listener attached, so they
            // run again on every later detach.
            TYPE_ON_DETACH_CLEANUP -> {
                val owner = target as a_2
                // Keep the composition while any ancestor view carries a true Boolean tag
                val withinTaggedAncestor = generateSequence(owner.parent) { it.parent }.any { parent ->
                    parent is View && (parent.getTag(2131296358) as? Boolean ?: false)
                }
                if (!withinTaggedAncestor) {
                    owner.p?.a()
                    owner.p = null
                    owner.requestLayout()
                }
            }
            else -> {
                // Removes itself the same way as types 0 and 1 before target receives null.
                v.removeOnAttachStateChangeListener(this)
                (target as m0_2).c(null)
            }
        }
    }

    private fun onAttachDefault(v: View?): Unit = Unit

    private fun onAttachIdle(v: View?): Unit = Unit

    private fun onDetachDefault(v: View?): Unit = Unit

    private fun onDetachIdle(v: View?): Unit = Unit
}
