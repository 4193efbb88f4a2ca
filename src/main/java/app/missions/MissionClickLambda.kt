package app.missions

import androidx.compose.runtime.State

/**
 * Progress source of a weekly mission's bar: returns the (animated) progress state's value as a
 * Float each time the indicator reads it. Kind 0 is the only kind used.
 */
class MissionClickLambda(private val state: State<*>, private val kind: Int) : () -> Float {
    override fun invoke(): Float = (state.value as Number).toFloat()
}
