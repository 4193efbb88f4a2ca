package app.hashutil

import H1.D_2
import H1.k_2
import P.d_2
import P.o_2
import R3.e
import T3.g
import X3.i_2
import kotlin.jvm.internal.q_2
import r.h_2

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

fun readState(key: Int, composer: o_2, flag: Boolean): Any? {
    composer.q(flag)
    composer.W(key)
    return composer.M()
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
    q_2.e(value, expression)
    return StringBuilder()
}

fun invokeBoth(entry: i_2, first: e, second: e) {
    first.i(entry.b())
    g.c(second)
}

fun checkNamedArgs(number: Number, state: h_2?, stateName: String, target: k_2?, targetName: String) {
    number.toInt()
    q_2.f(state, stateName)
    q_2.f(target, targetName)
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

fun readAndCheck(composer: o_2, flag: Boolean, key: Int, value: D_2): Boolean {
    composer.q(flag)
    composer.W(key)
    return composer.i(value)
}

/**
 * Never returns normally: after the text goes to d_2.X, NullPointerException is thrown, unless X
 * throws first.
 */
fun failWithMessage(builder: StringBuilder, value: Int, first: String, second: String, third: String) {
    builder.append(value)
    builder.append(first)
    builder.append(second)
    builder.append(third)
    d_2.X(builder.toString())
    throw NullPointerException()
}
