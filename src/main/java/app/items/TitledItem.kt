package app.items

import androidx.compose.runtime.MutableState

/** Something shown under a large title (SeasonScreenLambda case 2). */
interface TitledItem {
    val title: String
}

/** Click action of SeasonScreenLambda's else case: hands [state] to [callback]. */
class StateCallbackAction(
    private val callback: Function1<*, *>,
    private val state: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (Any?) -> Any?).invoke(state)
    }
}
