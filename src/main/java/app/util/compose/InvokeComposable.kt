@file:Suppress("UNCHECKED_CAST")

package app.util.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Kotlin can hand a Composer to a @Composable call only through a composable lambda. These run
// the lambda with the decompiled code's composer, as the runtime's own (internal)
// invokeComposable/invokeComposableForResult do; the callee's $changed bits are the lambda's.
fun invokeComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 1)
}

fun <T> invokeComposableForResult(composer: Composer, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T)(composer, 1)
