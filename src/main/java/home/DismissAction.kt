package home

import androidx.compose.runtime.MutableState

/** Closes the home screen's More menu: sets its open flag to false. */
class DismissAction(private val menuOpen: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        menuOpen.value = false
    }
}
