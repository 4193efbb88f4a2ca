package app.ui.setup

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * Small lambdas of the co-op result screen: kind 20 its disposable effect (nothing to undo), kind
 * 21 the slide-in offset of the verdict (from a quarter of its height below).
 */
class SetupLambdas(private val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        20 -> (p1 as DisposableEffectScope).onDispose { }
        else -> (p1 as Int) / 4
    }
}
