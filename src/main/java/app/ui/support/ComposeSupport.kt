@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.ui.support

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContracts
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.work.impl.model.WorkSpec
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import com.brarebex.Swish16Application
import com.brarebex.data.db.entity.AlbumEntity
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import helpers.MixedHelpers
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalShapes
import java.io.File
import java.lang.reflect.Method
import java.net.IDN
import java.net.InetAddress
import java.text.Normalizer
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.TreeMap
import java.util.regex.Pattern
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Scaffold
import kotlinx.serialization.json.Json
import androidx.compose.material3.Shapes
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.util.compose.invokeComposable
import app.util.compose.invokeComposableForResult
import lineup.BackTopBar
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import lineup.MenuButtonContent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.StateListIterator
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import shared.Profiles
import androidx.compose.ui.unit.throwIllegalArgumentException
import simulation.MatchEngine
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.LocalOwnersProvider
import splash.BallOffset
import splash.DotDraw
import splash.GlowDraw
import androidx.work.Logger as WorkLogger
import splash.IntroEffect
import splash.LetterOffset
import androidx.work.impl.WorkDatabasePathHelper
import topbars.AlbumTopBar
import androidx.work.impl.model.WorkGenerationalId
import app.accessibility.isReducedMotionEnabled
import app.draft.ui.MultiLambda
import app.halloffame.ui.ScreenContent
import app.hashutil.concatWithInt
import app.hashutil.readState
import app.home.BundleResult
import app.home.HomeContent
import app.home.HomeViewModel
import app.home.ModeEntry
import app.home.QuizContent
import app.home.RetryLoop
import app.model.CourtLine
import app.model.DraftState
import app.model.Player
import app.model.Slot
import app.model.SortComparator
import app.results.DuelResult
import app.results.MatchOutcome
import app.results.MatchResult
import app.results.Playstyle
import app.settings.SettingsEffects
import app.ui.ActionHandler
import app.ui.DrawingLambdas
import app.ui.LazyListLambdas
import app.ui.PageSelectionCoroutine
import app.ui.ScreenLambda
import app.ui.ScreenLambdas
import app.ui.SkinLoader
import app.ui.WrapperLambda
import collection.CollectionViewModel as AlbumViewModel
import settings.DraftSettings
import home.DismissAction
import home.HomeTopBar
import images.PlayerImage
import java.util.UUID
import app.multiplayer.state.RoomEvent as JobEvent
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonBuilder
import okhttp3.internal.parseHexDigit
import okio.Buffer

/**
 * Subclasses provide the two callbacks; the companion members take everything they need as
 * arguments and never touch an instance, so all of them can be called without one.
 */
abstract class ComposeSupport {

    abstract fun onError(error: Throwable)

    abstract fun onEvent(event: JobEvent)

    companion object {

        // Parses input from pos up to, but not including, limit as IPv6 text and returns null for
        // any malformed address instead of throwing. byteCount is the next byte to fill in a
        // 16-byte buffer, compress remembers where a "::" occurred and groupOffset marks where the
        // current group's text starts. Groups are written left to right as if "::" stood for one
        // zero group; the end of the method then slides the bytes written after the "::" to the
        // right to fill the gap.
        @JvmStatic
        fun decodeIpv6(pos: Int, limit: Int, input: String): InetAddress? {
            // Starts all zero, so bytes reserved by "::" and never written stay zero.
            val address = ByteArray(16)
            var index = pos
            var byteCount = 0
            var compress = -1
            var groupOffset = -1
            while (index < limit) {
                // A full buffer with input still left means more than eight groups, for example
                // "1:2:3:4:5:6:7:8:9" fails when the ninth group is reached.
                if (byteCount == 16) {
                    return null
                }
                val afterColons = index + 2
                // Both colons must lie before limit; without the bound, a colon at limit - 1
                // followed by text past limit could be taken as "::".
                if (afterColons <= limit && input.startsWith("::", index)) {
                    // Only one "::" is allowed per address; a second one rejects the whole string.
                    if (compress != -1) {
                        return null
                    }
                    // Reserves two zero bytes for the compressed run, so "::" always stands for at
                    // least one zero group, and compress points just past them; every byte written
                    // from compress onward is later shifted right.
                    byteCount += 2
                    compress = byteCount
                    // A "::" at the very end, as in "1::", leaves nothing more to parse.
                    if (afterColons == limit) {
                        break
                    }
                    groupOffset = afterColons
                } else {
                    // The first group needs no delimiter; every later group must be preceded by
                    // ":" unless a "." shows that the group just read was really the first octet
                    // of an IPv4 tail.
                    if (byteCount != 0) {
                        if (!input.startsWith(":", index)) {
                            if (input.startsWith(".", index)) {
                                // Embedded IPv4 suffix in the last two groups
                                var addressOffset = byteCount - 2
                                // addressOffset starts two bytes back so the group just parsed as
                                // hex is overwritten, because it was the first decimal octet read
                                // by mistake; groupOffset still points at that octet's first
                                // character.
                                val startOffset = addressOffset
                                var digitEnd: Int
                                while (groupOffset < limit) {
                                    // Reaching 16 with input left means more than four octets, or
                                    // an IPv4 tail that would run past the end of the address.
                                    if (addressOffset == 16) {
                                        return null
                                    }
                                    // Every octet after the first must be preceded by a dot.
                                    if (addressOffset != startOffset) {
                                        if (input[groupOffset] != '.') {
                                            return null
                                        }
                                        groupOffset++
                                    }
                                    var value = 0
                                    digitEnd = groupOffset
                                    while (digitEnd < limit) {
                                        val c = input[digitEnd]
                                        if (c < '0' || c > '9') {
                                            break
                                        }
                                        // A digit that follows a leading zero is rejected, so "01"
                                        // fails while a lone "0" is accepted.
                                        if (value == 0 && groupOffset != digitEnd) {
                                            return null
                                        }
                                        // c.code - 48 turns an ASCII digit into its value;
                                        // anything above 255 fails at once, so value never grows
                                        // past three digits.
                                        value = value * 10 + c.code - 48
                                        if (value > 255) {
                                            return null
                                        }
                                        digitEnd++
                                    }
                                    // An empty octet, as in "1..2" or after a trailing dot, is
                                    // rejected.
                                    if (digitEnd - groupOffset == 0) {
                                        return null
                                    }
                                    address[addressOffset] = value.toByte()
                                    addressOffset++
                                    groupOffset = digitEnd
                                }
                                if (addressOffset == byteCount + 2) {
                                    byteCount += 2
                                    break
                                }
                            }
                            // Any other delimiter, or an IPv4 tail that is not exactly four
                            // octets, rejects the whole address.
                            return null
                        }
                        index++
                    }
                    // For the first group this is where its text starts; after a ":" index has
                    // already moved past the colon.
                    groupOffset = index
                }
                var value = 0
                // Both branches above leave groupOffset at the first character of the group, and
                // hex parsing restarts from there.
                index = groupOffset
                // parseHexDigit returns -1 for a non-hex character, and that ends the
                // group.
                while (index < limit) {
                    val hexDigit = input[index].parseHexDigit()
                    if (hexDigit == -1) {
                        break
                    }
                    // Each hex digit adds four bits, so "db8" gives 0x0db8.
                    value = (value shl 4) + hexDigit
                    index++
                }
                val groupLength = index - groupOffset
                // A group needs one to four hex digits; "12345" or an empty group between two
                // single colons fails.
                if (groupLength == 0 || groupLength > 4) {
                    return null
                }
                // The high byte is stored first, in network order, so 0x0db8 becomes 0x0d followed
                // by 0xb8.
                val next = byteCount + 1
                address[byteCount] = (0xff and (value ushr 8)).toByte()
                byteCount += 2
                address[next] = (value and 0xff).toByte()
            }
            // Fewer than 16 bytes is only valid when a "::" was seen. Trace "1::2": byteCount ends
            // at 6 and compress at 4, so the two bytes at 4 move to 14 and 15 and bytes 4 through
            // 13 are zeroed, giving group 1, six zero groups, then group 2.
            if (byteCount != 16) {
                if (compress == -1) {
                    return null
                }
                val moved = byteCount - compress
                // Moves the bytes written after the "::" to the end of the buffer;
                // System.arraycopy copies correctly even when the source and target ranges
                // overlap.
                System.arraycopy(address, compress, address, 16 - moved, moved)
                Arrays.fill(address, compress, 16 - byteCount + compress, 0.toByte())
            }
            return InetAddress.getByAddress(address)
        }

        // Reads the viewport length along the pager's scroll axis in pixels: width for a
        // horizontal pager, height for any other orientation.
        @JvmStatic
        fun mainAxisViewportSize(state: PagerState): Float {
            if (state.layoutInfo.orientation == Orientation.Horizontal) {
                return state.layoutInfo.viewportSize.width.toFloat()
            }
            return state.layoutInfo.viewportSize.height.toFloat()
        }

        // Bit-level initial guess refined by two Newton steps
        @JvmStatic
        fun cubeRoot(value: Float): Float {
            // The raw IEEE-754 bit pattern divided by three, plus a fixed constant, gives a first
            // estimate; dividing the bits roughly divides the exponent by three, which is what
            // makes it a cube-root guess. For positive input the 33-bit mask leaves the bits as
            // they are.
            val guess = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            // Each step is Newton's method for x³ = value, written as x − (x − value/x²)/3.
            // Example value 27 with a guess of 3.1: value/x² ≈ 2.8096, so the step gives 3.1 −
            // 0.2904/3 ≈ 3.0032.
            val refined = guess - (guess - value / (guess * guess)) * 0.33333334f
            // The second step shrinks the error again; the result is a close approximation, not a
            // correctly rounded cube root.
            return refined - (refined - value / (refined * refined)) * 0.33333334f
        }

        // Keys a work spec by both its id and its generation counter, so a re-enqueued spec with
        // the same id but a newer generation gives a different key.
        @JvmStatic
        fun generationalId(spec: WorkSpec): WorkGenerationalId {
            return WorkGenerationalId(spec.id, spec.generation)
        }

        /* Left out of the build: a copy of poolingcontainer's view-tag holder lookup; the holder
           class (PoolingContainerListenerHolder) is private to that library's file; nothing calls it.
        // The holder is created on first use and stored under a view tag. Later calls for the same
        // view return that same instance.
        @JvmStatic
        fun viewTagHolder(view: View): PoolingContainerListenerHolder {
            var holder = view.getTag(androidx.customview.poolingcontainer.R.id.pooling_container_listener_holder_tag) as PoolingContainerListenerHolder?
            if (holder == null) {
                holder = PoolingContainerListenerHolder()
                view.setTag(androidx.customview.poolingcontainer.R.id.pooling_container_listener_holder_tag, holder)
            }
            return holder
        }
        */

        @JvmStatic
        fun markChanged(state: MutableState<Unit>) {
            // With a state made by neverEqualUnitState every assignment counts as a change and
            // invalidates readers, even though the value is always Unit; with a
            // structural-equality state this write would record nothing.
            state.value = Unit
        }

        // size is a packed IntSize, width in the upper 32 bits and height in the lower 32. Both
        // ranges are inclusive: constraints 0..100 by 50..50 accept 80 x 50 and reject 80 x 60.
        // The height bounds are only decoded once the width fits.
        @JvmStatic
        fun isSatisfiedBy(constraints: Long, size: Long): Boolean {
            val minWidth = Constraints(constraints).minWidth
            val maxWidth = Constraints(constraints).maxWidth
            val width = (size shr 32).toInt()
            if (minWidth <= width && width <= maxWidth) {
                val minHeight = Constraints(constraints).minHeight
                val maxHeight = Constraints(constraints).maxHeight
                val height = (size and 0xffffffffL).toInt()
                if (minHeight <= height && height <= maxHeight) {
                    return true
                }
            }
            return false
        }

        // True when the main-axis viewport length is zero or negative.
        @JvmStatic
        fun isViewportEmpty(state: PagerState): Boolean {
            mainAxisViewportSize(state)
            return !(mainAxisViewportSize(state) > 0.0f)
        }

        // fraction 0 gives start and 1 gives stop; values outside 0..1 extrapolate. Example
        // lerp(10, 20, 0.25) = 0.25 × 20 + 0.75 × 10 = 12.5.
        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            return fraction * stop + (1 - fraction) * start
        }

        // Unlike lerp, fraction comes first here. The distance is rounded to the nearest integer
        // with halves going up and then added to start: lerpInt(0.5, 1, 4) = 1 + round(1.5) = 3.
        @JvmStatic
        fun lerpInt(fraction: Float, start: Int, stop: Int): Int {
            return start + Math.round((stop - start).toDouble() * fraction).toInt()
        }

        // Returns an immutable one-element list; a null item is kept as that element, and any
        // attempt to add or set throws UnsupportedOperationException.
        @JvmStatic
        fun listOfSingle(item: Any?): List<Any?> {
            return Collections.singletonList(item)
        }

        // Moves WorkManager's database and its -journal, -shm and -wal files from the default
        // database directory into the no-backup files directory, only when the main database still
        // exists in the old place, so once it has been moved later calls do nothing. Failures are
        // only logged; nothing is thrown, and a file whose rename failed stays where it was.
        @JvmStatic
        fun migrateWorkDatabase(context: Context) {
            val databasePath = context.getDatabasePath("androidx.work.workdb")
            if (databasePath.exists()) {
                WorkLogger.get().debug(WorkLogger.tagWithPrefix("WrkDbPathHelper"), "Migrating WorkDatabase to the no-backup directory")
                val defaultPath = context.getDatabasePath("androidx.work.workdb")
                val targetPath = File(context.noBackupFilesDir, "androidx.work.workdb")
                val suffixes = arrayOf("-journal", "-shm", "-wal")
                // The map holds three entries; whatever mapCapacity returns, the initial capacity
                // is raised to at least 16.
                val capacity = mapCapacity(suffixes.size)
                val initialCapacity = if (capacity < 16) 16 else capacity
                // LinkedHashMap keeps insertion order, so the three side files are moved before
                // the main database, which is appended last below.
                val paths: MutableMap<File, File> = LinkedHashMap(initialCapacity)
                for (suffix in suffixes) {
                    paths[File(defaultPath.path + suffix)] = File(targetPath.path + suffix)
                }
                val migrationPaths: Map<File, File>
                if (paths.isEmpty()) {
                    migrationPaths = Collections.singletonMap(defaultPath, targetPath)
                } else {
                    val allPaths = LinkedHashMap(paths)
                    migrationPaths = allPaths
                    allPaths[defaultPath] = targetPath
                }
                for (entry in migrationPaths.entries) {
                    val source = entry.key
                    val destination = entry.value
                    // Each missing source is skipped, so a database without, say, a -wal file
                    // still has its other files moved.
                    if (source.exists()) {
                        // An existing destination is only reported with a warning; the rename is
                        // still attempted over it.
                        if (destination.exists()) {
                            WorkLogger.get().warning(WorkLogger.tagWithPrefix("WrkDbPathHelper"), "Over-writing contents of $destination")
                        }
                        // renameTo reports failure through its Boolean result rather than an
                        // exception, so the outcome only selects the log message.
                        val message = if (source.renameTo(destination)) "Migrated " + source + "to " + destination
                        else "Renaming $source to $destination failed"
                        WorkLogger.get().debug(WorkLogger.tagWithPrefix("WrkDbPathHelper"), message)
                    }
                }
            }
        }

        // Makes text comparable regardless of accents, case and surrounding whitespace: NFD splits
        // a letter such as "É" into "E" plus a combining accent, the \p{Mn} pattern removes the
        // accents, then the text is trimmed and lowercased with Locale.ROOT so the result does not
        // depend on the device language. Example "  Élan " gives "elan".
        @JvmStatic
        fun normalizeForSearch(s: String): String {
            val decomposed = Normalizer.normalize(s, Normalizer.Form.NFD)
            val pattern = Pattern.compile("\\p{Mn}+")
            val stripped = pattern.matcher(decomposed).replaceAll("")
            return (stripped as CharSequence).trim().toString().lowercase(Locale.ROOT)
        }

        // Adds horizontal to both width bounds and vertical to both height bounds, so a negative
        // offset shrinks the ranges; every bound is floored at 0 and an unbounded maximum
        // (Int.MAX_VALUE) stays unbounded. Example: width 10..100 with horizontal −30 becomes
        // 0..70, since the minimum of −20 is raised to 0.
        @JvmStatic
        fun offsetConstraints(horizontal: Int, vertical: Int, constraints: Long): Long {
            var minWidth = Constraints(constraints).minWidth + horizontal
            // Stays 0 when the shifted finite maximum would be negative, giving the same floor at
            // 0 as the width branch.
            var maxHeight = 0
            if (minWidth < 0) {
                minWidth = 0
            }
            var maxWidth = Constraints(constraints).maxWidth
            // Int.MAX_VALUE marks an unbounded width; adding to it would overflow, so it is left
            // unchanged.
            if (maxWidth != Int.MAX_VALUE) {
                maxWidth += horizontal
                if (maxWidth < 0) {
                    maxWidth = 0
                }
            }
            var minHeight = Constraints(constraints).minHeight + vertical
            if (minHeight < 0) {
                minHeight = 0
            }
            var currentMaxHeight = Constraints(constraints).maxHeight
            if (currentMaxHeight != Int.MAX_VALUE) {
                currentMaxHeight += vertical
                if (currentMaxHeight >= 0) {
                    maxHeight = currentMaxHeight
                }
            } else {
                maxHeight = currentMaxHeight
            }
            // createConstraints checks and packs the result again, so a positive offset that
            // pushes a bound beyond what the packed form can hold throws there.
            return createConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        // The bit with value 1 in mask replaces horizontal with 0 and the bit with value 2
        // replaces vertical with 0, whatever was passed; mask 3 therefore repacks constraints with
        // the same bounds. Note that constraints comes first here but last in offsetConstraints.
        @JvmStatic
        fun offsetConstraintsWithDefaults(constraints: Long, horizontal: Int, vertical: Int, mask: Int): Long {
            return offsetConstraints(if ((mask and 1) != 0) 0 else horizontal, if ((mask and 2) != 0) 0 else vertical, constraints)
        }

        // Only the exact uppercase names GET and HEAD are refused; the comparison is
        // case-sensitive, so "get" returns true.
        @JvmStatic
        fun permitsRequestBody(method: String): Boolean {
            return method != "GET" && method != "HEAD"
        }

        // Plays one seeded duel between two drafted lineups and reports it from side one's point
        // of view. Every random draw made here, and every Random handed to MatchEngine, comes from
        // the one Random built from seed, so the order of the calls below fixes which numbers each
        // step receives; reordering or adding a draw changes the outcome for a given seed.
        @JvmStatic
        fun simulateMatch(state1: DraftState, state2: DraftState, seed: Long, config: DraftSettings): DuelResult {
            val random = Random(seed)
            val ratings1 = MatchEngine.ratings(state1, config)
            val ratings2 = MatchEngine.ratings(state2, config)
            // Only filled slots take part; this list is the one handed to every MatchEngine call
            // that takes players.
            val players1 = ArrayList<Player>()
            for (slot in state1.slots) {
                val player = slot.player
                if (player != null) {
                    players1.add(player)
                }
            }
            // The two variance draws come before the coin flip, and each only scales its side's
            // expected score below.
            val variance1 = MatchEngine.variance(random, config)
            val variance2 = MatchEngine.variance(random, config)
            val homeFavoured: Int
            // A fair coin picks which side gets the favoured multipliers: attack ×1.1 and defence
            // ×1.07 for that side, attack ×0.93 and defence ×0.95 for the other.
            if (random.nextDouble() < 0.5) {
                homeFavoured = 1
            } else {
                homeFavoured = 0
            }
            val attackBoost1 = if (homeFavoured != 0) 1.1 else 0.93
            val defenseBoost1 = if (homeFavoured != 0) 1.07 else 0.95
            val attackBoost2 = if (homeFavoured == 0) 1.1 else 0.93
            val defenseBoost2 = if (homeFavoured == 0) 1.07 else 0.95
            val attack1 = ratings1.attack * attackBoost1
            val defense2Raw = ratings2.defence
            val defense2 = defenseBoost2 * defense2Raw
            // The opposing defence is floored at 1.0 so a zero or tiny rating cannot divide by
            // zero or inflate the ratio.
            val ratio1 = attack1 / (if (defense2 < 1.0) 1.0 else defense2)
            val scoreScale = config.scoreScale
            val scaled1 = ratio1 * scoreScale
            val pace2 = ratings2.midfield
            val pace2Floor = if (pace2 < 1.0) 1.0 else pace2
            val pace1 = ratings1.midfield
            // Side one's expected score is its boosted attack over side two's boosted defence,
            // times scoreScale, times the midfield ratio clamped to 0.5..2, times variance1.
            // Example with side one favoured, every attack, defence and midfield at 80, scoreScale
            // 40 and variance 1: 88 / 76 × 40 ≈ 46.3.
            val expected1 = scaled1 * (pace1 / pace2Floor).coerceIn(0.5, 2.0) * variance1
            val attack2 = ratings2.attack
            val defense1 = ratings1.defence * defenseBoost1
            // Mirror of the line above for side two. With the same numbers: 74.4 / 85.6 × 40 ≈
            // 34.8, so the favoured side expects about 11.5 more points.
            val expected2 = attackBoost2 * attack2 / (if (defense1 < 1.0) 1.0 else defense1) * scoreScale *
                (pace2 / (if (pace1 < 1.0) 1.0 else pace1)).coerceIn(0.5, 2.0) * variance2
            // Both expectations are clamped to 26..54 before simulating, so extreme ratings cannot
            // push an expectation outside that band.
            val firstPass = MatchEngine.simulate(
                expected1.coerceIn(26.0, 54.0), expected2.coerceIn(26.0, 54.0),
                players1, random, config, 1.0, 1.0
            )
            // settle receives the first-pass scores and events and returns the adjusted triple;
            // the Number casts accept whichever numeric type the triples hold.
            val settled = MatchEngine.settle(
                (firstPass.first as Number).toInt(), (firstPass.second as Number).toInt(),
                firstPass.third, players1, random
            )
            var homeScore = (settled.first as Number).toInt()
            var awayScore = (settled.second as Number).toInt()
            var events: List<app.model.MatchEvent> = settled.third
            var periods = 0
            // Overtime runs only on a tie. The opponent is summarised as the mean of its unboosted
            // attack, midfield and defence scaled by 100 / ratingScale; for example 70, 80 and 90
            // with ratingScale 100 give 80.
            if (homeScore == awayScore) {
                val overtime = MatchEngine.overtime(
                    ratings1, (attack2 + pace2 + defense2Raw) / 3.0 * 100.0 / config.ratingScale,
                    players1, random, config, Playstyle.BALANCED
                )
                // Overtime points and events are added on top of regulation; periods stays 0 when
                // there was no overtime, which later makes wentToOvertime false.
                homeScore += overtime.pointsFor
                awayScore += overtime.pointsAgainst
                events = events + (overtime.events as List<app.model.MatchEvent>)
                periods = overtime.periods
            }
            // A score still level after overtime counts as LOSS, because only a strictly higher
            // home score wins; DRAW never comes out of this method, so resultCode is 1 or 2.
            val result = if (homeScore > awayScore) MatchOutcome.WIN else MatchOutcome.LOSS
            // players2 is collected only to build side two's profile; every other MatchEngine call
            // here receives players1.
            val profile1 = Profiles.profileOf(players1)
            val players2 = ArrayList<Player>()
            for (slot in state2.slots) {
                val player = slot.player
                if (player != null) {
                    players2.add(player)
                }
            }
            val profile2 = Profiles.profileOf(players2)
            val volume2 = profile2.volume
            val accuracy1 = profile1.accuracy
            // Highlight events are drawn after the score is final, so they add to the timeline
            // without changing either score.
            val highlights = MatchEngine.events(players1, random, profile1.volume, volume2, accuracy1, profile2.accuracy, config.eventCount)
            // Regulation, overtime and highlight events are merged and sorted with
            // SortComparator(2) before the summary is drawn from the sorted list.
            val timeline = (events + highlights).sortedWith(SortComparator(2) as Comparator<app.model.MatchEvent>)
            val summary = MatchEngine.summary(timeline, players1, random)
            // The record has id 0 and the fixed opponent label "Player 2"; otPeriods repeats the
            // overtime period count.
            val record = MatchResult(0, homeScore, awayScore, result, "Player 2", events = timeline as List<app.model.MatchEvent>, mvpName = summary,
                wentToOvertime = periods > 0, otPeriods = periods)
            val resultCode = when (result) {
                MatchOutcome.WIN -> 1
                MatchOutcome.LOSS -> 2
                MatchOutcome.DRAW -> 0
            }
            return DuelResult(homeScore, awayScore, resultCode, record)
        }

        // Returns a canonical host string, or null when the input cannot be one. Text containing a
        // colon is treated as an IPv6 literal, with or without brackets, and rewritten in
        // compressed lowercase hex; anything else is converted with IDN to ASCII, lowercased and
        // checked for forbidden characters.
        @JvmStatic
        fun canonicalizeHost(host: String): String? {
            val hasColon = host.contains(":")
            var index = 0
            var longestRunOffset = -1
            if (hasColon) {
                val address: InetAddress?
                if (host.startsWith("[") && host.endsWith("]")) {
                    // Brackets are dropped by parsing only between them; a host such as "[::1"
                    // with one bracket is parsed whole and fails on the "[".
                    address = decodeIpv6(1, host.length - 1, host)
                } else {
                    address = decodeIpv6(0, host.length, host)
                }
                // A failed parse falls through to the final return null.
                if (address != null) {
                    val bytes = address.address
                    // 16 bytes means a true IPv6 address; the 4-byte IPv4-mapped case is handled
                    // after this block.
                    if (bytes.size == 16) {
                        // The longest run of zero groups is written as "::"
                        var longestRunLength = 0
                        var runEnd: Int
                        var runStart = 0
                        // Walks group by group: runEnd extends over consecutive zero groups, and
                        // the next search starts after the non-zero group that ended the run.
                        while (runStart < bytes.size) {
                            runEnd = runStart
                            while (runEnd < 16 && bytes[runEnd].toInt() == 0 && bytes[runEnd + 1].toInt() == 0) {
                                runEnd += 2
                            }
                            val runLength = runEnd - runStart
                            // A run must cover at least two groups (four bytes) to be compressed,
                            // and strict > keeps the first of equally long runs: 1:0:0:2:0:0:3:4
                            // compresses the first pair and becomes "1::2:0:0:3:4".
                            if (runLength > longestRunLength && runLength >= 4) {
                                longestRunOffset = runStart
                                longestRunLength = runLength
                            }
                            runStart = runEnd + 2
                        }
                        val buffer = Buffer()
                        while (index < bytes.size) {
                            // At the run one ':' is written, and the ':' written before the next
                            // group supplies the second, so 2001:db8:0:0:0:0:0:1 becomes
                            // "2001:db8::1"; a run at the start works the same way and gives
                            // "::1".
                            if (index == longestRunOffset) {
                                buffer.writeByte(58)
                                index += longestRunLength
                                // A run that reaches the end has no following group to add the
                                // second colon, so it is written here, giving "1::".
                                if (index == 16) {
                                    buffer.writeByte(58)
                                }
                                continue
                            }
                            if (index > 0) {
                                buffer.writeByte(58)
                            }
                            val high = bytes[index]
                            // writeHexadecimalUnsignedLong writes lowercase hex without leading
                            // zeros, so 0x0db8 comes out as "db8".
                            buffer.writeHexadecimalUnsignedLong((((high.toInt() and 0xff) shl 8) or (bytes[index + 1].toInt() and 0xff)).toLong())
                            index += 2
                        }
                        return buffer.readUtf8()
                    }
                    // getByAddress yields either 16 or 4 bytes; any other length is treated as
                    // impossible.
                    if (bytes.size != 4) {
                        throw AssertionError("Invalid IPv6 address: '$host'")
                    }
                    return address.hostAddress
                }
            } else {
                try {
                    // IDN.toASCII turns Unicode labels into their "xn--" ASCII form and throws
                    // IllegalArgumentException for labels it cannot convert; that exception is
                    // caught below and ends in null.
                    val ascii = IDN.toASCII(host)
                    val locale = Locale.US
                    // Locale.US keeps the lowercasing independent of the device language.
                    val lowered = ascii.lowercase(locale)
                    // An empty result is not a usable host and ends in null.
                    if (lowered.length != 0) {
                        val length = lowered.length
                        for (position in 0 until length) {
                            val c = lowered[position]
                            // Rejects control characters, DEL and anything non-ASCII, plus space
                            // and the characters # % / : ? @ [ \ ], so "a b.com" or "a/b" return
                            // null.
                            if (c.code <= 31 || c.code >= 127 || " #%/:?@[\\]".indexOf(c) != -1) {
                                return null
                            }
                        }
                        return lowered
                    }
                } catch (e: IllegalArgumentException) {
                }
            }
            return null
        }

        // A null bundle writes nothing at all, so the field is absent rather than marked as null;
        // otherwise the bundle is framed by beginField and finishField, as in every writer below.
        @JvmStatic
        fun writeBundle(parcel: Parcel, id: Int, bundle: Bundle?) {
            if (bundle == null) {
                return
            }
            val start = beginField(parcel, id)
            parcel.writeBundle(bundle)
            finishField(parcel, start)
        }

        // Same framing as writeBundle, with the binder object written inside the frame; a null
        // binder writes nothing.
        @JvmStatic
        fun writeBinder(parcel: Parcel, id: Int, binder: IBinder?) {
            if (binder == null) {
                return
            }
            val start = beginField(parcel, id)
            parcel.writeStrongBinder(binder)
            finishField(parcel, start)
        }

        // The object writes itself inside the frame with the caller's flags, and finishField then
        // records how many bytes it used.
        @JvmStatic
        fun writeParcelable(parcel: Parcel, id: Int, parcelable: Parcelable?, flags: Int) {
            if (parcelable == null) {
                return
            }
            val start = beginField(parcel, id)
            parcelable.writeToParcel(parcel, flags)
            finishField(parcel, start)
        }

        // Null writes nothing, so an absent field and a null string look the same to a reader; an
        // empty string is still written as a field.
        @JvmStatic
        fun writeString(parcel: Parcel, id: Int, value: String?) {
            if (value == null) {
                return
            }
            val start = beginField(parcel, id)
            parcel.writeString(value)
            finishField(parcel, start)
        }

        // Inside the frame: the element count, then per element either 0 for null or the element's
        // byte size followed by its bytes. Example: [a, null] where a writes 12 bytes gives 2, 12,
        // a's 12 bytes, 0.
        @JvmStatic
        fun writeParcelableArray(parcel: Parcel, id: Int, parcelables: Array<out Parcelable?>?, flags: Int) {
            if (parcelables == null) {
                return
            }
            val start = beginField(parcel, id)
            val length = parcelables.size
            parcel.writeInt(length)
            for (position in 0 until length) {
                val parcelable = parcelables[position]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    // Size prefix is written back once the item has been written
                    val sizePosition = parcel.dataPosition()
                    parcel.writeInt(1)
                    val itemStart = parcel.dataPosition()
                    parcelable.writeToParcel(parcel, flags)
                    val itemEnd = parcel.dataPosition()
                    // Seek back to overwrite the placeholder with the real size, then return to
                    // the end so the next element is appended after this one; without the final
                    // seek the next write would land on top of this element's data.
                    parcel.setDataPosition(sizePosition)
                    parcel.writeInt(itemEnd - itemStart)
                    parcel.setDataPosition(itemEnd)
                }
            }
            finishField(parcel, start)
        }

        // Writes the header with the upper 16 bits all set, then a zero placeholder for the
        // length, and returns the position just after that placeholder, which finishField needs.
        // id must fit in the low 16 bits, because any higher bits are covered by the marker.
        @JvmStatic
        fun beginField(parcel: Parcel, id: Int): Int {
            parcel.writeInt(id or 0xffff0000.toInt())
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        // Album screen in Composer form: collects the album and owned flows, groups albums by
        // position, remembers the selected page and hands all of it to a Scaffold. The restart
        // group opened first is closed by endRestartGroup on both the skip path and the full path.
        @JvmStatic
        fun AlbumScreen(viewModel: AlbumViewModel, onAlbumClick: (String) -> Unit, onBack: () -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1955048357)
            // Each argument has a 3-bit flag slot: slot 0 starts at bit 1, slot 1 at bit 4, slot 2
            // at bit 7, and 2, 16 or 128 mean the instance is unchanged while 4, 32 or 256 mean it
            // changed. Masking with 0x93 keeps bit 0 and the low bit of each slot; 146 is bits 1,
            // 4 and 7, so the body is skipped only when all three arguments are unchanged, bit 0
            // is clear and the composer allows skipping.
            if (((changed or (if (composer.changedInstance(viewModel)) 4 else 2) or (if (composer.changedInstance(onAlbumClick)) 32 else 16) or
                    (if (composer.changedInstance(onBack)) 256 else 128)) and 0x93) == 146 && composer.skipping
            ) {
                // skipToGroupEnd leaves everything composed last time in place.
                composer.skipToGroupEnd()
            } else {
                val empty = Composer.Empty
                val albumsState = invokeComposableForResult(composer) { viewModel.albums.collectAsState() }
                val ownedState = invokeComposableForResult(composer) { viewModel.owned.collectAsState() }
                val view = composer.consume(LocalView) as View
                val albums = albumsState.value as List<*>
                composer.startReplaceGroup(-190883056)
                // The grouping is rebuilt only when the album list differs by equality from the
                // remembered one, or on first composition when the slot holds Composer.Empty.
                val albumsChanged = composer.changed(albums)
                var grouped = composer.rememberedValue()
                if (albumsChanged || grouped === empty) {
                    val albumList = albumsState.value as Iterable<*>
                    val byCategory = LinkedHashMap<String?, Any?>()
                    for (item in albumList) {
                        // Album pages group the cards by the player's position.
                        val category = (item as AlbumEntity).position
                        var group = byCategory[category]
                        if (group == null) {
                            group = ArrayList<Any?>()
                            byCategory[category] = group
                        }
                        (group as MutableList<Any?>).add(item)
                    }
                    // Copying into a TreeMap sorts the groups by position in natural String order,
                    // so positions "G", "C", "F" come out as C, F, G whatever the album order;
                    // inside each group the original order is kept.
                    val entries = TreeMap(byCategory).entries
                    grouped = entries.toList()
                    composer.updateRememberedValue(grouped)
                }
                val groups = grouped as List<*>
                // readState's result is handled like a remembered slot: Composer.Empty means
                // nothing is stored yet, and a new int state starting at page 0 is stored.
                var pageValue = readState(-190879713, composer, false)
                if (pageValue === empty) {
                    pageValue = mutableIntStateOf(0)
                    composer.updateRememberedValue(pageValue)
                }
                val selectedPage = pageValue as MutableIntState
                // Closes the replace group holding the grouping and the page state before Scaffold
                // is called, so both remembered values stay in the same slots from one composition
                // to the next.
                composer.endReplaceGroup()
                invokeComposable(composer) {
                    Scaffold(
                        topBar = rememberComposableLambda(771262743, true, AlbumTopBar(4, albumsState, onBack)) as @Composable () -> Unit,
                        content = { padding -> ScreenContent(groups, albumsState, selectedPage, view, onAlbumClick, ownedState)(padding) },
                    )
                }
            }
            // A non-null scope means the runtime can recompose this call on its own; the lambda
            // reruns AlbumScreen with the same arguments and a fresh composer, passing the
            // original flags with bit 0 set through updateChangedFlags. The other composables
            // below restart the same way.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> AlbumScreen(viewModel, onAlbumClick, onBack, c, updateChangedFlags(changed or 1)) }
            }
        }

        // start - 4 is the placeholder written by beginField; it receives the payload length end −
        // start, and the position returns to end so later writes follow the field. Example: a
        // payload spanning positions 40 to 64 gets the length 24.
        @JvmStatic
        fun finishField(parcel: Parcel, start: Int) {
            val end = parcel.dataPosition()
            parcel.setDataPosition(start - 4)
            parcel.writeInt(end - start)
            parcel.setDataPosition(end)
        }

        // Draws a filled ball size dp across from the theme's primary colour and a faded
        // onPrimary, through a draw block remembered per colour pair.
        @JvmStatic
        fun GlowBall(size: Float, composer: Composer, changed: Int) {
            composer.startRestartGroup(-2037477597)
            // size is never compared through the composer; skipping depends only on the caller's
            // flags having bit 1 set and bit 0 clear. BouncingWord passes 6, which gives 2 after
            // masking with 3, so from there only composer.skipping decides.
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val paletteLocal = LocalColorScheme
                val primary = (composer.consume(paletteLocal) as ColorScheme).primary
                // onPrimary at 55% alpha is a fresh Color each time but compares equal by value,
                // so the draw block is rebuilt only when the theme colours really change.
                val onPrimaryFaded = (composer.consume(paletteLocal) as ColorScheme).onPrimary.copy(alpha = 0.55f)
                val ballModifier = Modifier.size(size.dp)
                composer.startReplaceGroup(-332281872)
                val colorsChanged = composer.changed(primary) or composer.changed(onPrimaryFaded)
                var drawBlock = composer.rememberedValue()
                if (colorsChanged || drawBlock === Composer.Empty) {
                    // The colours go in as their raw 64-bit values; GlowBall passes 1 as the last
                    // argument where CourtLineup passes 0.
                    drawBlock = DrawingLambdas(primary.value.toLong(), onPrimaryFaded.value.toLong(), 1)
                    composer.updateRememberedValue(drawBlock)
                }
                val onDraw = drawBlock as DrawScope.() -> Unit
                composer.endReplaceGroup()
                invokeComposable(composer) { Canvas(ballModifier, onDraw) }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> GlowBall(size, c, updateChangedFlags(changed or 1)) }
            }
        }

        // Single-int header: id in the low 16 bits and size in the upper 16, with no separate
        // length int. Both must fit in 16 bits; a size of 0xffff gives the same upper bits as the
        // marker beginField writes.
        @JvmStatic
        fun writeFieldHeader(parcel: Parcel, id: Int, size: Int) {
            parcel.writeInt(id or (size shl 16))
        }

        // Checks the three rules a Constraints value must keep, each maximum at least its minimum
        // and both minimums non-negative, then packs the bounds. Example: (0, 100, 0,
        // Int.MAX_VALUE) passes, with Int.MAX_VALUE as an unbounded maximum, while (50, 40, 0, 0)
        // fails the width rule.
        @JvmStatic
        fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            if (!(maxWidth >= minWidth)) {
                throwIllegalArgumentException("maxWidth($maxWidth) must be >= than minWidth($minWidth)")
                throw NullPointerException()
            }
            if (!(maxHeight >= minHeight)) {
                throwIllegalArgumentException("maxHeight($maxHeight) must be >= than minHeight($minHeight)")
                throw NullPointerException()
            }
            if (!(minWidth >= 0 && minHeight >= 0)) {
                throwIllegalArgumentException("minWidth($minWidth) and minHeight($minHeight) must be >= 0")
                throw NullPointerException()
            }
            return packConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        // Builds constraints with both minimums 0. In mask, the bit with value 2 makes maxWidth
        // unbounded and the bit with value 8 makes maxHeight unbounded, whatever was passed; other
        // bits are ignored. Example: mask 8 with (100, 50) gives width 0..100 and an unbounded
        // height.
        @JvmStatic
        fun constraintsWithDefaults(maxWidth: Int, maxHeight: Int, mask: Int): Long {
            return createConstraints(0, if ((mask and 2) != 0) Int.MAX_VALUE else maxWidth, 0, if ((mask and 8) != 0) Int.MAX_VALUE else maxHeight)
        }

        // Draws the court: slots are split into rows by court line, a themed background and a line
        // drawing fill a clipped box, and each row holds one CourtSlot per slot. It also keeps the
        // highlighted slot index, the filled-slot count and the court theme name, which decide
        // what each CourtSlot shows.
        @JvmStatic
        fun CourtLineup(slots: List<*>, onPlayerClick: (Player) -> Unit, modifier: Modifier, compact: Boolean, composer: Composer, changed: Int) {
            composer.startRestartGroup(1638127973)
            // Only slots and onPlayerClick are compared here; 0x180 fills modifier's slot (bits 7
            // and 8) without a check, and compact's slot comes only from the caller's flags.
            val dirty = changed or (if (composer.changedInstance(slots)) 4 else 2) or (if (composer.changedInstance(onPlayerClick)) 32 else 16) or 0x180
            val resultModifier: Modifier
            // 0x493 keeps bit 0 and the low bit of slots 0 to 3; 1170 is bits 1, 4, 7 and 10. Bit
            // 7 is always set by 0x180, so skipping needs both compared arguments unchanged and
            // the caller to have marked compact's slot, bit 10, as unchanged.
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val empty = Composer.Empty
                resultModifier = Modifier
                composer.startReplaceGroup(626739339)
                val slotsChanged = composer.changed(slots)
                var rows = composer.rememberedValue()
                if (slotsChanged || rows === empty) {
                    // Rows always follow this order, RIM, PAINT, WING, BACKCOURT, whatever the
                    // order of slots.
                    val lines = listOf(CourtLine.RIM, CourtLine.PAINT, CourtLine.WING, CourtLine.BACKCOURT) as Iterable<CourtLine>
                    val perLine = ArrayList<Any?>(if (lines is Collection<*>) lines.size else 10)
                    for (line in lines) {
                        val lineSlots = ArrayList<Any?>()
                        // Each slot keeps its index in the full list, so highlighting can compare
                        // against the overall index. Example: slots [A on BACKCOURT, B on RIM]
                        // give rows [[(1, B)], [(0, A)]].
                        for (indexed in (slots as Iterable<*>).withIndex()) {
                            if ((indexed.value as Slot).position.line == line) {
                                lineSlots.add(indexed)
                            }
                        }
                        perLine.add(lineSlots)
                    }
                    val nonEmptyRows = ArrayList<Any?>()
                    // Lines without any slot are dropped, so no empty row takes space in the
                    // column.
                    for (row in perLine) {
                        if (!(row as List<*>).isEmpty()) {
                            nonEmptyRows.add(row)
                        }
                    }
                    composer.updateRememberedValue(nonEmptyRows)
                    rows = nonEmptyRows
                }
                val lineRows = rows as List<*>
                var selectedValue = readState(626753202, composer, false)
                val policy = structuralEqualityPolicy<Any?>()
                if (selectedValue === empty) {
                    // −1 matches no slot index, so no slot is highlighted until this state
                    // changes.
                    selectedValue = mutableStateOf(-1, policy)
                    composer.updateRememberedValue(selectedValue)
                }
                val selectedIndex = selectedValue as MutableState<Any?>
                var previousValue = readState(626755029, composer, false)
                if (previousValue === empty) {
                    // previousSlots starts as the first slots list seen and is handed to the
                    // effect below together with selectedIndex.
                    previousValue = mutableStateOf(slots, policy)
                    composer.updateRememberedValue(previousValue)
                }
                val previousSlots = previousValue as MutableState<Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(626757200)
                val slotsInstanceChanged = composer.changedInstance(slots)
                var syncBlock = composer.rememberedValue()
                // The effect block is rebuilt when slots is a different instance, while
                // LaunchedEffect restarts when slots is unequal to its last key, so both follow
                // the slots list.
                if (slotsInstanceChanged || syncBlock === empty) {
                    syncBlock = PageSelectionCoroutine(slots, previousSlots, selectedIndex, null)
                    composer.updateRememberedValue(syncBlock)
                }
                val syncEffect = syncBlock as suspend CoroutineScope.() -> Unit
                composer.endReplaceGroup()
                invokeComposable(composer) { LaunchedEffect(slots, syncEffect) }
                composer.startReplaceGroup(626765826)
                val slotsChangedAgain = composer.changed(slots)
                var filledValue = composer.rememberedValue()
                if (slotsChangedAgain || filledValue === empty) {
                    // Counts slots with a player, recomputed only when slots changes by equality;
                    // the count reaches every CourtSlot and is shown in the highlighted slot's
                    // badge.
                    filledValue = (slots as Iterable<Slot>).count { it.hasPlayer }
                    composer.updateRememberedValue(filledValue)
                }
                val filledCount = (filledValue as Number).toInt()
                composer.endReplaceGroup()
                val context = composer.consume(LocalContext) as Context
                composer.startReplaceGroup(626779247)
                val contextChanged = composer.changedInstance(context)
                var loaderBlock = composer.rememberedValue()
                if (contextChanged || loaderBlock === empty) {
                    loaderBlock = SkinLoader(context)
                    composer.updateRememberedValue(loaderBlock)
                }
                val loadTheme = loaderBlock as suspend ProduceStateScope<String?>.() -> Unit
                composer.endReplaceGroup()
                // themeName stays null until the producer supplies a value, so the first frames
                // use the colour-scheme fallbacks below.
                val themeState = invokeComposableForResult(composer) { produceState(null, loadTheme) }
                val themeName = themeState.value as String?
                // A read of images.CourtImages.count stood here; its value was unused and the class can't be identified.
                val courtColors: Pair<Color, Color>?
                if (themeName != null) {
                    // Known theme names map to a fixed pair of court colours, the first used as
                    // background and the second as gradient end; any other name gives null, which
                    // falls back to the colour scheme.
                    courtColors = when (themeName) {
                        "NEON" -> Pair(Color(4280553520), Color(4279371800))
                        "SNOW" -> Pair(Color(4293456375), Color(4292076782))
                        "GOLD_RUSH" -> Pair(Color(4293971548), Color(4291401502))
                        "RETRO_PIXEL" -> Pair(Color(4282006110), Color(4279637546))
                        "DESERT" -> Pair(Color(4293446043), Color(4291930475))
                        "CHAMPIONSHIP_FLOOR" -> Pair(Color(4293444426), Color(4291404327))
                        "NIGHT_LIGHTS" -> Pair(Color(4279640378), Color(4278915616))
                        else -> null
                    }
                } else {
                    courtColors = null
                }
                val accentName = themeState.value as String?
                val accent: Color?
                if (accentName != null) {
                    // Only NEON, GOLD_RUSH, CHAMPIONSHIP_FLOOR and NIGHT_LIGHTS have an accent for
                    // the court lines; every other theme uses the fallback below.
                    accent = when (accentName) {
                        "NEON" -> Color(4278248959)
                        "GOLD_RUSH", "CHAMPIONSHIP_FLOOR" -> Color(4294964164)
                        "NIGHT_LIGHTS" -> Color(4294953318)
                        else -> null
                    }
                } else {
                    accent = null
                }
                composer.startReplaceGroup(626786004)
                val lineColor: Color
                if (accent == null) {
                    // Fallback line colour: onSurface at 35% alpha.
                    lineColor = (composer.consume(LocalColorScheme) as ColorScheme).onSurface.copy(alpha = 0.35f)
                } else {
                    lineColor = accent
                }
                composer.endReplaceGroup()
                val topColor: Color?
                if (courtColors != null) {
                    topColor = courtColors.first
                } else {
                    topColor = null
                }
                composer.startReplaceGroup(626788720)
                // Fallback background when the theme gives none: surfaceVariant.
                val background = if (topColor == null) (composer.consume(LocalColorScheme) as ColorScheme).surfaceVariant else topColor
                composer.endReplaceGroup()
                val bottomColor: Color?
                if (courtColors != null) {
                    bottomColor = courtColors.second
                } else {
                    bottomColor = null
                }
                composer.startReplaceGroup(626791402)
                val gradientEnd: Color
                if (bottomColor == null) {
                    // Fallback gradient end when the theme gives none: outline.
                    gradientEnd = (composer.consume(LocalColorScheme) as ColorScheme).outline
                } else {
                    gradientEnd = bottomColor
                }
                composer.endReplaceGroup()
                // Compact mode gives a fixed 128 dp square; otherwise the court fills the width
                // with aspect ratio 0.9, so a 360 dp wide court is 400 dp tall. The clip comes
                // before the background, so the background is drawn inside the medium shape.
                val courtModifier = clipTo(
                        if (compact) resultModifier.size(128.dp)
                        else Modifier.fillMaxWidth().aspectRatio(0.9f),
                        (composer.consume(LocalShapes) as Shapes).medium
                    ).background(background, RectangleShape)
                composer.startReplaceGroup(626800635)
                var semanticsBlock = composer.rememberedValue()
                // Remembered once with no keys, since the semantics block takes nothing from this
                // call.
                if (semanticsBlock === empty) {
                    semanticsBlock = ScreenLambdas(0)
                    composer.updateRememberedValue(semanticsBlock)
                }
                val semanticsProperties = semanticsBlock as SemanticsPropertyReceiver.() -> Unit
                composer.endReplaceGroup()
                val semanticModifier = courtModifier.semantics(mergeDescendants = false, properties = semanticsProperties)
                // From here the Box is built node by node: startReusableNode, then createNode on
                // first insertion or useNode when reusing, then measure policy, composition
                // locals, key hash and modifier are applied. Every node opened this way needs a
                // matching endNode; this one is the last of the three closed at the end of this
                // branch.
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = composer.materialize(semanticModifier)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(boxLocals, setLocalMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is only pushed to the node when the node is new or the hash differs
                // from the remembered one, so stable recompositions skip that node update.
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    composer.updateRememberedValue(boxKeyHash)
                    composer.apply(boxKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
                val fillSize = Modifier.fillMaxSize()
                composer.startReplaceGroup(-63871042)
                val gradientChanged = composer.changed(gradientEnd) or composer.changed(lineColor)
                var gradientBlock = composer.rememberedValue()
                if (gradientChanged || gradientBlock === empty) {
                    // Rebuilt only when the gradient end or the line colour changes; the Canvas
                    // fills the whole Box behind the rows.
                    gradientBlock = DrawingLambdas(gradientEnd.value.toLong(), lineColor.value.toLong(), 0)
                    composer.updateRememberedValue(gradientBlock)
                }
                val drawGradient = gradientBlock as DrawScope.() -> Unit
                composer.endReplaceGroup()
                invokeComposable(composer) { Canvas(fillSize, drawGradient) }
                // Padding is start, top, end, bottom: 4, 20, 4, 4 dp when compact and 8, 40, 8, 12
                // dp otherwise, leaving the most room above the first row.
                val paddedModifier = fillSize.padding((if (compact) 4f else 8f).dp, (if (compact) 20f else 40f).dp, (if (compact) 4f else 8f).dp, (if (compact) 4f else 12f).dp)
                // SpaceEvenly spreads the rows over the padded height.
                val columnPolicy = invokeComposableForResult(composer) { columnMeasurePolicy(Arrangement.SpaceEvenly, Alignment.Start) }
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(paddedModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composer.updateRememberedValue(columnKeyHash)
                    composer.apply(columnKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                composer.startReplaceGroup(1715743868)
                // Each row becomes a Row node that spreads its slots with SpaceAround; its endNode
                // follows the inner loop.
                for (row in lineRows as List<List<*>>) {
                    val rowWidth = Modifier.fillMaxWidth()
                    val rowPolicy = invokeComposableForResult(composer) { rowMeasurePolicy(Arrangement.SpaceAround, Alignment.Top) }
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowWidth)
                    val rowConstructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val rowSetKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash)
                        composer.apply(rowKeyHash, rowSetKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)
                    composer.startReplaceGroup(-296409793)
                    for (indexed in row as List<IndexedValue<*>>) {
                        val slotIndex = indexed.index
                        // slotIndex comes from the full slots list, so at most one slot across all
                        // rows matches selectedIndex. The flags move onPlayerClick's slot from
                        // bits 4 to 6 here (shl 6) into CourtSlot's bits 10 to 12, and 0x6000
                        // fills compact's slot so CourtSlot does not compare it again; slot,
                        // highlighted and filledCount are left for CourtSlot to compare.
                        CourtSlot(
                            indexed.value as Slot, slotIndex == (selectedIndex.value as Number).toInt(), filledCount,
                            onPlayerClick, compact, composer, ((dirty shl 6) and 0x1c00) or 0x6000
                        )
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                composer.endReplaceGroup()
                composer.endNode()
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Restart goes through ScreenLambda with the original arguments and flags.
                scope.updateScope(ScreenLambda(slots, onPlayerClick, resultModifier, compact, changed, 0) as (Composer, Int) -> Unit)
            }
        }

        // Draws one slot: a scaled column holding a circle with the rating or position name, an
        // optional pulsing glow, an image badge and a short name. Each argument is compared only
        // when the caller left its flag slot at zero; otherwise the caller's verdict is kept.
        @JvmStatic
        fun CourtSlot(slot: Slot, highlighted: Boolean, filledCount: Int, onPlayerClick: (Player) -> Unit, compact: Boolean, composer: Composer, changed: Int) {
            composer.startRestartGroup(963120750)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(slot)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(highlighted)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(filledCount)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPlayerClick)) 2048 else 1024)
            }
            // compact's slot starts at bit 13; 16384 marks it changed and 8192 unchanged.
            val dirtyAll = if ((changed and 0x6000) == 0) dirty or (if (composer.changed(compact)) 16384 else 8192) else dirty
            // 0x2493 keeps bit 0 and the low bit of all five slots; 9362 is bits 1, 4, 7, 10 and
            // 13, meaning all five arguments unchanged.
            if ((dirtyAll and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val view = composer.consume(LocalView) as View
                val reduceMotion = invokeComposableForResult(composer) { isReducedMotionEnabled() }
                val scale = invokeComposableForResult(composer) {
                    // An empty slot shrinks to 92%; reduced motion swaps the bouncy spring for a
                    // very stiff one, so the size change is close to immediate.
                    animateFloatAsState(
                        if (slot.hasPlayer) 1.0f else 0.92f,
                        if (reduceMotion) spring(stiffness = 10000.0f) else spring(dampingRatio = 0.5f),
                        label = "courtSlotScale"
                    )
                }
                val columnAlign = Alignment.CenterHorizontally
                composer.startReplaceGroup(-1905384196)
                val base = Modifier
                val scaled = base.scale((scale.value as Number).toFloat())
                composer.startReplaceGroup(-1905391161)
                val slotChanged = composer.changedInstance(slot)
                var semanticsBlock = composer.rememberedValue()
                val empty = Composer.Empty
                // Semantics are rebuilt only for a different Slot instance.
                if (slotChanged || semanticsBlock === empty) {
                    semanticsBlock = LazyListLambdas(slot, 0)
                    composer.updateRememberedValue(semanticsBlock)
                }
                val semanticsProperties = semanticsBlock as SemanticsPropertyReceiver.() -> Unit
                composer.endReplaceGroup()
                val withSemantics = scaled.semantics(mergeDescendants = false, properties = semanticsProperties)
                composer.startReplaceGroup(-1905383459)
                val player = slot.player
                val clickable: Modifier?
                if (player == null) {
                    // Empty slots get no click handling, so tapping them does nothing.
                    clickable = null
                } else {
                    composer.startReplaceGroup(-218111966)
                    // (dirtyAll and 0x1c00) == 2048 means onPlayerClick was marked changed; a
                    // different view or player instance also rebuilds the handler.
                    val clickChanged = ((dirtyAll and 0x1c00) == 2048) or composer.changedInstance(view) or composer.changedInstance(player)
                    var clickBlock = composer.rememberedValue()
                    if (clickChanged || clickBlock === empty) {
                        clickBlock = ActionHandler(view, onPlayerClick, player, 0)
                        composer.updateRememberedValue(clickBlock)
                    }
                    val onClick = clickBlock as () -> Unit
                    composer.endReplaceGroup()
                    clickable = withSemantics.clickable(onClick = onClick)
                }
                composer.endReplaceGroup()
                // Falls back to the semantics-only modifier for an empty slot.
                val slotModifier = clickable ?: withSemantics
                composer.endReplaceGroup()
                val columnPolicy = invokeComposableForResult(composer) { columnMeasurePolicy(Arrangement.Center, columnAlign) }
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(slotModifier)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocalMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composer.updateRememberedValue(columnKeyHash)
                    composer.apply(columnKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                composer.startReplaceGroup(-222527740)
                // Circle diameter is 20 dp compact and 38 dp otherwise; the glow circle behind it
                // is 26 or 48 dp.
                val circleSize = if (compact) 20f else 38f
                val center = Alignment.Center
                val centerPolicy = maybeCachedBoxMeasurePolicy(center, false)
                val outerKeyHash = composer.compoundKeyHash
                val outerLocals = composer.currentCompositionLocalMap
                val outerMaterialized = composer.materialize(base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(centerPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(outerLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                    composer.updateRememberedValue(outerKeyHash)
                    composer.apply(outerKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(outerMaterialized, setModifier)
                val boxScope = BoxScopeInstance
                composer.startReplaceGroup(-218105611)
                val rectangle = RectangleShape
                // The glow appears only for the highlighted slot, only when it holds a player and
                // never under reduced motion; its alpha swings from 0.55 to 0.15 and back, one
                // second each way.
                if (highlighted && slot.hasPlayer && !reduceMotion) {
                    val glow = invokeComposableForResult(composer) {
                        rememberInfiniteTransition("slotGlow").animateFloat(
                            0.55f, 0.15f,
                            infiniteRepeatable(tween(1000), RepeatMode.Reverse),
                            "slotGlowAlpha"
                        )
                    }
                    // The glow is added first inside the centred Box, so the player circle added
                    // later is drawn over it.
                    val glowShape = clipTo(base.size((if (compact) 26f else 48f).dp), CircleShape)
                    // ColorScheme has no highlight colour; tertiary stands in for it.
                    val highlight = (composer.consume(LocalColorScheme) as ColorScheme).tertiary
                    invokeComposable(composer) {
                        Box(glowShape.background(highlight.copy(alpha = glow.value), rectangle))
                    }
                    if (!compact) {
                        // The badge receives filledCount's flag slot moved from bits 7 to 9 down
                        // to bits 1 to 3 (shr 6, masked with 0xe) as its first argument's slot,
                        // plus 0x180 for its third.
                        MixedHelpers.countBadge(filledCount, null, 84, composer, ((dirtyAll shr 6) and 0xe) or 0x180)
                    }
                }
                composer.endReplaceGroup()
                val occupied = slot.hasPlayer
                val position = slot.position
                if (occupied) {
                    composer.startReplaceGroup(1829334965)
                    // Relies on hasPlayer being true only when player is non-null; otherwise !!
                    // throws here.
                    val shownPlayer = player!!
                    val circle = clipTo(base.size(circleSize.dp), CircleShape)
                    val paletteLocal = LocalColorScheme
                    val filledCircle = circle.background((composer.consume(paletteLocal) as ColorScheme).primary, rectangle)
                    val circlePolicy = maybeCachedBoxMeasurePolicy(center, false)
                    val circleKeyHash = composer.compoundKeyHash
                    val circleLocals = composer.currentCompositionLocalMap
                    val circleMaterialized = composer.materialize(filledCircle)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(circlePolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(circleLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != circleKeyHash) {
                        composer.updateRememberedValue(circleKeyHash)
                        composer.apply(circleKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(circleMaterialized, setModifier)
                    composer.startReplaceGroup(1833894576)
                    if (!compact) {
                        // Player carries no shirt number; the circle shows the rating.
                        val number = shownPlayer.rating.toString()
                        val style = (composer.consume(LocalTypography) as Typography).titleMedium
                        val weight = FontWeight.ExtraBold
                        val onPrimary = (composer.consume(paletteLocal) as ColorScheme).onPrimary
                        invokeComposable(composer) { Text(number, color = onPrimary, fontWeight = weight, style = style) }
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    // The image badge needs the full-size layout and a non-blank URL; it is
                    // aligned to the top end of the centred Box.
                    if (!compact && !shownPlayer.imageUrl.isNullOrBlank()) {
                        val badgeModifier = with(boxScope) { base.align(Alignment.TopEnd) }
                        val badgePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                        val badgeKeyHash = composer.compoundKeyHash
                        val badgeLocals = composer.currentCompositionLocalMap
                        val badgeMaterialized = composer.materialize(badgeModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(badgePolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(badgeLocals, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != badgeKeyHash) {
                            composer.updateRememberedValue(badgeKeyHash)
                            composer.apply(badgeKeyHash, setKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(badgeMaterialized, setModifier)
                        PlayerImage.show(shownPlayer.imageUrl, 14, null, composer, 48, 4)
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1830244009)
                    val circle = clipTo(base.size(circleSize.dp), CircleShape)
                    val paletteLocal = LocalColorScheme
                    val emptyCircle = circle.background((composer.consume(paletteLocal) as ColorScheme).surfaceVariant, rectangle)
                    val circlePolicy = maybeCachedBoxMeasurePolicy(center, false)
                    val circleKeyHash = composer.compoundKeyHash
                    val circleLocals = composer.currentCompositionLocalMap
                    val circleMaterialized = composer.materialize(emptyCircle)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(circlePolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(circleLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != circleKeyHash) {
                        composer.updateRememberedValue(circleKeyHash)
                        composer.apply(circleKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(circleMaterialized, setModifier)
                    composer.startReplaceGroup(1833923175)
                    if (!compact) {
                        // Empty slots show their position name, only outside compact mode.
                        val label = position.name
                        val style = (composer.consume(LocalTypography) as Typography).labelSmall
                        val fontSize = 9.sp
                        val onSurfaceVariant = (composer.consume(paletteLocal) as ColorScheme).onSurfaceVariant
                        invokeComposable(composer) { Text(label, color = onSurfaceVariant, fontSize = fontSize, style = style) }
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    composer.endReplaceGroup()
                }
                composer.endNode()
                // Both branches close the replace group opened before the circle Box; only the
                // full-size layout adds the spacer and the name.
                if (compact) {
                    composer.endReplaceGroup()
                } else {
                    invokeComposable(composer) { Spacer(base.height(2.dp)) }
                    var shortName: String?
                    if (player != null) {
                        // The short name is the last space-separated word when there are several,
                        // so "First Middle Last" shows "Last"; a one-word name shows whole, and an
                        // empty slot shows its position name.
                        val separators = arrayOf(" ")
                        shortName = player.name
                        val parts = shortName.split(*separators)
                        if (parts.size > 1) {
                            shortName = parts.lastOrNull()
                        }
                        if (shortName == null) {
                            shortName = position.name
                        }
                    } else {
                        shortName = position.name
                    }
                    val style = (composer.consume(LocalTypography) as Typography).labelSmall
                    // Names longer than ten characters drop from 9 sp to 7 sp, and a single line
                    // with an ellipsis cuts off whatever still does not fit.
                    val fontSize = if (shortName.length > 10) 7.sp else 9.sp
                    val weight = if (slot.hasPlayer) FontWeight.Bold else FontWeight.Medium
                    val onSurface = (composer.consume(LocalColorScheme) as ColorScheme).onSurface
                    val nameLabel = shortName
                    invokeComposable(composer) {
                        Text(
                            nameLabel, color = onSurface, fontSize = fontSize, fontWeight = weight,
                            overflow = TextOverflow.Ellipsis, maxLines = 1, style = style
                        )
                    }
                    composer.endReplaceGroup()
                }
                // Closes the slot's Column node opened before the circle Box.
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Restart goes through WrapperLambda with the same arguments and flags.
                scope.updateScope(WrapperLambda(slot, highlighted, filledCount, onPlayerClick, compact, changed) as (Composer, Int) -> Unit)
            }
        }

        // Shows every visible dialog back-stack entry in its own Dialog, tracks which dialogs are
        // composed, and completes pending transitions for entries that left both the back stack
        // and the screen. visibleEntries, filled here and kept current by DialogLifecycleEffects,
        // decides which entries get a Dialog; shownDialogs records which ones are actually on
        // screen.
        @JvmStatic
        fun DialogHost(navigator: DialogNavigator, composer: Composer, changed: Int) {
            composer.startRestartGroup(294589392)
            // 0xb keeps bits 0, 1 and 3; the body is skipped only when that leaves exactly 2,
            // meaning the navigator compared equal with bits 0 and 3 clear, and the composer can
            // skip.
            if ((((if (composer.changed(navigator)) 4 else 2) or changed) and 0xb) != 2 || !composer.skipping) {
                val stateHolder = invokeComposableForResult(composer) { rememberSaveableStateHolder() }
                val backStack = invokeComposableForResult(composer) { navigator.backStack.collectAsState() }
                val entries = backStack.value as Collection<*>
                composer.startReplaceableGroup(467378629)
                val inspecting = composer.consume(LocalInspectionMode)
                composer.startReplaceableGroup(1157296644)
                val entriesChanged = composer.changed(entries)
                var visibleValue = composer.rememberedValue()
                val empty = Composer.Empty
                // Rebuilt whenever the back stack changes: the new list starts with the entries
                // whose lifecycle is at least STARTED, or with every entry in inspection mode.
                if (entriesChanged || visibleValue === empty) {
                    val visibleList = SnapshotStateList<NavBackStackEntry>()
                    visibleValue = visibleList
                    val started = ArrayList<NavBackStackEntry>()
                    for (item in entries) {
                        val entry = item as NavBackStackEntry
                        if (inspecting || entry.lifecycle.currentState.compareTo(androidx.lifecycle.Lifecycle.State.STARTED) >= 0) {
                            started.add(entry)
                        }
                    }
                    visibleList.addAll(started)
                    composer.updateRememberedValue(visibleValue)
                }
                composer.endReplaceableGroup()
                val visibleEntries = visibleValue as SnapshotStateList<NavBackStackEntry>
                composer.endReplaceableGroup()
                // DialogLifecycleEffects then adds and removes entries on lifecycle events, so a
                // dialog appears once its entry starts and disappears once it stops.
                DialogLifecycleEffects(visibleEntries, backStack.value as Collection<*>, composer, 64)
                val transitions = invokeComposableForResult(composer) { navigator.transitionInProgress.collectAsState() }
                composer.startReplaceableGroup(-492369756)
                var dialogsValue = composer.rememberedValue()
                // Remembered once, so entries added by composed dialogs survive recompositions of
                // this function.
                if (dialogsValue === empty) {
                    dialogsValue = SnapshotStateList<NavBackStackEntry>()
                    composer.updateRememberedValue(dialogsValue)
                }
                composer.endReplaceableGroup()
                val shownDialogs = dialogsValue as SnapshotStateList<NavBackStackEntry>
                composer.startReplaceableGroup(875188318)
                // Iterating the snapshot list during composition reads it, so any add or remove
                // made by the lifecycle observers recomposes this loop.
                val iterator = visibleEntries.listIterator()
                while (true) {
                    val stateIterator = iterator as StateListIterator
                    if (!stateIterator.hasNext()) {
                        break
                    }
                    val entry = stateIterator.next() as NavBackStackEntry
                    val destination = entry.destination
                    // Every visible entry must have a DialogNavigator.Destination; any other
                    // destination type throws ClassCastException here.
                    val dialogDestination = destination as DialogNavigator.Destination
                    // Dismiss requests go to navigator.dismiss for this entry.
                    val dismiss = { navigator.dismiss(entry) }
                    // The dialog content of navigation-compose's DialogHost: the entry joins the
                    // shown list while its dialog is composed, and its transition completes when
                    // the dialog leaves the composition.
                    val dialogContent: @Composable () -> Unit = {
                        DisposableEffect(entry) {
                            shownDialogs.add(entry)
                            onDispose {
                                navigator.onTransitionComplete(entry)
                                shownDialogs.remove(entry)
                            }
                        }
                        entry.LocalOwnersProvider(stateHolder) {
                            (dialogDestination.content as @Composable (NavBackStackEntry) -> Unit)(entry)
                        }
                    }
                    val content = composableLambda(composer, 1129586364, true, dialogContent)
                    invokeComposable(composer) { Dialog(dismiss, dialogDestination.dialogProperties, content as @Composable () -> Unit) }
                }
                composer.endReplaceableGroup()
                val transitioning = transitions.value as Set<*>
                composer.startReplaceableGroup(1618982084)
                // The cleanup block is rebuilt when the transition state object, the navigator or
                // the shown list changes; it reads transitions.value when it runs, not when it is
                // built.
                val cleanupChanged = composer.changed(transitions) or composer.changed(navigator) or composer.changed(shownDialogs)
                var cleanupBlock = composer.rememberedValue()
                if (cleanupChanged || cleanupBlock === empty) {
                    // A transition still in progress for an entry that has no dialog shown any more
                    // is completed here.
                    val cleanup: suspend CoroutineScope.() -> Unit = {
                        for (transitionEntry in transitions.value) {
                            if (!navigator.state.backStack.value.contains(transitionEntry) && !shownDialogs.contains(transitionEntry)) {
                                navigator.onTransitionComplete(transitionEntry)
                            }
                        }
                    }
                    cleanupBlock = cleanup
                    composer.updateRememberedValue(cleanupBlock)
                }
                composer.endReplaceableGroup()
                // Keyed on the current transition set, so the check runs again whenever a
                // transition starts or ends.
                invokeComposable(composer) { LaunchedEffect(transitioning, shownDialogs, cleanupBlock as suspend CoroutineScope.() -> Unit) }
            } else {
                composer.skipToGroupEnd()
            }
            // Restart with the navigator as the only argument.
            val scope = composer.endRestartGroup() ?: return
            scope.updateScope { c, _ -> DialogHost(navigator, c, updateChangedFlags(changed or 1)) }
        }

        // Settings screen: keeps a message state, a Json instance and a coroutine scope tied to
        // this composition, registers an open-document launcher with the activity's result
        // registry and passes all of it to the Scaffold content. The launcher steps repeat those
        // of rememberLauncherForActivityResult.
        @JvmStatic
        fun SettingsScreen(application: Swish16Application, onBack: () -> Unit, composer: Composer, changed: Int) {
            val changedDefault = true
            composer.startRestartGroup(-1773743644)
            val dirty = changed or (if (composer.changedInstance(application)) 4 else 2) or (if (composer.changedInstance(onBack)) 32 else 16)
            // 0x13 keeps bit 0 and the low bits of the two slots; 18 is bits 1 and 4, so skipping
            // needs both arguments unchanged.
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val empty = Composer.Empty
                val contextLocal = LocalContext
                val context = composer.consume(contextLocal) as Context
                // The scope holder is remembered once; as in rememberCoroutineScope, it cancels
                // the scope when this call leaves the composition, so work launched from the
                // screen stops with it.
                var scopeValue = composer.rememberedValue()
                if (scopeValue === empty) {
                    val createdScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                    val holder = CompositionScopedCoroutineScopeCanceller(createdScope)
                    composer.updateRememberedValue(holder)
                    scopeValue = holder
                }
                val coroutineScope = (scopeValue as CompositionScopedCoroutineScopeCanceller).coroutineScope
                composer.startReplaceGroup(216234513)
                var messageValue = composer.rememberedValue()
                if (messageValue === empty) {
                    // Starts as an empty string and is shared by the result handler and the screen
                    // content.
                    messageValue = mutableStateOf("", structuralEqualityPolicy())
                    composer.updateRememberedValue(messageValue)
                }
                val messageState = messageValue as MutableState<String>
                var jsonValue = readState(216236032, composer, false)
                if (jsonValue === empty) {
                    // Built once and kept for as long as this call stays composed; MultiLambda(1)
                    // supplies the builder settings.
                    jsonValue = Json(builderAction = MultiLambda(1) as JsonBuilder.() -> Unit)
                    composer.updateRememberedValue(jsonValue)
                }
                val json = jsonValue as Json
                composer.endReplaceGroup()
                // OpenDocument takes an array of MIME types and returns the chosen document's Uri,
                // or null when the picker is cancelled.
                val contract = ActivityResultContracts.OpenDocument()
                composer.startReplaceGroup(216241297)
                val scopeOrContextChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(context)
                // The result handler is rebuilt when application's slot reads changed (4) or its
                // instance differs, or when the scope or context instance differs; otherwise the
                // remembered one is kept.
                val recreate = (if ((dirty and 0xe) != 4 && !composer.changedInstance(application)) false else changedDefault) or scopeOrContextChanged
                var resultBlock = composer.rememberedValue()
                if (recreate || resultBlock === empty) {
                    resultBlock = SettingsEffects(coroutineScope, messageState, context, application)
                    composer.updateRememberedValue(resultBlock)
                }
                val onResult = resultBlock as (Uri?) -> Unit
                composer.endReplaceGroup()
                composer.startReplaceableGroup(-1408504823)
                // rememberUpdatedState lets the registered callback read the latest onResult
                // without registering again.
                val currentContract = invokeComposableForResult(composer) { rememberUpdatedState(contract) }
                val currentOnResult = invokeComposableForResult(composer) { rememberUpdatedState(onResult) }
                // A random key saved across recreation, so after a configuration change the
                // registration reuses the same key and a result still pending reaches it.
                val launcherKey = invokeComposableForResult(composer) { rememberSaveable { UUID.randomUUID().toString() } }
                composer.startReplaceableGroup(1418020823)
                // If the local provides no owner, the code walks the ContextWrapper chain until
                // some context implements RegistryOwner. A context that is not a wrapper ends the
                // search with null.
                // The local itself is private to activity-compose; its public getter reads it and
                // already walks the context chain the same way.
                var owner = invokeComposableForResult(composer) { LocalActivityResultRegistryOwner.current }
                if (owner == null) {
                    var current: Context? = composer.consume(contextLocal) as Context
                    while (true) {
                        if (current is ContextWrapper) {
                            if (current !is ActivityResultRegistryOwner) {
                                current = current.baseContext
                                continue
                            }
                        } else {
                            current = null
                        }
                        owner = current as ActivityResultRegistryOwner?
                        break
                    }
                }
                composer.endReplaceableGroup()
                if (owner == null) {
                    // No launcher can be registered without a registry owner, so composition fails
                    // here.
                    throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
                }
                // The owner must be a ComponentActivity; any other ActivityResultRegistryOwner
                // throws ClassCastException here.
                val activity = owner as ComponentActivity
                composer.startReplaceableGroup(-3687241)
                var holderValue = composer.rememberedValue()
                if (holderValue === empty) {
                    // Remembered once and filled by the registration effect below; the launcher
                    // stored next wraps this holder, so every launch goes through the registration
                    // that is current.
                    holderValue = ActivityResultLauncherHolder<Array<String>>()
                    composer.updateRememberedValue(holderValue)
                }
                composer.endReplaceableGroup()
                val launcherHolder = holderValue as ActivityResultLauncherHolder<Array<String>>
                composer.startReplaceableGroup(-3687241)
                var launcherValue = composer.rememberedValue()
                if (launcherValue === empty) {
                    launcherValue = ManagedActivityResultLauncher(launcherHolder, currentContract)
                    composer.updateRememberedValue(launcherValue)
                }
                composer.endReplaceableGroup()
                val launcher = launcherValue as ManagedActivityResultLauncher<Array<String>, Uri?>
                val registry = activity.activityResultRegistry
                // The registration effect of rememberLauncherForActivityResult, keyed on the
                // registry, the key and the contract (its effect holder is private to the runtime,
                // so it goes through DisposableEffect).
                invokeComposable(composer) {
                    DisposableEffect(registry, launcherKey, contract) {
                        // Registration happens in the effect after composition; unregistering on
                        // dispose releases the key when the registry, key or contract changes or
                        // the screen leaves.
                        launcherHolder.launcher = registry.register(launcherKey, contract) { currentOnResult.value(it) }
                        onDispose { launcherHolder.unregister() }
                    }
                }
                composer.endReplaceableGroup()
                invokeComposable(composer) {
                    Scaffold(
                        topBar = rememberComposableLambda(533958568, true, BackTopBar(onBack, 23)) as @Composable () -> Unit,
                        content = { padding -> ScreenContent(launcher, coroutineScope, application, messageState, json, context)(padding) },
                    )
                }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> SettingsScreen(application, onBack, c, updateChangedFlags(changed or 1)) }
            }
        }

        // Menu dialog with nine callbacks; each callback is compared only when the caller left its
        // flag slot at zero, and the dialog is skipped when all nine are unchanged.
        @JvmStatic
        fun MoreMenuSheet(
            onDismiss: () -> Unit, onHistory: () -> Unit, onAlbum: () -> Unit, onCollection: () -> Unit,
            onHallOfFame: () -> Unit, onDreamBook: () -> Unit, onAchievements: () -> Unit, onStats: () -> Unit,
            onWeeklyMissions: () -> Unit, composer: Composer, changed: Int
        ) {
            composer.startRestartGroup(-1511631020)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(onDismiss)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onHistory)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAlbum)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onCollection)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onHallOfFame)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDreamBook)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAchievements)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onStats)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onWeeklyMissions)) 67108864 else 33554432)
            }
            // 0x2492493 keeps bit 0 and the low bit of each of the nine slots; 38347922 is
            // 0x2492492, all nine unchanged with bit 0 clear.
            if ((0x2492493 and dirty) == 38347922 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val view = composer.consume(LocalView) as View
                invokeComposable(composer) {
                    // onDismiss serves both as the dialog's dismiss request and as the last
                    // argument given to the menu content.
                    Dialog(onDismiss) {
                        QuizContent(onHistory, onAlbum, onCollection, onHallOfFame, onDreamBook, onAchievements, onStats, onWeeklyMissions, onDismiss, view)
                    }
                }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ ->
                    MoreMenuSheet(
                        onDismiss, onHistory, onAlbum, onCollection, onHallOfFame, onDreamBook, onAchievements, onStats, onWeeklyMissions, c,
                        updateChangedFlags(changed or 1)
                    )
                }
            }
        }

        // Home screen with twenty parameters: the view model is collected for the UI state, a tick
        // counter is handed to a one-off effect, and a Boolean state opens MoreMenuSheet. One Int
        // holds at most ten flag slots, so the first ten parameters go in dirty and the other nine
        // in dirtyExtra, which is computed here without caller flags.
        @JvmStatic
        internal fun HomeScreen(
            viewModel: HomeViewModel, onPlay: () -> Unit, onHistory: () -> Unit, onAlbum: () -> Unit, onCollection: () -> Unit,
            onHallOfFame: () -> Unit, onDreamBook: () -> Unit, onAchievements: () -> Unit, onDailyChallenge: () -> Unit,
            onWeeklyMissions: () -> Unit, onLevelDetail: () -> Unit, onStats: () -> Unit, onSettings: () -> Unit, onCoop: () -> Unit,
            onPredictions: () -> Unit, onQuiz: () -> Unit, onBingo: () -> Unit, onCareer: () -> Unit, onGuessWho: () -> Unit,
            composer: Composer, changed: Int
        ) {
            composer.startRestartGroup(-557556354)
            val dirtyState = changed or (if (composer.changedInstance(viewModel)) 4 else 2)
            val dirtyPlay = dirtyState or (if (composer.changedInstance(onPlay)) 32 else 16)
            val dirtyHistory = dirtyPlay or (if (composer.changedInstance(onHistory)) 256 else 128)
            val dirtyAlbum = dirtyHistory or (if (composer.changedInstance(onAlbum)) 2048 else 1024)
            val dirtyCollection = dirtyAlbum or (if (composer.changedInstance(onCollection)) 16384 else 8192)
            val dirtyHallOfFame = dirtyCollection or (if (composer.changedInstance(onHallOfFame)) 131072 else 65536)
            val dirtyDreamBook = dirtyHallOfFame or (if (composer.changedInstance(onDreamBook)) 1048576 else 524288)
            val dirtyAchievements = dirtyDreamBook or (if (composer.changedInstance(onAchievements)) 8388608 else 4194304)
            val dirty = dirtyAchievements or (if (composer.changedInstance(onDailyChallenge)) 67108864 else 33554432) or
                (if (composer.changedInstance(onWeeklyMissions)) 536870912 else 268435456)
            val dirtyExtra = (if (!composer.changedInstance(onLevelDetail)) 2 else 4) or (if (composer.changedInstance(onStats)) 32 else 16) or
                (if (composer.changedInstance(onSettings)) 256 else 128) or (if (composer.changedInstance(onCoop)) 2048 else 1024) or
                (if (composer.changedInstance(onPredictions)) 16384 else 8192) or (if (composer.changedInstance(onQuiz)) 131072 else 65536) or
                (if (composer.changedInstance(onBingo)) 1048576 else 524288) or (if (composer.changedInstance(onCareer)) 8388608 else 4194304) or
                (if (composer.changedInstance(onGuessWho)) 67108864 else 33554432)
            // Both words must read all unchanged: 306783378 is 0x12492492, the low bit of all ten
            // slots, and 38347922 is the same pattern for nine slots.
            if ((dirty and 0x12492493) == 306783378 && (dirtyExtra and 0x2492493) == 38347922 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val homeState = invokeComposableForResult(composer) { viewModel.uiState.collectAsState() }
                val view = composer.consume(LocalView) as View
                composer.startReplaceGroup(506883710)
                var menuValue = composer.rememberedValue()
                val empty = Composer.Empty
                if (menuValue === empty) {
                    menuValue = mutableStateOf(false, structuralEqualityPolicy())
                    composer.updateRememberedValue(menuValue)
                }
                val menuOpen = menuValue as MutableState<Boolean>
                var tickValue = readState(506885373, composer, false)
                if (tickValue === empty) {
                    tickValue = mutableIntStateOf(0)
                    composer.updateRememberedValue(tickValue)
                }
                val tick = tickValue as MutableIntState
                composer.endReplaceGroup()
                val unitKey = Unit
                composer.startReplaceGroup(506887314)
                var tickerValue = composer.rememberedValue()
                if (tickerValue === empty) {
                    // Remembered once and launched under the Unit key, so the loop starts on first
                    // composition and keeps running until HomeScreen leaves; it receives the tick
                    // state that HomeContent also reads.
                    tickerValue = RetryLoop(tick)
                    composer.updateRememberedValue(tickerValue)
                }
                val ticker = tickerValue as suspend CoroutineScope.() -> Unit
                composer.endReplaceGroup()
                invokeComposable(composer) { LaunchedEffect(unitKey, ticker) }
                invokeComposable(composer) {
                    Scaffold(
                        topBar = rememberComposableLambda(-1334665158, true, HomeTopBar(view, menuOpen, onSettings)) as @Composable () -> Unit,
                        content = { padding ->
                            HomeContent(
                                tick, view, onLevelDetail, homeState, onAchievements, onPlay, onDailyChallenge, onCoop, onQuiz, onBingo, onCareer,
                                onGuessWho, onPredictions
                            )(padding)
                        },
                    )
                }
                // The menu is composed only while menuOpen is true; DismissAction receives
                // menuOpen and is built once.
                if (menuOpen.value) {
                    composer.startReplaceGroup(507124784)
                    var dismissValue = composer.rememberedValue()
                    if (dismissValue === empty) {
                        dismissValue = DismissAction(menuOpen, 0)
                        composer.updateRememberedValue(dismissValue)
                    }
                    val onDismiss = dismissValue as () -> Unit
                    composer.endReplaceGroup()
                    val shifted = dirty shr 3
                    // dirty shr 3 moves each of HomeScreen's slots one slot down, so onHistory's
                    // slot 2 becomes MoreMenuSheet's slot 1, and so on through onAchievements.
                    // onStats is not in dirty, so its slot comes from dirtyExtra slot 1 shifted
                    // left by 18 into bits 22 to 24, and onWeeklyMissions moves from slot 9 to
                    // slot 8. Slot 0 gets 6, so onDismiss is not compared again.
                    MoreMenuSheet(
                        onDismiss, onHistory, onAlbum, onCollection, onHallOfFame, onDreamBook, onAchievements, onStats, onWeeklyMissions, composer,
                        (shifted and 0x70) or 6 or (shifted and 0x380) or (shifted and 0x1c00) or (0xe000 and shifted) or (0x70000 and shifted) or
                            (0x380000 and shifted) or ((dirtyExtra shl 18) and 0x1c00000) or (shifted and 0xe000000)
                    )
                }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ ->
                    HomeScreen(
                        viewModel, onPlay, onHistory, onAlbum, onCollection, onHallOfFame, onDreamBook, onAchievements, onDailyChallenge,
                        onWeeklyMissions, onLevelDetail, onStats, onSettings, onCoop, onPredictions, onQuiz, onBingo, onCareer, onGuessWho, c,
                        updateChangedFlags(changed or 1)
                    )
                }
            }
        }

        // Lays out text as a row of fixed-width letters at the bottom of a box, each letter moved
        // by its own graphics-layer block built from letterState, with a glowing ball placed above
        // them by an offset block built from letterState and ballState.
        @JvmStatic
        fun BouncingWord(text: String, letterState: State<Float>, ballState: State<Float>, modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(5748420)
            val dirty = changed or (if (composer.changed(text)) 4 else 2) or (if (composer.changed(letterState)) 32 else 16) or
                (if (composer.changed(ballState)) 256 else 128) or (if (composer.changed(modifier)) 2048 else 1024)
            if ((dirty and 0x493) != 1170 || !composer.skipping) {
                val letterWidth = 34f
                val ballDiameter = 20f
                val ballLift = 22f
                // With these values the bounce area is 22 + 20 + 8 = 50 dp and bounceHeight is 30
                // dp; the box is 34 dp wide per letter and 50 + 56 = 106 dp tall, so a five-letter
                // word gets 170 by 106 dp.
                val bounceArea = ballLift + ballDiameter + 8
                val bounceHeight = bounceArea - ballDiameter
                // lastIndex is −1 for an empty word; it is passed to BallOffset as a float.
                val lastIndex = (text.length - 1).toFloat()
                val primary = (composer.consume(LocalColorScheme) as ColorScheme).primary
                val wordModifier = modifier.width((text.length * letterWidth).dp).height((bounceArea + 56).dp)
                val topStart = Alignment.TopStart
                val boxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = composer.materialize(wordModifier)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(boxLocals, setLocalMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    composer.updateRememberedValue(boxKeyHash)
                    composer.apply(boxKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
                val boxScope = BoxScopeInstance
                val base = Modifier
                // Letters sit at the bottom centre, 6 dp above the edge; the ball is placed from
                // the top-left of the same box by its offset block.
                val lettersModifier = with(boxScope) { base.align(Alignment.BottomCenter) }.padding(bottom = 6.dp)
                val rowPolicy = invokeComposableForResult(composer) { rowMeasurePolicy(Arrangement.Start, Alignment.Top) }
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(lettersModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    composer.updateRememberedValue(rowKeyHash)
                    composer.apply(rowKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                composer.startReplaceGroup(-1713549852)
                var charIndex = 0
                var letterIndex = 0
                var empty = Composer.Empty
                while (true) {
                    val length = text.length
                    empty = Composer.Empty
                    if (charIndex >= length) {
                        break
                    }
                    val letter = text[charIndex]
                    val nextLetterIndex = letterIndex + 1
                    val cellModifier = base.width(letterWidth.dp)
                    val cellPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val cellKeyHash = composer.compoundKeyHash
                    val cellLocals = composer.currentCompositionLocalMap
                    val cellMaterialized = composer.materialize(cellModifier)
                    val cellConstructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(cellConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(cellPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(cellLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val cellSetKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != cellKeyHash) {
                        composer.updateRememberedValue(cellKeyHash)
                        composer.apply(cellKeyHash, cellSetKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(cellMaterialized, ComposeUiNode.SetModifier)
                    val letterText = letter.toString()
                    val fontSize = 30.sp
                    val weight = FontWeight.ExtraBold
                    composer.startReplaceGroup(-337473938)
                    // Rebuilt when letterState's slot reads changed (32) or this letter's index
                    // changes.
                    val offsetChanged = ((dirty and 0x70) == 32) or composer.changed(letterIndex)
                    var offsetBlock = composer.rememberedValue()
                    if (offsetChanged || offsetBlock === empty) {
                        offsetBlock = LetterOffset(letterState, letterIndex, 0)
                        composer.updateRememberedValue(offsetBlock)
                    }
                    val layerBlock = offsetBlock as GraphicsLayerScope.() -> Unit
                    composer.endReplaceGroup()
                    invokeComposable(composer) {
                        // Changes made by the layer block affect drawing only, so neighbouring
                        // letter cells keep their positions.
                        Text(letterText, base.graphicsLayer(layerBlock), primary, fontSize, fontWeight = weight)
                    }
                    composer.endNode()
                    charIndex++
                    letterIndex = nextLetterIndex
                }
                composer.endReplaceGroup()
                composer.endNode()
                composer.startReplaceGroup(-1457341909)
                val letterChanged = (dirty and 0x70) == 32
                // The ball's offset block is rebuilt when the last index, letterState or ballState
                // changes; ballSize is 20 dp in both branches.
                val ballChanged = composer.changed(lastIndex) or letterChanged or ((dirty and 0x380) == 256)
                var ballBlock = composer.rememberedValue()
                val ballSize: Float
                if (!ballChanged && ballBlock !== empty) {
                    ballSize = ballDiameter
                } else {
                    ballSize = ballDiameter
                    val offset = BallOffset(letterState, lastIndex, bounceHeight, ballLift, ballState, letterWidth, ballSize, 0)
                    composer.updateRememberedValue(offset)
                    ballBlock = offset
                }
                val ballOffset = ballBlock as Density.() -> IntOffset
                composer.endReplaceGroup()
                // The lambda form of offset is evaluated during placement, so the ball can move
                // without recomposing this function.
                val ballModifier = base.offset(ballOffset).size(ballSize.dp)
                val ballPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val ballKeyHash = composer.compoundKeyHash
                val ballLocals = composer.currentCompositionLocalMap
                val ballMaterialized = composer.materialize(ballModifier)
                val ballConstructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ballConstructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(ballPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(ballLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val ballSetKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != ballKeyHash) {
                    composer.updateRememberedValue(ballKeyHash)
                    composer.apply(ballKeyHash, ballSetKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(ballMaterialized, ComposeUiNode.SetModifier)
                // 6 sets bits 1 and 2 of GlowBall's first slot, which lets GlowBall skip whenever
                // the composer allows.
                GlowBall(ballSize, composer, 6)
                composer.endNode()
                // Closes the ball Box and then the outer Box; the letter Row was closed earlier.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> BouncingWord(text, letterState, ballState, modifier, c, updateChangedFlags(changed or 1)) }
            }
        }

        // Splash screen: a glow, the app name as a BouncingWord, and below them an optional
        // subtitle and three pulsing dots. phase is the shared step counter, with the glow fading
        // in at phase 1 and the subtitle and dots at phase 2; IntroEffect receives phase and both
        // animatables.
        @JvmStatic
        fun SplashScreen(subtitle: String?, composer: Composer, changed: Int) {
            composer.startRestartGroup(-2037716794)
            val dirty = changed or (if (composer.changed(subtitle)) 4 else 2)
            // Only subtitle is compared; 3 masks bit 0 and the slot's low bit.
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val reduceMotion = invokeComposableForResult(composer) { isReducedMotionEnabled() }
                val title = invokeComposableForResult(composer) { stringResource(com.brarebex.R.string.app_name) }
                composer.startReplaceGroup(-298488456)
                var phaseValue = composer.rememberedValue()
                val empty = Composer.Empty
                if (phaseValue === empty) {
                    // Under reduced motion phase starts at 2 and the letter animation at the last
                    // letter, so the finished screen shows at once; otherwise phase 0 and letter
                    // −1.
                    phaseValue = mutableIntStateOf(if (reduceMotion) 2 else 0)
                    composer.updateRememberedValue(phaseValue)
                }
                val phase = phaseValue as MutableIntState
                var letterValue = readState(-298485843, composer, false)
                if (letterValue === empty) {
                    letterValue = Animatable(if (reduceMotion) (title.length - 1).toFloat() else -1.0f)
                    composer.updateRememberedValue(letterValue)
                }
                val letterAnimation = letterValue as Animatable<Float, AnimationVector1D>
                var ballValue = readState(-298482599, composer, false)
                if (ballValue === empty) {
                    ballValue = Animatable(0.0f)
                    composer.updateRememberedValue(ballValue)
                }
                val ballAnimation = ballValue as Animatable<Float, AnimationVector1D>
                composer.endReplaceGroup()
                val unitKey = Unit
                composer.startReplaceGroup(-298480345)
                val introChanged = composer.changed(reduceMotion) or composer.changed(title) or
                    composer.changedInstance(letterAnimation) or composer.changedInstance(ballAnimation)
                var introBlock = composer.rememberedValue()
                if (introChanged || introBlock === empty) {
                    val effect = IntroEffect(reduceMotion, title, letterAnimation, ballAnimation, phase, null)
                    composer.updateRememberedValue(effect)
                    introBlock = effect
                }
                val intro = introBlock as suspend CoroutineScope.() -> Unit
                composer.endReplaceGroup()
                // Keyed on Unit, so the intro runs once each time this screen enters the
                // composition.
                invokeComposable(composer) { LaunchedEffect(unitKey, intro) }
                val glowAlpha = invokeComposableForResult(composer) {
                    // glowAlpha moves to 1 over 1000 ms with FastOutSlowIn once phase reaches 1,
                    // and textAlpha to 1 over 600 ms at phase 2. animateFloatAsState starts at its
                    // first target, so under reduced motion both alphas are 1 from the first
                    // frame.
                    animateFloatAsState(if (phase.intValue >= 1) 1.0f else 0.0f, tween(1000, easing = FastOutSlowInEasing), label = "glow")
                }
                val textAlpha = invokeComposableForResult(composer) {
                    animateFloatAsState(if (phase.intValue >= 2) 1.0f else 0.0f, tween(600), label = "text")
                }
                val pulse = invokeComposableForResult(composer) { rememberInfiniteTransition("pulse") }
                val paletteLocal = LocalColorScheme
                val background = (composer.consume(paletteLocal) as ColorScheme).background
                val primary = (composer.consume(paletteLocal) as ColorScheme).primary
                val base = Modifier
                val fillSize = Modifier.fillMaxSize()
                val screenModifier = fillSize.background(background, RectangleShape)
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = composer.materialize(screenModifier)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(boxLocals, setLocalMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    composer.updateRememberedValue(boxKeyHash)
                    composer.apply(boxKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
                val boxScope = BoxScopeInstance
                composer.startReplaceGroup(1590473987)
                val glowChanged = composer.changed(primary) or composer.changed(glowAlpha)
                var glowBlock = composer.rememberedValue()
                if (glowChanged || glowBlock === empty) {
                    glowBlock = GlowDraw(0, primary, glowAlpha)
                    composer.updateRememberedValue(glowBlock)
                }
                val drawGlow = glowBlock as DrawScope.() -> Unit
                composer.endReplaceGroup()
                invokeComposable(composer) { Canvas(fillSize, drawGlow) }
                // The word fades in with glowAlpha; flags 0 leave every argument for BouncingWord
                // to compare.
                BouncingWord(title, letterAnimation.asState(), ballAnimation.asState(), base.alpha(glowAlpha.value), composer, 0)
                // Subtitle and dots sit 64 dp above the bottom edge and fade in with textAlpha.
                val textModifier = with(boxScope) { base.align(Alignment.BottomCenter) }.padding(bottom = 64.dp).alpha(textAlpha.value)
                val columnAlign = Alignment.CenterHorizontally
                val columnPolicy = invokeComposableForResult(composer) { columnMeasurePolicy(Arrangement.Center, columnAlign) }
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(textModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composer.updateRememberedValue(columnKeyHash)
                    composer.apply(columnKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                composer.startReplaceGroup(-223794063)
                // A null subtitle drops both the text and the 12 dp spacer, so the dots sit lower.
                if (subtitle != null) {
                    val style = (composer.consume(LocalTypography) as Typography).bodyMedium
                    val onSurfaceVariant = (composer.consume(paletteLocal) as ColorScheme).onSurfaceVariant
                    invokeComposable(composer) { Text(subtitle, color = onSurfaceVariant, style = style) }
                    invokeComposable(composer) { Spacer(base.height(12.dp)) }
                }
                composer.endReplaceGroup()
                val dots = invokeComposableForResult(composer) {
                    // The pulse value swings between 0.4 and 1 over 800 ms and back.
                    pulse.animateFloat(0.4f, 1.0f, infiniteRepeatable(tween(800), RepeatMode.Reverse), "dots")
                }
                val dotSize = 6f
                val rowPolicy = invokeComposableForResult(composer) { rowMeasurePolicy(Arrangement.spacedBy(dotSize.dp), Alignment.Top) }
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    composer.updateRememberedValue(rowKeyHash)
                    composer.apply(rowKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                composer.startReplaceGroup(434158114)
                for (dot in 0 until 3) {
                    // Each dot is offset in phase so the pulse travels along the row
                    val dotAlpha = if (phase.intValue >= 2)
                        ((dot * 0.3f + dots.value) % 1.0f).coerceIn(0.3f, 1.0f)
                    else 0.0f
                    // Example with the pulse at 0.9: dot 0 gets 0.9, dot 1 gets 1.2 mod 1 = 0.2
                    // raised to 0.3, dot 2 gets 1.5 mod 1 = 0.5. Before phase 2 every dot is fully
                    // transparent.
                    val dotModifier = base.size(dotSize.dp).alpha(dotAlpha)
                    composer.startReplaceGroup(300487251)
                    val colorChanged = composer.changed(primary)
                    var dotBlock = composer.rememberedValue()
                    if (colorChanged || dotBlock === empty) {
                        dotBlock = DotDraw(primary, 0)
                        composer.updateRememberedValue(dotBlock)
                    }
                    val drawDot = dotBlock as DrawScope.() -> Unit
                    composer.endReplaceGroup()
                    invokeComposable(composer) { Canvas(dotModifier, drawDot) }
                }
                composer.endReplaceGroup()
                composer.endNode()
                composer.endNode()
                // The three endNode calls close the dot Row, the text Column and the screen Box,
                // in that order.
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> SplashScreen(subtitle, c, updateChangedFlags(changed or 1)) }
            }
        }

        // One menu button: a 52 dp tall Button whose click handler and content are both built from
        // item.
        @JvmStatic
        internal fun MenuTile(item: ModeEntry, view: View, modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(1153032492)
            val dirty = changed or (if (composer.changed(item)) 4 else 2) or (if (composer.changedInstance(view)) 32 else 16) or
                (if (composer.changed(modifier)) 256 else 128)
            // 0x93 checks bit 0 and the three slots; 146 means item, view and modifier are all
            // unchanged.
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-2070527469)
                // (dirty and 0xe) == 4 means item compared as changed; a different view instance
                // also rebuilds the handler.
                val clickChanged = ((dirty and 0xe) == 4) or composer.changedInstance(view)
                var clickBlock = composer.rememberedValue()
                if (clickChanged || clickBlock === Composer.Empty) {
                    clickBlock = BundleResult(view, 0, item)
                    composer.updateRememberedValue(clickBlock)
                }
                val onClick = clickBlock as () -> Unit
                composer.endReplaceGroup()
                invokeComposable(composer) {
                    // Content lambda built under a fixed key and invoked with the Button's
                    // RowScope and flags 0.
                    val content = rememberComposableLambda(2112671482, true, MenuButtonContent(item, 5))
                    Button(
                        onClick, modifier.height(52.dp),
                        contentPadding = PaddingValues(horizontal = 2.dp, vertical = 10.dp),
                        content = { content(this, currentComposer, 0) }
                    )
                }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> MenuTile(item, view, modifier, c, updateChangedFlags(changed or 1)) }
            }
        }

        // For every back-stack entry, attaches a lifecycle observer that adds the entry to
        // visibleEntries on ON_START and removes it on ON_STOP. There is no skip check, so every
        // call walks all entries, while DisposableEffect keyed on each lifecycle keeps an existing
        // observer as long as that lifecycle is the same.
        @JvmStatic
        fun DialogLifecycleEffects(visibleEntries: SnapshotStateList<NavBackStackEntry>, entries: Collection<*>, composer: Composer, changed: Int) {
            composer.startRestartGroup(1537894851)
            val inspecting = composer.consume(LocalInspectionMode)
            for (entry in entries as Collection<NavBackStackEntry>) {
                // navigation-compose's PopulateVisibleList effect: ON_START adds the entry to the
                // visible list and ON_STOP removes it; while inspecting, every entry is added.
                invokeComposable(composer) {
                    // addObserver replays the events up to the lifecycle's current state, so an
                    // entry that is already started is added straight away.
                    DisposableEffect(entry.lifecycle) {
                        val observer = LifecycleEventObserver { _, event ->
                            if (inspecting && !visibleEntries.contains(entry)) {
                                visibleEntries.add(entry)
                            }
                            // The contains checks keep each entry in the list once, however many
                            // events arrive.
                            if (event == Lifecycle.Event.ON_START && !visibleEntries.contains(entry)) {
                                visibleEntries.add(entry)
                            }
                            if (event == Lifecycle.Event.ON_STOP) {
                                visibleEntries.remove(entry)
                            }
                        }
                        entry.lifecycle.addObserver(observer)
                        // Removing the observer on dispose stops updates for entries that left the
                        // back stack, or when this call leaves the composition.
                        onDispose { entry.lifecycle.removeObserver(observer) }
                    }
                }
            }
            val scope = composer.endRestartGroup() ?: return
            scope.updateScope { c, _ -> DialogLifecycleEffects(visibleEntries, entries, c, updateChangedFlags(changed or 1)) }
        }

        // Given one dimension, returns the largest value the other can have in packed Constraints.
        // The thresholds follow bitsForSize: the two fields share 31 bits, and an n-bit field
        // holds values up to 2^n − 2 because maxima are stored plus one. Example: size 1000 needs
        // 13 bits, leaving 18 for the other dimension, so up to 262142.
        @JvmStatic
        fun maxAllowedForSize(size: Int): Int {
            if (size < 8191) {
                return 262142
            }
            if (size < 32767) {
                return 65534
            }
            if (size < 65535) {
                return 32766
            }
            // 262143 and above do not fit even in 18 bits, so no partner size exists.
            if (size >= 262143) {
                throw IllegalArgumentException(concatWithInt("Can't represent a size of ", size, " in Constraints"))
            }
            // Sizes from 65535 to 262142 need 18 bits, leaving 13 for the other dimension, so at
            // most 8190.
            return 8190
        }

        /* Left out of the build: a copy of the Kotlin standard library's JDK7 addSuppressed, whose
           holders (ReflectSdkVersion, ReflectThrowable's method) are private; nothing calls it.
        @JvmStatic
        fun addSuppressedCompat(error: Throwable, exception: Throwable) {
            // Throwable.addSuppressed throws IllegalArgumentException if a throwable suppresses
            // itself. This identity check avoids that.
            if (error !== exception) {
                val sdkVersion = SdkVersion.value
                // addSuppressed only exists from API 19. Below that the call goes through a
                // reflective method if one was found; otherwise the exception is dropped. An
                // unknown SDK version takes the direct call.
                if (sdkVersion != null && sdkVersion < 19) {
                    val method: Method? = SuppressedMethod.method
                    if (method != null) {
                        method.invoke(error, exception)
                        return
                    }
                } else {
                    (error as java.lang.Throwable).addSuppressed(exception)
                }
            }
        }
        */

        @JvmStatic
        fun bitsForSize(size: Int): Int {
            // Smallest field width from 13, 15, 16 and 18 bits that holds size plus one: 8190
            // needs 13 bits, 8191 needs 15. The 255 returned for larger sizes makes any sum with
            // another width exceed 31, so packConstraints throws.
            if (size < 8191) {
                return 13
            }
            if (size < 32767) {
                return 15
            }
            if (size < 65535) {
                return 16
            }
            if (size < 262143) {
                return 18
            }
            return 255
        }

        /* Left out of the build: a copy of kotlin's ListBuilder.build(), whose fields (isReadOnly,
           length, Empty) and checkIsMutable are private; nothing calls it.
        // Marks the builder read-only. An empty builder is replaced by the shared EMPTY instance,
        // so every empty result is that same object.
        @JvmStatic
        fun buildCollection(builder: CollectionBuilder): CollectionBuilder {
            builder.checkIsMutable()
            builder.readOnly = true
            if (builder.length > 0) {
                return builder
            }
            return CollectionBuilder.EMPTY
        }
        */

        @JvmStatic
        fun clipTo(modifier: Modifier, shape: Shape?): Modifier {
            // The property overload of graphicsLayer with only shape and clip set, as Modifier.clip
            // writes it; a null shape is the default RectangleShape.
            return modifier.graphicsLayer(shape = shape ?: RectangleShape, clip = true)
        }

        // Clips to the layout bounds with graphicsLayer's default rectangle shape; clipTo does the
        // same for a given shape.
        @JvmStatic
        fun clipped(modifier: Modifier): Modifier {
            return modifier.graphicsLayer(clip = true)
        }

        // Clamps each dimension of a packed size into its matching range. Example: width 0..100
        // and height 50..50 turn 120 x 10 into 100 x 50.
        @JvmStatic
        fun constrainSize(constraints: Long, size: Long): Long {
            return IntSize(
                (size shr 32).toInt().coerceIn(Constraints(constraints).minWidth, Constraints(constraints).maxWidth),
                (size and 0xffffffffL).toInt().coerceIn(Constraints(constraints).minHeight, Constraints(constraints).maxHeight)
            ).packedValue
        }

        // Clamps all four bounds of other into the ranges of constraints, so the result always
        // fits inside constraints. Example: constraints width 0..100 with other width 50..200 give
        // 50..100, and other 150..200 gives 100..100.
        @JvmStatic
        fun constrainConstraints(constraints: Long, other: Long): Long {
            return createConstraints(
                Constraints(other).minWidth.coerceIn(Constraints(constraints).minWidth, Constraints(constraints).maxWidth),
                Constraints(other).maxWidth.coerceIn(Constraints(constraints).minWidth, Constraints(constraints).maxWidth),
                Constraints(other).minHeight.coerceIn(Constraints(constraints).minHeight, Constraints(constraints).maxHeight),
                Constraints(other).maxHeight.coerceIn(Constraints(constraints).minHeight, Constraints(constraints).maxHeight)
            )
        }

        // Example: height 300 in a 0..200 range gives 200; with an unbounded maximum only the
        // minimum applies.
        @JvmStatic
        fun constrainHeight(constraints: Long, height: Int): Int {
            return height.coerceIn(Constraints(constraints).minHeight, Constraints(constraints).maxHeight)
        }

        // Example: width −5 in a 0..100 range gives 0, and 150 gives 100.
        @JvmStatic
        fun constrainWidth(constraints: Long, width: Int): Int {
            return width.coerceIn(Constraints(constraints).minWidth, Constraints(constraints).maxWidth)
        }

        // Every write, even Unit over Unit, counts as a change, which lets markChanged use this
        // state as a manual invalidation trigger.
        @JvmStatic
        fun neverEqualUnitState(): MutableState<Unit> {
            return mutableStateOf(Unit, neverEqualPolicy())
        }

        // Packs all four bounds into one long; the field widths depend on the larger dimension
        @JvmStatic
        fun packConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // An unbounded maximum does not limit the field size, so the minimum decides it then:
            // 0..Int.MAX_VALUE needs only 13 bits.
            val heightForBits: Int
            if (maxHeight == Int.MAX_VALUE) {
                heightForBits = minHeight
            } else {
                heightForBits = maxHeight
            }
            val heightBits = bitsForSize(heightForBits)
            val widthForBits: Int
            if (maxWidth == Int.MAX_VALUE) {
                widthForBits = minWidth
            } else {
                widthForBits = maxWidth
            }
            val widthBits = bitsForSize(widthForBits)
            // The two fields may use at most 31 bits together; widths up to 100000 (18 bits) with
            // heights up to 20000 (15 bits) need 33 and fail.
            if (heightBits + widthBits > 31) {
                throw IllegalArgumentException(
                    "Can't represent a width of " + widthForBits + " and height of " + heightForBits + " in Constraints"
                )
            }
            val maxWidthPlusOne = maxWidth + 1
            // Maxima are stored plus one so that 0 can mean unbounded: Int.MAX_VALUE + 1 overflows
            // to Int.MIN_VALUE, its sign shifted right gives −1, inverted 0, so the field becomes
            // 0; any other maximum keeps its value plus one, so 100 is stored as 101.
            val encodedMaxWidth = maxWidthPlusOne and (maxWidthPlusOne shr 31).inv()
            val maxHeightPlusOne = maxHeight + 1
            val encodedMaxHeight = maxHeightPlusOne and (maxHeightPlusOne shr 31).inv()
            // focus records the width field size in the low two bits: 0 for 13 bits, 1 for 15, 2
            // for 16, 3 for 18.
            var focus = 0
            if (widthBits != 13) {
                if (widthBits != 18) {
                    if (widthBits != 15) {
                        if (widthBits == 16) {
                            focus = 2
                        }
                    } else {
                        focus = 1
                    }
                } else {
                    focus = 3
                }
            }
            // shift is how far the height fields move past their positions for a 13-bit width: 0,
            // 2, 3 or 5 for focus 0 to 3.
            val shift = ((focus and 2) shr 1) * 3 + ((focus and 1) shl 1)
            // Layout from bit 0: focus in two bits, minWidth from bit 2, minHeight from bit 15 +
            // shift, maxWidth from bit 33 and maxHeight from bit 46 + shift. Example 0..100 by
            // 0..200: focus 0 and shift 0, so the result is (101 shl 33) or (201 shl 46).
            return (encodedMaxWidth.toLong() shl 33) or (focus.toLong() or (minWidth.toLong() shl 2)) or
                (minHeight.toLong() shl (shift + 15)) or (encodedMaxHeight.toLong() shl (shift + 46))
        }
    }
}

