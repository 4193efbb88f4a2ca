/*
 * Exposes ViewParent.getParent as a function value that returns the next parent, or null at the
 * top.
 */
package viewparent

import android.view.ViewParent

internal val parentGetter: (ViewParent) -> ViewParent? get() = ViewParent::getParent
