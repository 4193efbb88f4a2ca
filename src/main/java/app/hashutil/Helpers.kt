@file:JvmName("Helpers")

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.hashutil

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.composeImmediateRuntimeError
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Intrinsics

/** Byte count of size unit 1 (largest) down to 5 (single bytes). */
fun unitBytes(i: Int): Long = when (i) {
    // Each unit is 1024 times the next smaller one, so unit 1 is 1024^4 = 1099511627776 bytes. Any
    // unit outside 1..5 throws NullPointerException instead of returning a default.
    5 -> 1L
    4 -> 1024L
    3 -> 1048576L
    2 -> 1073741824L
    1 -> 1099511627776L
    else -> throw NullPointerException()
}

/**
 * Int arithmetic wraps on overflow. Example: "a" hashes to 97, so i = 1 and i2 = 31 give (97 + 1)
 * * 31 = 3038.
 */
fun hashCombine(i: Int, i2: Int, s: String): Int = (s.hashCode() + i) * i2

fun readState(key: Int, composer: Composer, flag: Boolean): Any? {
    if (flag) composer.endNode() else composer.endReplaceGroup()
    composer.startReplaceGroup(key)
    return composer.rememberedValue()
}

fun concatWithInt(s1: String, i: Int, s2: String): String = s1 + i + s2

fun concatWithInts(s1: String, i1: Int, s2: String, i2: Int): String = s1 + i1 + s2 + i2

fun concat(first: String, second: String): String = first + second

fun concatThree(first: String, second: String, third: String): String = first + second + third

/**
 * Returns the builder's whole contents, including anything appended before this call, not just
 * value and suffix.
 */
fun appendIntAndString(builder: StringBuilder, value: Int, suffix: String): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendStringAndChar(builder: StringBuilder, text: String, c: Char): String {
    builder.append(text)
    builder.append(c)
    return builder.toString()
}

fun newBuilderChecked(value: String?, expression: String): StringBuilder {
    Intrinsics.checkNotNullExpressionValue(value, expression)
    return StringBuilder()
}

/* Left out of the build: its three parameter and helper types are library classes that can't be
   identified, and nothing calls it.
fun invokeBoth(entry: i_2, first: e, second: e) {
    first.i(entry.b())
    g.c(second)
}
*/

fun checkNamedArgs(number: Number, state: AnimatedContentScope?, stateName: String, target: NavBackStackEntry?, targetName: String) {
    number.toInt()
    Intrinsics.checkNotNullParameter(state, stateName)
    Intrinsics.checkNotNullParameter(target, targetName)
}

/** Throws for any non-null value. */
fun failCast(value: Any?) {
    // A null value returns normally, so only null gets through.
    if (value != null) {
        throw ClassCastException()
    }
}

/**
 * Unlike appendIntAndString, this returns nothing; callers read the builder themselves.
 */
fun appendFour(builder: StringBuilder, value: Int, first: String, second: String, third: String) {
    builder.append(value)
    builder.append(first)
    builder.append(second)
    builder.append(third)
}

fun readAndCheck(composer: Composer, flag: Boolean, key: Int, value: NavHostController): Boolean {
    if (flag) composer.endNode() else composer.endReplaceGroup()
    composer.startReplaceGroup(key)
    return composer.changedInstance(value)
}

/**
 * Never returns normally: after the text goes to composeImmediateRuntimeError, NullPointerException is thrown, unless X
 * throws first.
 */
fun failWithMessage(builder: StringBuilder, value: Int, first: String, second: String, third: String) {
    builder.append(value)
    builder.append(first)
    builder.append(second)
    builder.append(third)
    composeImmediateRuntimeError(builder.toString())
    throw NullPointerException()
}
