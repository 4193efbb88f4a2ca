package app.ui.coop

import androidx.compose.runtime.MutableState

/** The co-op result's reveal button (kind 25): asks for the score to be revealed. */
class RevealAction(private val requested: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        requested.value = true
    }
}
