package home

import androidx.compose.runtime.MutableState

/**
 * Closes something by setting its open flag to false: kind 0 the home screen's More menu, 8-10 the
 * settings reset dialogs' Cancel (RunDetailComposables 5-7); 22-24 (RunDetailComposables 10, 11, 13) have no caller.
 */
class DismissAction(private val menuOpen: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        menuOpen.value = false
    }
}
