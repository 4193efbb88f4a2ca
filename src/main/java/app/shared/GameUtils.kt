/*
 * Gathers helpers used across the app: raw duration encoding and ISO-8601 duration parsing,
 * WorkManager code conversions, content-URI trigger serialization and spec updates, HTTP and ICY
 * status line parsing, navigation-entry owner providers, and the Compose screens and cards of the
 * Guess Who game. The duration helpers feed one another: parseIsoDuration reads each number with
 * parseLongSafe and encodes it with durationOfUnit, which picks durationOfNanos or, past the
 * nanosecond range, durationOfMillis. serializeTriggers and deserializeTriggers share one byte
 * format, and toStateCode and toNetworkTypeCode are the inverses of toWorkState and toNetworkType.
 * The game UI reads GameViewModel state through collectAsState and sends actions back through view
 * model calls such as submitGuess, reset and start. The file-wide suppression lets this code reach
 * library members that are not normally visible, such as the Duration constructor that takes a raw
 * value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.shared

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.stateIn
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.work.BackoffPolicy
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.impl.Processor
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.wrapInConstraintTrackingWorkerIfNeeded
import app.accessibility.isReducedMotionEnabled
import app.game.CallbackAdapter
import app.game.Country
import app.game.appendFilterLabel
import app.game.loadMatchDetails
import app.game.Finished
import app.game.GameScreenContent
import app.game.GameRules
import app.game.GameViewModel
import app.game.GuessFeedback
import app.game.OnlineFinished
import app.game.Playing
import app.model.Player
import app.model.PlayerTier
import app.model.League
import app.radar.difficultySection
import app.settings.AboutComposables
import app.radar.tournamentSection
import app.radar.yearRangeSection
import app.ui.draft.DraftDefaults
import app.ui.rememberScreenSession
import app.util.compose.ratingThreshold
import com.brarebex.data.db.dao.PredictHighScoreDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Protocol
import okhttp3.internal.http.StatusLine
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.lang.ref.WeakReference
import java.net.ProtocolException
import java.util.Collections
import java.util.LinkedHashSet
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong
import kotlin.properties.ReadOnlyProperty
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.convertDurationUnit
import kotlin.time.toTimeUnit

// Largest nanosecond count a raw duration value can hold.
private const val MAX_NANOS = 4_611_686_018_426_999_999L

// MAX_NANOS expressed in whole milliseconds.
private const val MAX_NANOS_IN_MILLIS = 4_611_686_018_426L

// Largest millisecond count a raw duration value can hold.
private const val MAX_MILLIS = 4_611_686_018_427_387_903L

// Raw durations keep the value shifted left by one; the low bit marks milliseconds.
fun durationOfMillis(normalMillis: Long): Long = (normalMillis shl 1) + 1L

/**
 * Inside ±MAX_NANOS_IN_MILLIS the count is stored as nanoseconds; otherwise it is clamped to
 * ±MAX_MILLIS and stored as milliseconds. The bound keeps the multiplication from overflowing,
 * since 4_611_686_018_426 × 1_000_000 is still below MAX_NANOS. Example: 1_500 ms becomes
 * 1_500_000_000 ns, raw value 3_000_000_000 with the low bit 0.
 */
fun durationOfMillisNormalized(millis: Long): Long {
    if (millis in -MAX_NANOS_IN_MILLIS..MAX_NANOS_IN_MILLIS) {
        return durationOfNanos(millis * 1_000_000)
    }
    // Counts this large lose sub-millisecond precision. The clamp keeps the shift in
    // durationOfMillis within Long: MAX_MILLIS shifted left and plus one is exactly
    // Long.MAX_VALUE.
    return durationOfMillis(millis.coerceIn(-MAX_MILLIS, MAX_MILLIS))
}

/**
 * Nanosecond encoding leaves the low bit 0, which is how a raw value tells nanoseconds from
 * milliseconds; example: 5 ns gives raw 10. Callers keep the count within ±MAX_NANOS so the shift
 * cannot lose the sign.
 */
fun durationOfNanos(normalNanos: Long): Long = normalNanos shl 1

/**
 * Counts elements per key, keeping keys in the order they first appear; an empty grouping gives an
 * empty map. Each key gets one mutable Ref.IntRef during the scan, so an increment changes that
 * counter in place. Example: keys a, b, a give {a=2, b=1}.
 */
@Suppress("UNCHECKED_CAST")
fun <T, K> Grouping<T, K>.countByKeyTo(): Map<K, Int> {
    val counters = LinkedHashMap<K, Any?>()
    val iterator = sourceIterator()
    while (iterator.hasNext()) {
        val key = keyOf(iterator.next())
        var counter = counters[key]
        // The first sighting of a key creates its counter at 0, which the next lines raise to 1.
        if (counter == null && !counters.containsKey(key)) {
            counter = Ref.IntRef()
        }
        counter as Ref.IntRef
        counter.element++
        counters[key] = counter
    }
    // The second pass swaps each counter for its plain Int through the entry, so the same map is
    // returned rather than copied. The unchecked cast on return holds only after this pass has
    // run.
    for (entry in counters.entries) {
        entry.setValue((entry.value as Ref.IntRef).element)
    }
    return counters as Map<K, Int>
}

/**
 * Reads the platform emoji consistency set by reflection, so the call runs even where
 * android.text.EmojiConsistency does not exist. A null result, any element that is not an
 * IntArray, or any throwable, including a missing class or method, gives the empty set instead of
 * a partial one.
 */
fun loadEmojiConsistencySet(): Set<*> {
    try {
        val result = Class.forName("android.text.EmojiConsistency")
            .getMethod("getEmojiConsistencySet")
            .invoke(null) ?: return Collections.EMPTY_SET
        // A result that is not a Set throws ClassCastException here, which the catch turns into
        // the empty set.
        val set = result as Set<*>
        for (item in set) {
            if (item !is IntArray) {
                return Collections.EMPTY_SET
            }
        }
        return set
    } catch (e: Throwable) {
        return Collections.EMPTY_SET
    }
}

/**
 * Maps a stored integer code back to a BackoffPolicy; codes other than 0 and 1 throw
 * IllegalArgumentException.
 */
fun Int.toBackoffPolicy(): BackoffPolicy = when (this) {
    0 -> BackoffPolicy.EXPONENTIAL
    1 -> BackoffPolicy.LINEAR
    else -> throw IllegalArgumentException("Could not convert $this to BackoffPolicy")
}

/**
 * Decodes a stored network type code, the inverse of toNetworkTypeCode; codes 0 to 4 decode on any
 * API level.
 */
fun Int.toNetworkType(): NetworkType = when (this) {
    0 -> NetworkType.NOT_REQUIRED
    1 -> NetworkType.CONNECTED
    2 -> NetworkType.UNMETERED
    3 -> NetworkType.NOT_ROAMING
    4 -> NetworkType.METERED
    else -> {
        // Code 5 decodes to TEMPORARILY_UNMETERED only on API 30 and up; below that it, like any
        // other unknown code, throws IllegalArgumentException.
        if (Build.VERSION.SDK_INT < 30 || this != 5) {
            throw IllegalArgumentException("Could not convert $this to NetworkType")
        }
        NetworkType.TEMPORARILY_UNMETERED
    }
}

/**
 * Decodes an out-of-quota policy code; anything but 0 or 1 throws IllegalArgumentException.
 */
fun Int.toOutOfQuotaPolicy(): OutOfQuotaPolicy = when (this) {
    0 -> OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
    1 -> OutOfQuotaPolicy.DROP_WORK_REQUEST
    else -> throw IllegalArgumentException("Could not convert $this to OutOfQuotaPolicy")
}

/**
 * Decodes a work state code. The table mirrors toStateCode, so encoding and then decoding returns
 * the same state for each of the six states.
 */
fun Int.toWorkState(): WorkInfo.State = when (this) {
    0 -> WorkInfo.State.ENQUEUED
    1 -> WorkInfo.State.RUNNING
    2 -> WorkInfo.State.SUCCEEDED
    3 -> WorkInfo.State.FAILED
    4 -> WorkInfo.State.BLOCKED
    5 -> WorkInfo.State.CANCELLED
    else -> throw IllegalArgumentException("Could not convert $this to State")
}

/**
 * SYNCHRONIZED runs the initializer under a lock at most once, PUBLICATION lets racing threads run
 * it but keeps only the first stored value, and NONE does no synchronization and suits
 * single-thread use.
 */
fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> {
    // The when covers every LazyThreadSafetyMode, so adding a mode fails to compile here.
    // Each constructor stores the initializer and starts the value at UNINITIALIZED_VALUE.
    return when (mode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(initializer)
        LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazyImpl(initializer)
        LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
    }
}

/**
 * Returns the lock-based implementation, exactly what lazy(LazyThreadSafetyMode.SYNCHRONIZED)
 * returns, so the initializer runs at most once across threads.
 */
fun <T> lazyUnsafe(initializer: () -> T): Lazy<T> = SynchronizedLazyImpl(initializer)

/**
 * Merges two strings character by character, taking from this string first. The receiver must be
 * as long as the replacement or one longer, else require throws IllegalArgumentException. Example:
 * "ace".interleave("bd") gives "abcde", and "ab".interleave("12") gives "a1b2".
 */
fun String.interleave(replacement: String): String {
    // input size has to be same or one less
    val diff = length - replacement.length
    require(diff in 0..1) { "Invalid input received" }

    // The capacity is the exact output length, so the builder never has to grow.
    val builder = StringBuilder(length + replacement.length)
    for (index in indices) {
        builder.append(this[index])
        // When the receiver is one longer, its last character is appended alone because the
        // replacement has no character at that index.
        if (replacement.length > index)
            builder.append(replacement[index])
    }
    return builder.toString()
}

/**
 * Encodes a network type as its stored code, the inverse of toNetworkType.
 */
fun NetworkType.toNetworkTypeCode(): Int = when (this) {
    NetworkType.NOT_REQUIRED -> 0
    NetworkType.CONNECTED -> 1
    NetworkType.UNMETERED -> 2
    NetworkType.NOT_ROAMING -> 3
    NetworkType.METERED -> 4
    else -> {
        // TEMPORARILY_UNMETERED encodes to 5 only on API 30 and up; below that it, and any other
        // constant, throws IllegalArgumentException.
        if (Build.VERSION.SDK_INT < 30 || this != NetworkType.TEMPORARILY_UNMETERED) {
            throw IllegalArgumentException("Could not convert $this to int")
        }
        5
    }
}

/**
 * Parses an HTTP/1.0, HTTP/1.1 or ICY status line into protocol, three-digit code and message;
 * every other shape throws ProtocolException. Example: "HTTP/1.1 404 Not Found" gives HTTP_1_1,
 * 404 and "Not Found".
 */
fun String.parseStatusLine(): StatusLine {
    // H T T P / 1 . 1   2 0 0   T e m p o r a r y   R e d i r e c t
    // ICY 200 OK
    if (startsWith("HTTP/1.")) {                               // HTTP/1.1
        // The version must be one digit after "HTTP/1." with a space at index 8, so "HTTP/1.10
        // 200" is rejected here.
        if (length < 9 || this[8] != ' ') throw ProtocolException("Unexpected status line: $this")
        // The character's code minus the code of '0' gives the minor version; only 0 and 1 are
        // accepted.
        val httpMinorVersion = this[7].code - '0'.code
        val protocol = when (httpMinorVersion) {
            0 -> Protocol.HTTP_1_0
            1 -> Protocol.HTTP_1_1
            else -> throw ProtocolException("Unexpected status line: $this")
        }
        val responseBeginIndex = 9
        // The three code characters at indexes 9 to 11 must all be present.
        if (length < responseBeginIndex + 3) throw ProtocolException("Unexpected status line: $this")
        // Three characters that do not form an integer become a ProtocolException rather than a
        // NumberFormatException.
        val code = try {
            substring(responseBeginIndex, responseBeginIndex + 3).toInt()
        } catch (e: NumberFormatException) {
            throw ProtocolException("Unexpected status line: $this")
        }
        val message = when {
            // A line that ends right after the code, such as "HTTP/1.1 200", yields an empty
            // message.
            length <= responseBeginIndex + 3 -> ""             // No status message.
            // The code must be followed by a space, so "HTTP/1.1 2000" is rejected instead of
            // being read as code 200.
            this[responseBeginIndex + 3] != ' ' -> throw ProtocolException("Unexpected status line: $this")
            else -> substring(responseBeginIndex + 4)
        }
        return StatusLine(protocol, code, message)
    }

    // ICY lines start the code at index 4 and are reported as HTTP/1.0; example: "ICY 200 OK"
    // gives HTTP_1_0, 200 and "OK".
    if (startsWith("ICY ")) {
        val responseBeginIndex = 4
        if (length < responseBeginIndex + 3) throw ProtocolException("Unexpected status line: $this")
        val code = try {
            substring(responseBeginIndex, responseBeginIndex + 3).toInt()
        } catch (e: NumberFormatException) {
            throw ProtocolException("Unexpected status line: $this")
        }
        val message = when {
            length <= responseBeginIndex + 3 -> ""             // No status message.
            this[responseBeginIndex + 3] != ' ' -> throw ProtocolException("Unexpected status line: $this")
            else -> substring(responseBeginIndex + 4)
        }
        return StatusLine(Protocol.HTTP_1_0, code, message)
    }

    // Any other prefix, including an empty string or "HTTP/2", ends here.
    throw ProtocolException("Unexpected status line: $this")
}

// Values with more than 16 digits saturate to Long.MIN_VALUE or Long.MAX_VALUE.
fun String.parseLongSafe(): Long {
    val length = this.length
    // A leading plus or minus sign is skipped when counting digits.
    val startIndex = if (length > 0 && this[0] in "+-") 1 else 0
    // Only strings whose every character after the sign is a digit can saturate; example:
    // "123456789012345678901" returns Long.MAX_VALUE instead of throwing.
    if (length - startIndex > 16 && (startIndex..lastIndex).all { this[it] in '0'..'9' }) {
        return if (this[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
    }
    // Everything else goes to toLong, which throws NumberFormatException for an empty string or
    // non-digit characters.
    return if (startsWith("+")) drop(1).toLong() else toLong()
}

/**
 * Builds a Preferences DataStore property delegate for a Context, with no migrations and an
 * optional corruption handler.
 */
fun createDataStore(
    name: String,
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null
): ReadOnlyProperty<Context, DataStore<Preferences>> {
    // The store's work runs on the IO dispatcher. SupervisorJob keeps one failed child coroutine
    // from cancelling the whole scope, and nothing here cancels the scope.
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    return preferencesDataStore(name, corruptionHandler, { listOf() }, scope)
}

/**
 * At full opacity the same modifier comes back without a graphics layer; any other value,
 * including 0, applies one.
 */
fun Modifier.alphaModifier(alpha: Float): Modifier {
    if (alpha == 1f) {
        return this
    }
    return this.graphicsLayer(alpha = alpha)
}

/**
 * The format is an Int count, then for each entry uri.toString() as modified UTF followed by
 * isTriggeredForDescendants as a boolean. deserializeTriggers reads in exactly this order, so both
 * must change together.
 */
fun Set<Constraints.ContentUriTrigger>.serializeTriggers(): ByteArray {
    // An empty set is written as zero bytes, not as a stream holding a count of 0;
    // deserializeTriggers reads zero bytes as the empty set.
    if (isEmpty()) {
        return ByteArray(0)
    }
    val tempOs = ByteArrayOutputStream()
    // Closing the object stream flushes its buffered data into tempOs, so the bytes must be read
    // only after both use blocks end.
    tempOs.use {
        ObjectOutputStream(tempOs).use { os ->
            os.writeInt(this.size)
            for (trigger in this) {
                os.writeUTF(trigger.uri.toString())
                os.writeBoolean(trigger.isTriggeredForDescendants)
            }
        }
    }
    // Closing a ByteArrayOutputStream has no effect, so its bytes can still be read after the use
    // block.
    return tempOs.toByteArray()
}

/**
 * Encodes a work state as its stored code. The when lists every state without an else, so a new
 * enum constant breaks compilation here.
 */
fun WorkInfo.State.toStateCode(): Int = when (this) {
    WorkInfo.State.ENQUEUED -> 0
    WorkInfo.State.RUNNING -> 1
    WorkInfo.State.SUCCEEDED -> 2
    WorkInfo.State.FAILED -> 3
    WorkInfo.State.BLOCKED -> 4
    WorkInfo.State.CANCELLED -> 5
}

/**
 * Example: 90 seconds becomes 90_000_000_000 ns, raw 180_000_000_000. Even Int.MAX_VALUE seconds
 * is about 2.1 × 10^18 ns, below MAX_NANOS, so this branch needs no range check; minutes, hours
 * and days go through durationOfUnit.
 */
fun Int.durationOf(unit: DurationUnit): Long =
    if (unit <= DurationUnit.SECONDS) // normalize seconds and narrower units to nanoseconds to avoid overflow in arithmetic
        durationOfNanos(convertDurationUnit(this.toLong(), unit, DurationUnit.NANOSECONDS))
    else
        durationOfUnit(this.toLong(), unit)

/**
 * Values small enough for nanoseconds are stored exactly as nanoseconds, and larger ones fall back
 * to milliseconds. The limit is MAX_NANOS converted into the unit and truncated; for days that is
 * 53_375.
 */
fun durationOfUnit(value: Long, unit: DurationUnit): Long {
    val maxNsInUnit = convertDurationUnit(MAX_NANOS, DurationUnit.NANOSECONDS, unit)
    if (value in -maxNsInUnit..maxNsInUnit) {
        return durationOfNanos(convertDurationUnit(value, unit, DurationUnit.NANOSECONDS))
    }
    // TimeUnit conversion saturates at the Long bounds instead of overflowing, and the clamp then
    // keeps the result encodable. Example: 100_000 days is 8_640_000_000_000 ms, raw
    // 17_280_000_000_001 with the millisecond bit set.
    val millis = DurationUnit.MILLISECONDS.toTimeUnit().convert(value, unit.toTimeUnit())
    return durationOfMillis(millis.coerceIn(-MAX_MILLIS, MAX_MILLIS))
}

// Parses an ISO-8601 duration such as "PT1H30M" into its raw duration value.
fun parseIsoDuration(value: String): Long {
    val length = value.length
    // An empty string throws before the first character is read.
    if (length == 0) throw IllegalArgumentException("The string is empty")
    val firstChar = value[0]
    // An optional sign may come before the P, and only a minus makes the whole duration negative.
    val startIndex = if (firstChar != '+' && firstChar != '-') 0 else 1
    val isNegative = startIndex > 0 && value.startsWith('-')
    if (length <= startIndex) throw IllegalArgumentException("No components")
    if (value[startIndex] != 'P') throw IllegalArgumentException()
    var index = startIndex + 1
    // A bare "P" or "-P" has no components and throws.
    if (index == length) throw IllegalArgumentException()
    var prevUnit: DurationUnit? = null
    var result = 0L
    // Before the T separator only days are allowed; after it only hours, minutes and seconds.
    var isTimeComponent = false
    while (index < length) {
        // A second T, or a T at the very end as in "P1DT", throws; otherwise the loop continues at
        // the first time component.
        if (value[index] == 'T') {
            if (isTimeComponent || ++index == length) throw IllegalArgumentException()
            isTimeComponent = true
            continue
        }
        var end = index
        while (end < value.length) {
            val c = value[end]
            if (c !in '0'..'9' && c !in "+-.") break
            end++
        }
        val component = value.substring(index, end)
        // A unit letter with no number before it, as in "PTH", throws.
        if (component.isEmpty()) throw IllegalArgumentException()
        val unitIndex = index + component.length
        // A number at the very end with no unit letter, as in "PT5", throws.
        if (unitIndex < 0 || unitIndex >= value.length) {
            throw IllegalArgumentException("Missing unit for value $component")
        }
        val unitChar = value[unitIndex]
        index = unitIndex + 1
        val unit = if (!isTimeComponent) {
            // Weeks, months and years are not accepted, so "P2W" or "P1M" throws here.
            if (unitChar != 'D') {
                throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unitChar")
            }
            DurationUnit.DAYS
        } else {
            when (unitChar) {
                'H' -> DurationUnit.HOURS
                'M' -> DurationUnit.MINUTES
                'S' -> DurationUnit.SECONDS
                else -> throw IllegalArgumentException("Invalid duration ISO time unit: $unitChar")
            }
        }
        // DurationUnit orders smaller units first, so each component must use a strictly smaller
        // unit than the one before; "PT30M1H" and "PT1H1H" both throw.
        if (prevUnit != null && prevUnit <= unit) {
            throw IllegalArgumentException("Unexpected order of duration components")
        }
        val dotIndex = component.indexOf('.')
        // Only seconds may carry a fraction, and the dot needs at least one character before it. A
        // fraction on hours or minutes reaches parseLongSafe and fails there.
        if (unit == DurationUnit.SECONDS && dotIndex > 0) {
            val whole = component.substring(0, dotIndex)
            // Example "PT1.5S": the whole part 1 adds 1_000_000_000 ns first.
            val withWhole = (Duration(result) + Duration(durationOfUnit(whole.parseLongSafe(), unit))).rawValue
            // The fraction keeps its leading dot, so ".5" parses to 0.5 and converts to
            // 500_000_000 ns, making the total raw value 3_000_000_000.
            val fraction = component.substring(dotIndex).toDouble()
            val fractionNanos = convertDurationUnit(fraction, unit, DurationUnit.NANOSECONDS)
            if (fractionNanos.isNaN()) throw IllegalArgumentException("Duration value cannot be NaN.")
            // The fraction is rounded to the nearest nanosecond. A rounded count outside
            // ±MAX_NANOS is converted to milliseconds instead and normalized.
            val roundedNanos = fractionNanos.roundToLong()
            result = (
                Duration(withWhole) + Duration(
                    if (roundedNanos in -MAX_NANOS..MAX_NANOS) durationOfNanos(roundedNanos)
                    else durationOfMillisNormalized(convertDurationUnit(fraction, unit, DurationUnit.MILLISECONDS).roundToLong())
                )
            ).rawValue
        } else {
            // Other components add their whole value in their own unit; Duration addition combines
            // the two raw encodings, whichever unit each uses.
            result = (Duration(result) + Duration(durationOfUnit(component.parseLongSafe(), unit))).rawValue
        }
        prevUnit = unit
    }
    if (isNegative) {
        // Negation flips the magnitude held above the unit bit and puts the unit bit back.
        // Example: one hour is raw 7_200_000_000_000, which becomes -7_200_000_000_000 with the
        // bit still 0.
        return (-(result shr 1) shl 1) + (result.toInt() and 1)
    }
    return result
}

/**
 * A match uses the tertiary colour and anything else the muted onSurfaceVariant; the ZONE, TEAM
 * and POS badges are coloured this way.
 */
@Composable
fun selectColor(isCorrect: Boolean): Color = when {
    isCorrect -> MaterialTheme.colorScheme.tertiary
    else -> MaterialTheme.colorScheme.onSurfaceVariant
}

/**
 * The colour is chosen by the constant's ordinal: 0 shares the tertiary colour of a match in
 * selectColor, 1 uses primary and 2 the muted onSurfaceVariant. A constant with any higher ordinal
 * throws NoWhenBranchMatchedException.
 */
@Composable
fun colorForOutcome(level: Country): Color = when (level.ordinal) {
    0 -> MaterialTheme.colorScheme.tertiary
    1 -> MaterialTheme.colorScheme.primary
    2 -> MaterialTheme.colorScheme.onSurfaceVariant
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Replaces a stored work spec with a new one for the same id, keeping its run history, then
 * reschedules if needed. An unknown id throws IllegalArgumentException, finished work is left
 * untouched, and a switch between one-time and periodic throws UnsupportedOperationException. All
 * database writes happen in one transaction, and scheduling happens only after it commits.
 */
fun updateWorkSpec(
    processor: Processor,
    workDatabase: WorkDatabase,
    configuration: Configuration,
    schedulers: List<Scheduler>,
    newWorkSpec: WorkSpec,
    tags: Set<String>
) {
    val workSpecDao = workDatabase.workSpecDao()
    val workSpecId = newWorkSpec.id
    val oldWorkSpec = workSpecDao.getWorkSpec(workSpecId)
        ?: throw IllegalArgumentException("Worker with $workSpecId doesn't exist")
    // If the old spec is already finished, the call returns quietly and changes neither the spec
    // nor its tags.
    if (oldWorkSpec.state.isFinished) {
        return
    }
    // xor is true when exactly one side is periodic, which is the case rejected here.
    if (oldWorkSpec.isPeriodic xor newWorkSpec.isPeriodic) {
        val oldType = if (oldWorkSpec.isPeriodic) "Periodic" else "OneTime"
        val newType = if (newWorkSpec.isPeriodic) "Periodic" else "OneTime"
        throw UnsupportedOperationException(
            "Can't update $oldType Worker to $newType Worker. Update operation must preserve worker's type."
        )
    }
    // Read once before the transaction. The same answer decides the cancel, the schedule reset and
    // the final scheduling, so all three agree.
    val isEnqueued = processor.isEnqueued(workSpecId)
    if (!isEnqueued) {
        // Work that the processor does not hold is cancelled in every scheduler before the
        // rewrite, so no scheduler keeps the old definition.
        for (scheduler in schedulers) {
            scheduler.cancel(workSpecId)
        }
    }
    // The transaction body of WorkerUpdater.updateWorkImpl: the new spec keeps the old state, run
    // attempts, enqueue time and period count, and moves to the next generation.
    val update = Runnable {
        val workTagDao = workDatabase.workTagDao()
        val updatedSpec = newWorkSpec.copy(
            state = oldWorkSpec.state,
            runAttemptCount = oldWorkSpec.runAttemptCount,
            lastEnqueueTime = oldWorkSpec.lastEnqueueTime,
            generation = oldWorkSpec.generation + 1,
            periodCount = oldWorkSpec.periodCount,
            nextScheduleTimeOverride = oldWorkSpec.nextScheduleTimeOverride,
            nextScheduleTimeOverrideGeneration = oldWorkSpec.nextScheduleTimeOverrideGeneration,
        ).apply {
            // A new spec whose override generation is 1 carries a fresh schedule override. That
            // override replaces the old one and moves past its generation; example: old generation
            // 3 becomes 4.
            if (newWorkSpec.nextScheduleTimeOverrideGeneration == 1) {
                nextScheduleTimeOverride = newWorkSpec.nextScheduleTimeOverride
                nextScheduleTimeOverrideGeneration += 1
            }
        }
        workSpecDao.updateWorkSpec(wrapInConstraintTrackingWorkerIfNeeded(schedulers, updatedSpec))
        // Tags are replaced, not merged: every old tag is deleted first and then the given set is
        // inserted, so an empty set leaves the work untagged.
        workTagDao.deleteByWorkSpecId(workSpecId)
        workTagDao.insertTags(workSpecId, tags)
        if (!isEnqueued) {
            // Resetting the schedule mark and clearing progress lets Schedulers.schedule pick the
            // work up again as if it were newly enqueued.
            workSpecDao.markWorkSpecScheduled(workSpecId, WorkSpec.SCHEDULE_NOT_REQUESTED_YET)
            workDatabase.workProgressDao().delete(workSpecId)
        }
    }
    // If the update throws, setTransactionSuccessful is skipped and endTransaction rolls every
    // write back; the exception still reaches the caller.
    workDatabase.beginTransaction()
    try {
        update.run()
        workDatabase.setTransactionSuccessful()
    } finally {
        workDatabase.endTransaction()
    }
    if (!isEnqueued) {
        // Runs after the commit, so the schedulers read the updated spec.
        Schedulers.schedule(configuration, workDatabase, schedulers)
    }
}

/**
 * Reads the bytes written by serializeTriggers, an Int count followed by that many uri and flag
 * pairs, into a set that keeps their order.
 */
fun ByteArray.deserializeTriggers(): LinkedHashSet<Constraints.ContentUriTrigger> {
    val triggers = LinkedHashSet<Constraints.ContentUriTrigger>()
    // Zero bytes, as written for an empty set, mean no triggers.
    if (isEmpty()) {
        return triggers
    }
    ByteArrayInputStream(this).use { inputStream ->
        try {
            // Closing the object stream also closes the byte stream it wraps.
            ObjectInputStream(inputStream).use { objectInputStream ->
                repeat(objectInputStream.readInt()) {
                    val uri = Uri.parse(objectInputStream.readUTF())
                    val triggeredForDescendants = objectInputStream.readBoolean()
                    // The constructor takes the parsed uri first and the boolean second, the same
                    // order as they were written.
                    triggers.add(Constraints.ContentUriTrigger(uri, triggeredForDescendants))
                }
            }
        } catch (e: IOException) {
            // An IOException, such as one from truncated data, is only printed; the triggers read
            // before it are still returned.
            e.printStackTrace()
        }
    }
    return triggers
}

/**
 * Throws NullPointerException for a null value and does nothing otherwise.
 */
fun requireProvided(value: Any?) {
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

/**
 * Tests whether the point lies inside the rectangle, with all four edges counted as inside.
 * Example: for left 0, top 0, right 10 and bottom 10, (10, 5) gives true and (10.1, 5) gives
 * false.
 */
fun Rect.checkNotNull(x: Float, y: Float): Boolean = x <= right && left <= x && y <= bottom && top <= y

/**
 * Creates an instance through the class's declared no-argument constructor. A missing constructor,
 * an abstract class or an inaccessible constructor becomes a RuntimeException naming the class; an
 * exception from the constructor itself and a class that is not a ViewModel are not caught here.
 */
fun Class<*>.createViewModel(): ViewModel {
    try {
        return getDeclaredConstructor().newInstance() as ViewModel
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $this", e)
    } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $this", e)
    } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $this", e)
    }
}

/**
 * Density 1 with font scale 1, so one dp and one sp each equal one pixel.
 */
fun unitDensity(): Density = Density(1.0f, 1.0f)

/**
 * Makes the back stack entry the view model store, lifecycle and saved state owner for its
 * content, then scopes saveable state to it. The providers must wrap provideSaveableState, which
 * reads LocalViewModelStoreOwner and would otherwise find an outer owner.
 */
@Composable
fun provideEntryOwners(
    entry: NavBackStackEntry,
    saveableStateHolder: SaveableStateHolder,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalViewModelStoreOwner provides entry,
        LocalLifecycleOwner provides entry,
        LocalSavedStateRegistryOwner provides entry,
    ) {
        provideSaveableState(saveableStateHolder, content)
    }
}

/**
 * Keys the content's saveable state by the id of a BackStackEntryIdViewModel held in the current
 * view model store, so each owner gets its own slot in the shared holder.
 */
@Composable
fun provideSaveableState(saveableStateHolder: SaveableStateHolder, content: @Composable () -> Unit) {
    // With no owner in the composition this throws IllegalStateException.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // Owners that have default creation extras pass them on; other owners use the empty extras.
    val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    val idViewModel = viewModel<BackStackEntryIdViewModel>(
        viewModelStoreOwner = viewModelStoreOwner,
        extras = extras,
    )
    // Only a weak reference is kept, so the view model does not keep the holder alive. The
    // reference is set again on every recomposition.
    idViewModel.saveableStateHolderRef = WeakReference(saveableStateHolder)
    saveableStateHolder.SaveableStateProvider(idViewModel.id, content)
}

/**
 * The background is the text colour at 18% alpha, so each badge colour also tints its own pill.
 */
@Composable
fun TagChip(label: String, color: Color) {
    Surface(
        shape = MaterialTheme.shapes.small,
        color = color.copy(alpha = 0.18f),
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = color,
        )
    }
}

/**
 * A fixed how-to line on the surfaceVariant background; it takes no input.
 */
@Composable
fun GuessWhoTipsCard() {
    Card(
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
    ) {
        Text(
            text = "Pick a suggestion or type a name, then tap Guess.",
            modifier = Modifier.padding(16.dp),
        )
    }
}

/* Left out: this player screen is bound to a view model that is not in the tree (app.detail.PlayerDetailViewModel
   with card, uiState.message/errorMessage/comparedPlayer/comparisons, clearMessage, clearError, dismissComparison)
   and to app.theme.CardBorderColor; nothing calls it (the player_detail route has its own screen).
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayerDetailScreen(
    viewModel: PlayerDetailViewModel,
    onSimulate: () -> Unit,
    onNavigate: (String) -> Unit,
    onBack: () -> Unit
) {
    val cardState = viewModel.card.collectAsState()
    val uiState = viewModel.uiState.collectAsState()
    // Nothing is drawn until the card has loaded.
    val card = cardState.value ?: return
    val view = LocalView.current
    val snackbarHostState = remember { SnackbarHostState() }
    val reduceMotion = isReducedMotionEnabled()
    val context = LocalContext.current
    val cardStyle by produceState<String?>(initialValue = null) {
        SkinFrameLoader(context)(this)
    }
    // While the style is still loading, and for any unknown style, the default 1 dp border is
    // used.
    val border: BorderStroke = if (cardStyle != null) {
        when (cardStyle) {
            "DIAMOND" -> BorderStroke(2.dp, Color(4291819519L))
            "HOLOGRAPHIC" -> BorderStroke(
                2.dp,
                Brush.linearGradient(
                    listOf(
                        Color(4294930119L),
                        Color(4285449983L),
                        Color(4288479086L),
                        Color(4294961262L),
                    )
                )
            )
            "SILVER" -> BorderStroke(1.5.dp, Color(4290822344L))
            "GOLD" -> BorderStroke(2.dp, Color(4292128567L))
            "RETRO" -> BorderStroke(1.5.dp, Color(4291590717L))
            else -> BorderStroke(1.dp, CardBorderColor)
        }
    } else {
        BorderStroke(1.dp, CardBorderColor)
    }
    val glowAlpha = remember { Animatable(0f) }
    val squad = card.squad
    // Runs on first composition and again whenever the squad's name or rating changes. The glow
    // only dims the card: its alpha goes from 0.8 back to 1.
    LaunchedEffect(squad?.name, squad?.rating) {
        if (!reduceMotion) {
            glowAlpha.snapTo(1f)
            glowAlpha.animateTo(0f)
        }
    }
    // showSnackbar suspends until the snackbar closes, so clearMessage runs afterwards. If a new
    // message arrives first, this run is cancelled and clearMessage is never called for the old
    // one.
    LaunchedEffect(uiState.value.message) {
        val message = uiState.value.message ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(message)
        viewModel.clearMessage()
    }
    LaunchedEffect(uiState.value.errorMessage) {
        val errorMessage = uiState.value.errorMessage ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(errorMessage)
        viewModel.clearError()
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(card.name) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Card(
                modifier = Modifier.fillMaxWidth().graphicsLayer { alpha = 1f - glowAlpha.value * 0.2f },
                border = border,
            ) {
                Text(card.name, modifier = Modifier.padding(16.dp))
            }
            OutlinedButton(
                onClick = { onNavigate(card.name) },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text("Compare")
            }
            Button(
                onClick = {
                    view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                    onSimulate()
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text("Simulate")
            }
        }
    }
    val state = uiState.value
    // The dialog needs both a compared player and at least one comparison. With no confirm button,
    // it closes only through onDismissRequest.
    if (state.comparedPlayer != null && state.comparisons.isNotEmpty()) {
        val comparedPlayer = state.comparedPlayer!!
        AlertDialog(
            onDismissRequest = { viewModel.dismissComparison() },
            confirmButton = {},
            title = { Text(comparedPlayer.name) },
            text = {
                Column {
                    for (comparison in uiState.value.comparisons) {
                        Text(comparison.toString())
                    }
                }
            },
        )
    }
}
*/

@Composable
internal fun RoundResultCard(result: Finished, viewModel: GameViewModel, onViewPlayer: (Finished) -> Unit) {
    // Shows how the round ended and offers viewing the player, sharing the result and starting
    // over.
    val view = LocalView.current
    val reduceMotion = isReducedMotionEnabled()
    // reduceMotion is read once, when the value is remembered: with it on the card starts at full
    // size, otherwise it grows from 0.8.
    val scale = remember { Animatable(if (reduceMotion) 1f else 0.8f) }
    // Keyed on Unit, so the haptic tick and the pop-in run once each time the card enters
    // composition, not on recompositions.
    LaunchedEffect(Unit) {
        view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        if (!reduceMotion) {
            scale.animateTo(1f)
        }
    }
    // The background alpha rises from 0.1 to 0.22 for a win or 0.16 for a loss over 1200 ms and
    // falls back again. With reduced motion both ends are 0.1, so it holds still.
    val pulseAlpha by rememberInfiniteTransition("resultPulse").animateFloat(
        initialValue = 0.1f,
        targetValue = if (reduceMotion) 0.1f else if (result.won) 0.22f else 0.16f,
        animationSpec = infiniteRepeatable(tween(1200), RepeatMode.Reverse),
        label = "pulseAlpha",
    )
    val accent = if (result.won) {
        MaterialTheme.colorScheme.tertiary
    } else {
        MaterialTheme.colorScheme.error
    }
    // Scale is read inside the graphicsLayer block, so the animation changes only the layer and
    // not the layout. The container is the accent colour at the pulsing alpha.
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).graphicsLayer {
            scaleX = scale.value
            scaleY = scale.value
        },
        colors = CardDefaults.cardColors(containerColor = accent.copy(alpha = pulseAlpha)),
    ) {
        Text(
            text = if (result.won) "Correct!" else "Out of guesses",
            modifier = Modifier.padding(16.dp),
            color = accent,
        )
    }
    OutlinedButton(
        onClick = {
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            onViewPlayer(result)
        },
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
    ) {
        Text("View player")
    }
    val context = LocalContext.current
    // Sends the result's shareText as plain text through the system chooser, which has no title.
    OutlinedButton(
        onClick = {
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            val shareIntent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, result.shareText)
            context.startActivity(Intent.createChooser(shareIntent, null))
        },
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
    ) {
        Text("Share")
    }
    Button(
        // Another game starts from the setup, where the last choices can be changed.
        onClick = { viewModel.reset() },
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
    ) {
        Text("Play again")
    }
}

@Composable
fun GuessEntryCard(entry: GuessFeedback) {
    // One card for each submitted guess, built only from the feedback passed in and holding no
    // state of its own.
    Card(shape = MaterialTheme.shapes.medium) {
        Text(entry.guessName, modifier = Modifier.padding(12.dp))
        // The clue badges against the answer, in the order of the How to play card: NAT, ZONE, LG,
        // TEAM, POS (bright = exact, the middle shade = close, muted = no match).
        Row(modifier = Modifier.padding(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            TagChip("NAT", colorForOutcome(entry.nationality))
            TagChip("ZONE", selectColor(entry.sameZone))
            TagChip("LG", colorForOutcome(entry.league))
            TagChip("TEAM", selectColor(entry.club))
            TagChip("POS", selectColor(entry.position))
        }
        // ▲ = the guess is rated (numbered) lower than the answer; the number only when both are known.
        val arrow = { compare: Int -> if (compare < 0) "\u25b2" else if (compare > 0) "\u25bc" else "=" }
        // Example: ratingCompare -3, numberCompare 2 and yearExact true show "Rtg ▲ · # ▼ · Year
        // ✓"; a null numberCompare drops the middle part.
        val number = entry.numberCompare?.let { " \u00b7 # ${arrow(it)}" } ?: ""
        Text(
            "Rtg ${arrow(entry.ratingCompare)}$number \u00b7 Year ${if (entry.yearExact) "\u2713" else "\u2717"}",
            modifier = Modifier.padding(12.dp),
        )
    }
}

/**
 * Hosts the Guess Who flow under a top bar whose back arrow calls onBack. It opens a screen
 * session, submits that session once, and hands the collected state and padding to
 * GameScreenContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun GuessWhoScreen(viewModel: GameViewModel, onViewPlayer: (Finished) -> Unit, onBack: () -> Unit) {
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value
    // viewModel.start goes to rememberScreenSession as a callback. The returned id may be null,
    // and then nothing is submitted.
    val sessionId = rememberScreenSession("guesswho") { viewModel.start() }
    // started lives in plain remember, so it stops resubmitting on recomposition but resets when
    // the screen leaves composition.
    var started by remember { mutableStateOf(false) }
    // Keyed on the state, so the check repeats on each new state until a session id is available,
    // and then submitCode runs exactly once.
    LaunchedEffect(state) {
        if (!started && sessionId != null) {
            started = true
            viewModel.submitCode(sessionId)
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Guess Who") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
            )
        },
    ) { padding ->
        // Every state (setup, lobby, loading, board, results) is drawn by the game screen's content (case 0).
        GameScreenContent(uiState, viewModel, onViewPlayer, 0)(padding)
    }
}

/**
 * A fixed intro line on the surfaceVariant background; it takes no input.
 */
@Composable
fun GuessWhoIntroCard() {
    Card(
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
    ) {
        Text(
            text = "Guess the mystery player from the hints.",
            modifier = Modifier.padding(16.dp),
        )
    }
}

/**
 * Shows the player's own score out of 6 at once. While the opponent's score is null it shows a
 * spinner; after that it shows both scores and the verdict.
 */
@Composable
fun VersusResultPanel(result: OnlineFinished, viewModel: GameViewModel) {
    Text("Your result: ${result.myResult}/6")
    val opponentScore = result.opponentResult
    if (opponentScore == null) {
        CircularProgressIndicator()
        Text("Waiting for opponent to finish\u2026")
    } else {
        Text("Opponent result: $opponentScore/6")
        val won = result.youWon
        // A null youWon shows no verdict text, in the plain onSurface colour.
        val message = when (won) {
            true -> "You win!"
            false -> "Opponent wins."
            null -> ""
        }
        val color = when (won) {
            true -> MaterialTheme.colorScheme.tertiary
            false -> MaterialTheme.colorScheme.error
            null -> MaterialTheme.colorScheme.onSurface
        }
        Text(message, color = color, style = MaterialTheme.typography.titleMedium)
        // Back to menu appears only once the opponent's score is known, and it calls reset.
        Button(
            onClick = { viewModel.reset() },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text("Back to menu")
        }
    }
}

/**
 * Draws one round: guess progress, revealed hints, the hint button, the name field with
 * suggestions, the Guess button and the past guesses. It must run inside a Column because the
 * guess list takes the remaining height with weight.
 */
@Composable
fun ColumnScope.GuessWhoBoard(game: Playing, viewModel: GameViewModel) {
    val view = LocalView.current
    val reduceMotion = isReducedMotionEnabled()
    // The state object, not just the text, goes to CallbackAdapter, so the adapter and the field
    // share one value.
    val queryState = remember { mutableStateOf("") }
    var query by queryState
    // Keeps the field and, from two characters on, fetches the name suggestions.
    val onQueryChange = remember(viewModel) { CallbackAdapter(viewModel, 0, queryState) }
    // A counter raised on each rejected guess; any value above 0 means a shake is under way.
    var shakeTrigger by remember { mutableIntStateOf(0) }
    val shakeOffset = remember { Animatable(0f) }
    // After 600 ms the counter goes back to 0, and the > 0 checks make that reset start nothing. A
    // second rejection within the 600 ms changes the key, which restarts both the timer and the
    // shake.
    LaunchedEffect(shakeTrigger) {
        if (shakeTrigger > 0) {
            delay(600)
            shakeTrigger = 0
        }
    }
    // The field jumps 12 dp to the right and springs back with a high-bounce spring. Reduced
    // motion skips the movement, but the counter still resets.
    LaunchedEffect(shakeTrigger) {
        if (shakeTrigger > 0 && !reduceMotion) {
            shakeOffset.snapTo(12f)
            shakeOffset.animateTo(0f, spring(dampingRatio = Spring.DampingRatioHighBouncy))
        }
    }
    val maxGuesses = game.maxGuesses
    val guesses = game.guesses
    // Fraction of the guess limit used. Example: 3 of 6 gives 0.5, which picks primary below, and
    // 5 of 6 gives about 0.83 and error. Unlimited games use 0 and show no bar.
    val progress = if (maxGuesses != null) guesses.size.toFloat() / maxGuesses else 0f
    // Near the limit means two guesses or fewer left, for example 4 of 6 used. The counter text
    // then pulses between full and half alpha every 600 ms unless motion is reduced.
    val nearLimit = maxGuesses != null && maxGuesses - guesses.size <= 2
    val pulseAlpha by rememberInfiniteTransition("guessWhoPulse").animateFloat(
        initialValue = 1f,
        targetValue = if (nearLimit && !reduceMotion) 0.5f else 1f,
        animationSpec = infiniteRepeatable(tween(600), RepeatMode.Reverse),
        label = "pulseAlpha",
    )
    if (maxGuesses != null) {
        val indicatorColor = when {
            progress < 0.5f -> MaterialTheme.colorScheme.tertiary
            progress < 0.75f -> MaterialTheme.colorScheme.primary
            else -> MaterialTheme.colorScheme.error
        }
        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier.fillMaxWidth(),
            color = indicatorColor,
            trackColor = MaterialTheme.colorScheme.surfaceVariant,
        )
    }
    Text(
        text = "Guesses: ${guesses.size}/${maxGuesses ?: "\u221e"}",
        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = pulseAlpha),
        style = MaterialTheme.typography.bodySmall,
    )
    // Drawn only when the state carries an opponent guess count.
    val opponentGuesses = game.opponentGuesses
    if (opponentGuesses != null) {
        Text("Opponent guesses: $opponentGuesses", style = MaterialTheme.typography.bodySmall)
    }
    // Each revealed hint gets its own tinted chip, in list order.
    val hints = game.revealedHints
    for (hint in hints) {
        Surface(
            shape = MaterialTheme.shapes.small,
            color = MaterialTheme.colorScheme.tertiaryContainer,
        ) {
            Text(hint, modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp))
        }
    }
    // Shown only while hints remain in GameRules.clueCategories. Limited games need at least 20
    // coins, and coins read as 0 until the flow first emits, so the button starts disabled there.
    if (hints.size < GameRules.clueCategories.size) {
        val coins by viewModel.coins.collectAsState(initial = 0)
        val unlimited = maxGuesses == null
        val canRevealHint = unlimited || coins >= 20
        OutlinedButton(
            onClick = {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                // The next category in GameRules.clueCategories order, about the target player.
                val target = viewModel.currentPlayer
                if (target != null) {
                    // Launched in the view model's scope, so the reveal finishes even if the board
                    // leaves composition. The hint count picks the category: with two hints shown,
                    // clueCategories[2] is requested.
                    viewModel.viewModelScope.launch {
                        appendFilterLabel(viewModel, GameRules.clueCategories[hints.size], target)
                    }
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = canRevealHint,
        ) {
            // Limited games show the balance against the cost, for example "Reveal hint (15/20)".
            Text(if (unlimited) "Reveal hint" else "Reveal hint ($coins/20)")
        }
    }
    // The field's horizontal offset follows the shake animation, in dp.
    OutlinedTextField(
        value = query,
        onValueChange = { onQueryChange(it) },
        modifier = Modifier.fillMaxWidth().offset(x = shakeOffset.value.dp),
        label = { Text("Player name") },
    )
    val suggestions = game.suggestions
    if (suggestions.isNotEmpty()) {
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // At most four suggestions are shown. A tap writes the query state directly, bypassing
            // onQueryChange, so it fills the field without fetching new suggestions and without
            // submitting.
            for (suggestion in suggestions.take(4)) {
                OutlinedButton(
                    onClick = {
                        view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                        query = suggestion
                    },
                ) {
                    Text(suggestion)
                }
            }
        }
    }
    // submitGuess decides acceptance. An accepted guess clears the field with a haptic tick; a
    // rejected one keeps the text and raises the shake counter.
    Button(
        onClick = {
            val accepted = viewModel.submitGuess(query)
            if (accepted) {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                query = ""
            } else {
                shakeTrigger++
            }
        },
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text("Guess")
    }
    GuessWhoTipsCard()
    val shownGuesses = remember { mutableStateOf(emptySet<GuessFeedback>()) }
    LazyColumn(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Rows follow the order of game.guesses and, with no key given, are identified by
        // position.
        items(game.guesses) { guess ->
            if (!reduceMotion && guess !in shownGuesses.value) {
                shownGuesses.value = shownGuesses.value + guess
            }
            GuessEntryCard(guess)
        }
    }
}

/**
 * Lists saved prediction high scores under a top bar whose back icon calls onBack.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PredictHighScoresScreen(predictHighScoreDao: PredictHighScoreDao, onBack: () -> Unit) {
    // Shows an empty list until the DAO's first emission. Collected in the route entry's lifecycle
    // scope, as the view models collect their DAO flows, not in the composition's own context.
    val scope = LocalLifecycleOwner.current.lifecycleScope
    // Built once for each DAO and scope pair. WhileSubscribed(5_000) keeps the DAO query running
    // for five seconds after the last collector leaves, so a brief gap in collection does not
    // restart it.
    val highScoresFlow = remember(predictHighScoreDao, scope) {
        predictHighScoreDao.observeHighScores().stateIn(scope, kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5_000), emptyList())
    }
    val highScores by highScoresFlow.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                // "Predictions Leaderboard" and the "←" glyph (TopBarStyles).
                title = { app.betting.TopBarStyles.PREDICTIONS_TOP_BAR.invoke(currentComposer, 0) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        app.betting.TopBarStyles.BACK_TOP_BAR.invoke(currentComposer, 0)
                    }
                },
            )
        },
    ) { padding ->
        // Best capital first (the DAO's order); each row is RunItemRenderer view 2: "#n",
        // "<tournament>[ 🏆] · <date>" and "<capital>c".
        LazyColumn(modifier = Modifier.padding(padding), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(highScores.size) { index -> app.halloffame.ui.RunItemRenderer(2, highScores).invoke(this, index, currentComposer, 0) }
        }
    }
}

/**
 * A scaffold with a back arrow that calls onBack. The title and the body both come from
 * AboutComposables, and the body receives the scaffold padding.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InfoScreen(onBack: () -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                // "Privacy Policy"
                title = { AboutComposables.aboutHeader.invoke(currentComposer, 0) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
            )
        },
    ) { padding ->
        // The privacy text, scrolling inside the scaffold padding.
        AboutComposables.aboutFooter.invoke(padding, currentComposer, 0)
    }
}

/**
 * Collects the options for a new game and starts it: difficulty, one optional league and a rating
 * range. The choices live in plain remember, so they reset when the setup leaves composition.
 */
@Composable
fun GuessWhoSetup(viewModel: GameViewModel) {
    val view = LocalView.current
    // Starts at PlayerTier.GLeague with no league and the full rating range.
    var difficulty by remember { mutableStateOf(PlayerTier.GLeague) }
    var team by remember { mutableStateOf<League?>(null) }
    val fullRange = DraftDefaults.ratingRange
    var ratingRange by remember { mutableStateOf(fullRange) }
    GuessWhoIntroCard()
    val selectedTeam = team
    // The selector shows a set, but only one league is kept; "All" gives null.
    tournamentSection(
        selected = if (selectedTeam != null) setOf(selectedTeam) else emptySet(),
        onSelect = { team = it },
    )
    // The year range picker is reused for ratings by passing the rating bounds and a "Rating"
    // title.
    yearRangeSection(
        yearRange = ratingRange,
        yearBounds = fullRange,
        onRangeChange = { ratingRange = it },
        title = "Rating",
    )
    difficultySection(
        selectedDifficulty = difficulty,
        onSelect = {
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            difficulty = it
        },
    )
    // A null from GameRules.ratingFor reads as "unlimited" and a null threshold as 0, giving for
    // instance "unlimited guesses · names rated 0+ are guessable".
    val guessLimit = GameRules.ratingFor(difficulty)?.toString() ?: "unlimited"
    val minRatingForDifficulty = ratingThreshold(difficulty)
    Text(
        text = "$guessLimit guesses \u00b7 names rated ${minRatingForDifficulty ?: 0}+ are guessable",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )
    // A range end left at or beyond its bound becomes null, which means no filter on that side.
    // Ends are truncated toward zero, so a start of 74.6 is sent as 74.
    val rangeStart = ratingRange.start.toInt()
    val minRating: Int? = if (rangeStart <= fullRange.start.toInt()) null else rangeStart
    val rangeEnd = ratingRange.endInclusive.toInt()
    val maxRating: Int? = if (rangeEnd >= fullRange.endInclusive.toInt()) null else rangeEnd
    // Start hands difficulty, league and both rating limits to loadMatchDetails inside the view
    // model's scope, so loading goes on even if this screen leaves composition.
    Button(
        onClick = {
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            viewModel.viewModelScope.launch { loadMatchDetails(viewModel, difficulty, team, minRating, maxRating) }
        },
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text("Start")
    }
    // Play versus calls start and uses none of the choices made above.
    OutlinedButton(
        onClick = {
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            viewModel.start()
        },
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text("Play versus")
    }
}

/**
 * Stacks count skeleton rows 8 dp apart; a count of 0 or less draws an empty column.
 */
@Composable
fun SkeletonList(count: Int, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        repeat(count) {
            SkeletonRow()
        }
    }
}

/**
 * A loading placeholder bar, 56 dp tall by default, filled with a moving shimmer or, with reduced
 * motion, a flat colour.
 */
@Composable
fun SkeletonRow(modifier: Modifier = Modifier, height: Dp = 56.dp) {
    val reduceMotion = isReducedMotionEnabled()
    val base = MaterialTheme.colorScheme.surfaceVariant
    val highlight = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f)
    // Two stops of the same colour give a flat fill, and no transition is created while motion is
    // reduced.
    val brush = if (reduceMotion) {
        Brush.linearGradient(listOf(base, base))
    } else {
        // The sweep position runs from 0 to 1000 px in 1200 ms at constant speed and then restarts
        // from 0.
        val translate by rememberInfiniteTransition("shimmer").animateFloat(
            initialValue = 0f,
            targetValue = 1000f,
            animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart),
            label = "shimmerTranslate",
        )
        // The highlight band is 500 px wide and ends at the sweep position, so it slides from x
        // -500..0 to 500..1000. Outside the band the default clamp tiling paints the base colour.
        Brush.linearGradient(
            colors = listOf(base, highlight, base),
            start = Offset(translate - 500f, 0f),
            end = Offset(translate, 0f),
        )
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .background(brush, MaterialTheme.shapes.medium)
            .padding(12.dp),
    ) {}
}
