package app.ui.support

import accessibility.MotionSettings
import activityresult.LauncherHolder
import activityresult.LauncherKeys
import activityresult.ManagedLauncher
import activityresult.RegistryOwners
import albums.AlbumViewModel
import alpha.AlphaModifier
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
import base.BaseHelpers
import buffers.TextBuffer
import builders.CollectionBuilder
import com.brarebex.Swish16Application
import com.brarebex.data.db.entity.AlbumEntity
import common.CommonUtils
import compat.SdkVersion
import config.SimulationConfig
import dialoghost.DialogContent
import dialoghost.DialogDismiss
import dialoghost.DialogsRestart
import dialogs.DialogDestination
import dialogs.DialogEntryCleanup
import dialogs.DialogNav
import drawing.DrawingHelpers
import fonts.Weight
import geometry.PackedSize
import gestures.Axis
import graphics.ClipShape
import graphics.ColorOps
import graphics.ColorValue
import groups.GroupHelpers
import helpers.MixedHelpers
import home.DismissAction
import home.HomeBody
import home.HomeRestart
import home.HomeTicker
import home.HomeTopBar
import app.home.HomeViewModel
import home.MenuItem
import home.MenuItemClick
import home.MoreMenu
import home.MoreMenuRestart
import hosting.HostActivity
import httputil.HttpUtil
import images.CourtImages
import images.PlayerImage
import importing.ResultHandler
import inspection.InspectionLocals
import intro.SplashRestart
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
import jobs.JobEvent
import jsonsetup.JsonOptions
import kotlinx.serialization.json.Json
import lambdas.ComposableLambdas
import launching.LauncherSetup
import layouts.Arrangements
import layouts.Boxes
import layouts.Columns
import layouts.Rows
import layouts.Spacers
import lineup.BackTopBar
import lineup.ClearSemantics
import lineup.CourtGradientDraw
import lineup.CourtRestart
import lineup.CourtThemeLoader
import lineup.MenuButtonContent
import lineup.SlotClick
import lineup.SlotRestart
import lineup.SlotSemantics
import lineup.SlotSyncEffect
import material.ActionButton
import material.Palette
import material.Palettes
import material.ScreenScaffold
import material.ShapeSet
import material.ShapeSets
import material.TextLabel
import material.TypeScale
import material.TypeScales
import mathutil.Ranges
import motion.AnimatableFloat
import motion.AnimatedValue
import motion.Easings
import motion.FloatAnimations
import motion.MotionSpecs
import navstack.BackStackEntry
import nodes.NodeSetters
import nodeupdate.KeyHashUpdate
import objects.IndexedObject
import reflection.SuppressedMethod
import registry.RegistryOwner
import app.model.CourtLine
import roster.EventOrder
import roster.Player
import app.model.Slot
import roster.TeamState
import rounding.RoundShapes
import runtime.ComposeContext
import runtime.ComposeRuntime
import runtime.ComposerKeys
import runtime.Marker
import runtime.MutableIntValue
import runtime.MutableValue
import runtime.RememberedLauncher
import runtime.ScopeHolder
import saving.Saveables
import screencontent.ScreenBody
import screens.AppRestart
import screens.ScreenRestart
import scrolling.DialogHostRestart
import scrolling.EntryLifecycleEffect
import scrolling.PagedListState
import semantics.Semantics
import shared.NoBackupPaths
import shared.Profiles
import shared.WorkDatabasePaths
import simulation.MatchEngine
import simulation.MatchOutcome
import simulation.MatchRecord
import simulation.PlayStyle
import simulation.ResultType
import snapshots.StateList
import snapshots.StateListIterator
import splash.BallOffset
import splash.DotDraw
import splash.GlowDraw
import splash.GlowRestart
import splash.IntroEffect
import splash.LetterOffset
import splash.WordRestart
import topbars.AlbumTopBar
import ui.Alignments
import ui.Materializer
import ui.ModifierBase
import ui.UiModifier
import units.ConstraintBits
import viewtags.ViewTagHolder
import workids.WorkVersionId

/**
 * The companion holds the shared helpers. Subclasses supply only onError and onEvent.
 */
abstract class ComposeSupport {

    abstract fun onError(error: Throwable)

    abstract fun onEvent(event: JobEvent)

    companion object {

        // Parses the IPv6 text in input[pos, limit) into 16 bytes. The caller chooses the range,
        // so surrounding brackets can be left out. Returns null on any syntax error: too many
        // groups, a second "::", a group with no digits or more than four, or a malformed dotted
        // IPv4 tail.
        @JvmStatic
        fun decodeIpv6(pos: Int, limit: Int, input: String): InetAddress? {
            val address = ByteArray(16)
            var index = pos
            var byteCount = 0
            var compress = -1
            var groupOffset = -1
            while (index < limit) {
                // Sixteen bytes are already written but input remains, so the address is too long.
                if (byteCount == 16) {
                    return null
                }
                val afterColons = index + 2
                if (afterColons <= limit && input.startsWith("::", index)) {
                    if (compress != -1) {
                        return null
                    }
                    // "::" always counts as at least one zero group, which is why two bytes are
                    // added here. Seven groups plus "::" fill exactly 16 bytes. Eight explicit
                    // groups plus "::" reach 16 before the last group and are rejected above.
                    byteCount += 2
                    // compress marks where the groups after "::" begin. At the end they are slid
                    // to the tail of the array.
                    compress = byteCount
                    // A trailing "::" ends the address. Every byte not yet written is still zero.
                    if (afterColons == limit) {
                        break
                    }
                    groupOffset = afterColons
                } else {
                    // After the first group, each group must be preceded by exactly one ':'. A '.'
                    // starts the IPv4 tail, and any other character fails.
                    if (byteCount != 0) {
                        if (!input.startsWith(":", index)) {
                            if (input.startsWith(".", index)) {
                                // Embedded IPv4 suffix in the last two groups
                                var addressOffset = byteCount - 2
                                val startOffset = addressOffset
                                var digitEnd: Int
                                // groupOffset still points at the start of the group that was just
                                // read as hex. Its digits are re-read as the first decimal octet
                                // and written over those same two bytes. Each later octet must be
                                // preceded by '.'.
                                while (groupOffset < limit) {
                                    if (addressOffset == 16) {
                                        return null
                                    }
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
                                        // A leading zero is rejected: "0" alone is accepted, but
                                        // "01" and "00" fail once a second digit follows a 0.
                                        if (value == 0 && groupOffset != digitEnd) {
                                            return null
                                        }
                                        value = value * 10 + c.code - 48
                                        // An octet above 255 fails as soon as it is seen, so value
                                        // never grows past three digits.
                                        if (value > 255) {
                                            return null
                                        }
                                        digitEnd++
                                    }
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
                            return null
                        }
                        // Step over the single ':' separator.
                        index++
                    }
                    groupOffset = index
                }
                var value = 0
                index = groupOffset
                // HttpUtil.parseHexDigit returns -1 for a non-hex character, and that ends the
                // group.
                while (index < limit) {
                    val hexDigit = HttpUtil.parseHexDigit(input[index])
                    if (hexDigit == -1) {
                        break
                    }
                    value = (value shl 4) + hexDigit
                    index++
                }
                val groupLength = index - groupOffset
                // One to four hex digits per group. Four at most keeps value within 16 bits.
                if (groupLength == 0 || groupLength > 4) {
                    return null
                }
                val next = byteCount + 1
                // Each group is stored big-endian: the high byte first, then the low byte.
                address[byteCount] = (0xff and (value ushr 8)).toByte()
                byteCount += 2
                address[next] = (value and 0xff).toByte()
            }
            // A short address is valid only if it contained "::". In that case the groups written
            // after "::" are moved to the end and the gap is zero-filled.
            if (byteCount != 16) {
                if (compress == -1) {
                    return null
                }
                // Example "1::2": the bytes are 00 01, then the "::" slot, then 00 02 at offsets
                // 4-5, so byteCount is 6 and compress is 4. The two bytes at 4-5 are copied to
                // 14-15, and bytes 4 to 13 are zeroed.
                val moved = byteCount - compress
                System.arraycopy(address, compress, address, 16 - moved, moved)
                Arrays.fill(address, compress, 16 - byteCount + compress, 0.toByte())
            }
            // InetAddress.getByAddress returns an Inet4Address for an IPv4-mapped address such as
            // ::ffff:1.2.3.4. That is why canonicalizeHost handles a 4-byte result.
            return InetAddress.getByAddress(address)
        }

        @JvmStatic
        fun mainAxisViewportSize(state: PagedListState): Float {
            if (state.layoutInfo().orientation == Axis.Horizontal) {
                return PackedSize.width(state.viewportSize())
            }
            return PackedSize.height(state.viewportSize())
        }

        // Bit-level initial guess refined by two Newton steps
        @JvmStatic
        fun cubeRoot(value: Float): Float {
            val guess = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            // Each step is Newton's method for x³ = value: x - (x - value / x²) / 3. 0.33333334f
            // is the nearest float to one third.
            val refined = guess - (guess - value / (guess * guess)) * 0.33333334f
            return refined - (refined - value / (refined * refined)) * 0.33333334f
        }

        @JvmStatic
        fun generationalId(spec: WorkSpec): WorkVersionId {
            return WorkVersionId(spec.a, spec.t)
        }

        // The holder is created on first use and stored under a view tag. Later calls for the same
        // view return that same instance.
        @JvmStatic
        fun viewTagHolder(view: View): ViewTagHolder {
            var holder = view.getTag(2131296377) as ViewTagHolder?
            if (holder == null) {
                holder = ViewTagHolder()
                view.setTag(2131296377, holder)
            }
            return holder
        }

        // The value written is always Unit. Readers are notified only if the state's policy counts
        // equal writes as changes, as the never-equal policy from neverEqualUnitState does.
        @JvmStatic
        fun markChanged(state: MutableValue) {
            state.setValue(Unit)
        }

        // size packs the width in its high 32 bits and the height in its low 32. Both must lie
        // within their bounds, inclusive.
        @JvmStatic
        fun isSatisfiedBy(constraints: Long, size: Long): Boolean {
            val minWidth = ConstraintBits.minWidth(constraints)
            val maxWidth = ConstraintBits.maxWidth(constraints)
            val width = (size shr 32).toInt()
            if (minWidth <= width && width <= maxWidth) {
                val minHeight = ConstraintBits.minHeight(constraints)
                val maxHeight = ConstraintBits.maxHeight(constraints)
                val height = (size and 0xffffffffL).toInt()
                if (minHeight <= height && height <= maxHeight) {
                    return true
                }
            }
            return false
        }

        // !(size > 0) treats zero, negative and NaN sizes alike as empty.
        @JvmStatic
        fun isViewportEmpty(state: PagedListState): Boolean {
            mainAxisViewportSize(state)
            return !(mainAxisViewportSize(state) > 0.0f)
        }

        // Not clamped: fractions outside 0..1 extrapolate. Example: lerp(10, 20, 0.25) = 12.5.
        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            return fraction * stop + (1 - fraction) * start
        }

        // The argument order differs from lerp: fraction comes first. The result is rounded to the
        // nearest integer, with halves going up; for example, lerpInt(0.5f, 0, 3) = 2.
        @JvmStatic
        fun lerpInt(fraction: Float, start: Int, stop: Int): Int {
            return start + Math.round((stop - start).toDouble() * fraction).toInt()
        }

        // The list is fixed-size and immutable, and it accepts a null item.
        @JvmStatic
        fun listOfSingle(item: Any?): List<Any?> {
            return Collections.singletonList(item)
        }

        // Moves the WorkManager database file and each suffixed companion file from the default
        // database directory to the no-backup directory.
        @JvmStatic
        fun migrateWorkDatabase(context: Context) {
            val databasePath = context.getDatabasePath("androidx.work.workdb")
            // Nothing happens unless the main database file is still in the old location.
            if (databasePath.exists()) {
                WorkLogger.get().debug(WorkDatabasePaths.TAG, "Migrating WorkDatabase to the no-backup directory")
                val defaultPath = context.getDatabasePath("androidx.work.workdb")
                val targetPath = File(NoBackupPaths.INSTANCE.directory(context), "androidx.work.workdb")
                val suffixes = WorkDatabasePaths.EXTRA_SUFFIXES
                val capacity = CommonUtils.mapCapacity(suffixes.size)
                // The initial capacity is never below 16.
                val initialCapacity = if (capacity < 16) 16 else capacity
                val paths: MutableMap<File, File> = LinkedHashMap(initialCapacity)
                for (suffix in suffixes) {
                    paths[File(defaultPath.path + suffix)] = File(targetPath.path + suffix)
                }
                val migrationPaths: Map<File, File>
                // The main file is added after the suffixed files, so it is renamed last. Because
                // the guard above checks only the main file, a run that stops part way still sees
                // that file and tries again.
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
                    // A file that does not exist is skipped without logging.
                    if (source.exists()) {
                        // An existing destination is only logged. A failed rename is also only
                        // logged and does not stop the remaining files.
                        if (destination.exists()) {
                            WorkLogger.get().warning(WorkDatabasePaths.TAG, "Over-writing contents of $destination")
                        }
                        val message = if (source.renameTo(destination)) "Migrated " + source + "to " + destination
                        else "Renaming $source to $destination failed"
                        WorkLogger.get().debug(WorkDatabasePaths.TAG, message)
                    }
                }
            }
        }

        // NFD splits an accented character into its base character plus combining marks, and
        // \p{Mn} removes those marks. The result is trimmed and lowercased with Locale.ROOT, so it
        // does not depend on the device locale. Example: "  Café " becomes "cafe".
        @JvmStatic
        fun normalizeForSearch(s: String): String {
            val decomposed = Normalizer.normalize(s, Normalizer.Form.NFD)
            val pattern = Pattern.compile("\\p{Mn}+")
            val stripped = pattern.matcher(decomposed).replaceAll("")
            return (stripped as CharSequence).trim().toString().lowercase(Locale.ROOT)
        }

        // Shifts every bound by the given amounts; negative values shrink. Mins and finite maxes
        // are clamped at 0, and an unbounded max (Int.MAX_VALUE) stays unbounded. Example: width
        // 10..100 with horizontal -20 becomes 0..80.
        @JvmStatic
        fun offsetConstraints(horizontal: Int, vertical: Int, constraints: Long): Long {
            var minWidth = ConstraintBits.minWidth(constraints) + horizontal
            var maxHeight = 0
            if (minWidth < 0) {
                minWidth = 0
            }
            var maxWidth = ConstraintBits.maxWidth(constraints)
            if (maxWidth != Int.MAX_VALUE) {
                maxWidth += horizontal
                if (maxWidth < 0) {
                    maxWidth = 0
                }
            }
            var minHeight = ConstraintBits.minHeight(constraints) + vertical
            if (minHeight < 0) {
                minHeight = 0
            }
            var currentMaxHeight = ConstraintBits.maxHeight(constraints)
            // If the shifted max height is below 0, maxHeight keeps its initial 0, which has the
            // same effect as a clamp.
            if (currentMaxHeight != Int.MAX_VALUE) {
                currentMaxHeight += vertical
                if (currentMaxHeight >= 0) {
                    maxHeight = currentMaxHeight
                }
            } else {
                maxHeight = currentMaxHeight
            }
            return createConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        // A set bit replaces that argument with 0: bit 1 for horizontal, bit 2 for vertical.
        @JvmStatic
        fun offsetConstraintsWithDefaults(constraints: Long, horizontal: Int, vertical: Int, mask: Int): Long {
            return offsetConstraints(if ((mask and 1) != 0) 0 else horizontal, if ((mask and 2) != 0) 0 else vertical, constraints)
        }

        // Only GET and HEAD are excluded. The comparison is exact and case-sensitive.
        @JvmStatic
        fun permitsRequestBody(method: String): Boolean {
            return method != "GET" && method != "HEAD"
        }

        // All randomness comes from one generator seeded with seed. The same states, config and
        // seed always give the same outcome, but only while the calls below draw from it in this
        // order. Reordering or adding a draw changes every result for a given seed.
        @JvmStatic
        fun simulateMatch(state1: TeamState, state2: TeamState, seed: Long, config: SimulationConfig): MatchOutcome {
            val random = CommonUtils.seededRandom(seed)
            val ratings1 = MatchEngine.ratings(state1, config)
            val ratings2 = MatchEngine.ratings(state2, config)
            // Only occupied slots contribute players. An empty slot is skipped, not counted as a
            // null player.
            val players1 = ArrayList<Player>()
            for (slot in state1.slots as Iterable<Slot>) {
                val player = slot.player
                if (player != null) {
                    players1.add(player)
                }
            }
            val variance1 = MatchEngine.variance(random, config)
            val variance2 = MatchEngine.variance(random, config)
            val homeFavoured: Int
            // A coin flip decides which side gets the favourable multipliers: 1.1 attack and 1.07
            // defence. The other side gets 0.93 and 0.95.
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
            val defense2Raw = ratings2.defense
            val defense2 = defenseBoost2 * defense2Raw
            // Defence is floored at 1.0, so a weak or zero defence cannot divide by zero or
            // inflate the ratio without bound. The pace divisors get the same floor.
            val ratio1 = attack1 / (if (defense2 < 1.0) 1.0 else defense2)
            val scoreScale = config.scoreScale
            val scaled1 = ratio1 * scoreScale
            val pace2 = ratings2.pace
            val pace2Floor = if (pace2 < 1.0) 1.0 else pace2
            val pace1 = ratings1.pace
            // Expected score is attack / defence × scoreScale × clamp(pace ratio, 0.5, 2.0) ×
            // variance. Example: attack 50 × 1.1 = 55 against defence 50 × 0.95 = 47.5 gives about
            // 1.158. With scoreScale 40, equal pace and variance 1.0, that is about 46.3.
            val expected1 = scaled1 * Ranges.clampDouble(pace1 / pace2Floor, 0.5, 2.0) * variance1
            val attack2 = ratings2.attack
            val defense1 = ratings1.defense * defenseBoost1
            val expected2 = attackBoost2 * attack2 / (if (defense1 < 1.0) 1.0 else defense1) * scoreScale *
                Ranges.clampDouble(pace2 / (if (pace1 < 1.0) 1.0 else pace1), 0.5, 2.0) * variance2
            // Both expected scores are clamped to 26..54 before the play-by-play simulation, so
            // extreme ratings cannot push the expectation outside that band.
            val firstPass = MatchEngine.simulate(
                Ranges.clampDouble(expected1, 26.0, 54.0), Ranges.clampDouble(expected2, 26.0, 54.0),
                players1, random, config, 1.0, 1.0
            )
            val settled = MatchEngine.settle(
                (firstPass.first as Number).toInt(), (firstPass.second as Number).toInt(),
                firstPass.third as List<*>, players1, random
            )
            var homeScore = (settled.first as Number).toInt()
            var awayScore = (settled.second as Number).toInt()
            var events = settled.third as List<Any?>
            if (homeScore == awayScore) {
                // A tie goes to overtime. The opponent's strength is the mean of attack, pace and
                // unboosted defence, rescaled to 100 / ratingScale. For example, (60 + 50 + 40) /
                // 3 = 50, and with ratingScale 100 the strength stays 50.
                val overtime = MatchEngine.overtime(
                    ratings1, (attack2 + pace2 + defense2Raw) / 3.0 * 100.0 / config.ratingScale,
                    players1, random, config, PlayStyle.BALANCED
                )
                homeScore += overtime.homePoints
                awayScore += overtime.awayPoints
                events = events + overtime.events
            }
            // Only WIN or LOSS is produced here. A score still level after overtime is recorded as
            // a loss.
            val result = if (homeScore > awayScore) ResultType.WIN else ResultType.LOSS
            val profile1 = Profiles.profileOf(players1)
            val players2 = ArrayList<Player>()
            for (slot in state2.slots as Iterable<Slot>) {
                val player = slot.player
                if (player != null) {
                    players2.add(player)
                }
            }
            val profile2 = Profiles.profileOf(players2)
            val volume2 = profile2.volume
            val accuracy1 = profile1.accuracy
            val highlights = MatchEngine.events(players1, random, profile1.volume, volume2, accuracy1, profile2.accuracy, config.eventCount)
            // Overtime events and highlights are merged with the main events into a single ordered
            // timeline.
            val timeline = (events + highlights).sortedWith(EventOrder(2))
            val summary = MatchEngine.summary(timeline, players1, random)
            val record = MatchRecord(0, homeScore, awayScore, result, "Player 2", 0.0, timeline, summary, 800)
            // Numeric codes: 1 for a win, 2 for a loss, 0 for a draw.
            val resultCode = when (result) {
                ResultType.WIN -> 1
                ResultType.LOSS -> 2
                ResultType.DRAW -> 0
            }
            return MatchOutcome(homeScore, awayScore, resultCode, record)
        }

        // Returns a canonical host name, or null if the host is invalid. Any colon means IPv6,
        // bracketed or not, and it is rewritten in compressed form. Any other host is converted
        // with IDN and lowercased, then checked for forbidden characters.
        @JvmStatic
        fun canonicalizeHost(host: String): String? {
            val hasColon = host.contains(":")
            var index = 0
            var longestRunOffset = -1
            if (hasColon) {
                val address: InetAddress?
                if (host.startsWith("[") && host.endsWith("]")) {
                    address = decodeIpv6(1, host.length - 1, host)
                } else {
                    address = decodeIpv6(0, host.length, host)
                }
                if (address != null) {
                    val bytes = address.address
                    if (bytes.size == 16) {
                        // The longest run of zero groups is written as "::"
                        var longestRunLength = 0
                        var runEnd: Int
                        var runStart = 0
                        while (runStart < bytes.size) {
                            runEnd = runStart
                            // runEnd only takes even values below 16, so runEnd + 1 is at most 15.
                            while (runEnd < 16 && bytes[runEnd].toInt() == 0 && bytes[runEnd + 1].toInt() == 0) {
                                runEnd += 2
                            }
                            val runLength = runEnd - runStart
                            // Only runs of at least two zero groups (4 bytes) are compressed. The
                            // strict > keeps the first of two equally long runs. For example,
                            // 1:0:0:2:0:0:0:3 compresses the later, longer run and becomes
                            // "1:0:0:2::3".
                            if (runLength > longestRunLength && runLength >= 4) {
                                longestRunOffset = runStart
                                longestRunLength = runLength
                            }
                            // Skip the non-zero group that ended the run, or step past the end.
                            runStart = runEnd + 2
                        }
                        val buffer = TextBuffer()
                        while (index < bytes.size) {
                            // Writes one ':' (58). A leading run becomes "::" because the next
                            // group adds its own separator. A run that reaches byte 16 needs the
                            // second ':' written below.
                            if (index == longestRunOffset) {
                                buffer.writeByte(58)
                                index += longestRunLength
                                if (index == 16) {
                                    buffer.writeByte(58)
                                }
                                continue
                            }
                            // Every group except the first is preceded by ':'.
                            if (index > 0) {
                                buffer.writeByte(58)
                            }
                            val high = bytes[index]
                            buffer.writeHexadecimal((((high.toInt() and 0xff) shl 8) or (bytes[index + 1].toInt() and 0xff)).toLong())
                            index += 2
                        }
                        return buffer.readUtf8()
                    }
                    if (bytes.size != 4) {
                        throw AssertionError("Invalid IPv6 address: '$host'")
                    }
                    return address.hostAddress
                }
            } else {
                try {
                    // IDN.toASCII converts non-ASCII labels to their ASCII form. It throws
                    // IllegalArgumentException for input it cannot convert, and that is caught
                    // below so the method returns null.
                    val ascii = IDN.toASCII(host)
                    val locale = Locale.US
                    // Locale.US keeps lowercasing independent of the device locale.
                    val lowered = ascii.lowercase(locale)
                    // An empty host returns null.
                    if (lowered.length != 0) {
                        val length = lowered.length
                        for (position in 0 until length) {
                            val c = lowered[position]
                            // Rejects control characters, DEL and anything non-ASCII, plus space
                            // and the URL delimiters in the list.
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

        // A null value writes nothing at all, not even a header, so a reader sees the field as
        // absent. The same rule applies to the other write helpers below.
        @JvmStatic
        fun writeBundle(parcel: Parcel, id: Int, bundle: Bundle?) {
            if (bundle == null) {
                return
            }
            val start = beginField(parcel, id)
            parcel.writeBundle(bundle)
            finishField(parcel, start)
        }

        @JvmStatic
        fun writeBinder(parcel: Parcel, id: Int, binder: IBinder?) {
            if (binder == null) {
                return
            }
            val start = beginField(parcel, id)
            parcel.writeStrongBinder(binder)
            finishField(parcel, start)
        }

        @JvmStatic
        fun writeParcelable(parcel: Parcel, id: Int, parcelable: Parcelable?, flags: Int) {
            if (parcelable == null) {
                return
            }
            val start = beginField(parcel, id)
            parcelable.writeToParcel(parcel, flags)
            finishField(parcel, start)
        }

        @JvmStatic
        fun writeString(parcel: Parcel, id: Int, value: String?) {
            if (value == null) {
                return
            }
            val start = beginField(parcel, id)
            parcel.writeString(value)
            finishField(parcel, start)
        }

        // Layout: the element count, then for each element either 0 for null, or its byte length
        // followed by its bytes. The whole array is wrapped in one length-prefixed field.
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
                    // itemStart is taken after the placeholder, so the stored size covers only the
                    // element's own bytes.
                    val itemStart = parcel.dataPosition()
                    parcelable.writeToParcel(parcel, flags)
                    val itemEnd = parcel.dataPosition()
                    parcel.setDataPosition(sizePosition)
                    parcel.writeInt(itemEnd - itemStart)
                    parcel.setDataPosition(itemEnd)
                }
            }
            finishField(parcel, start)
        }

        // Starts a length-prefixed field. The header keeps the id in the low 16 bits, so ids must
        // fit in 16 bits. The upper half is set to 0xffff, and a placeholder length follows.
        // Returns the position just after the placeholder, which finishField needs.
        @JvmStatic
        fun beginField(parcel: Parcel, id: Int): Int {
            parcel.writeInt(id or 0xffff0000.toInt())
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        // Each parameter has a 3-bit slot in the change flags. Code ORs in 4, 32 or 256 when an
        // argument's instance changed and 2, 16 or 128 when it did not. Skipping requires mask
        // 0x93 to equal 0x92: each slot's unchanged bit set and bit 0 clear. A caller that has
        // already set a slot's unchanged bit overrides this check.
        @JvmStatic
        fun AlbumScreen(viewModel: AlbumViewModel, onAlbumClick: Function1<*, *>, onBack: Function0<*>, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(-1955048357)
            if (((changed or (if (composer.changedInstance(viewModel)) 4 else 2) or (if (composer.changedInstance(onAlbumClick)) 32 else 16) or
                    (if (composer.changedInstance(onBack)) 256 else 128)) and 0x93) == 146 && composer.canSkip()
            ) {
                composer.skipToGroupEnd()
            } else {
                val empty = ComposerKeys.EMPTY
                val albumsState = ComposeRuntime.collectAsState(viewModel.albums, composer, 0)
                val ownedState = ComposeRuntime.collectAsState(viewModel.owned, composer, 0)
                val view = composer.consume(LocalView) as View
                val albums = albumsState.getValue() as List<*>
                composer.startReplaceGroup(-190883056)
                // The grouping is recomputed only when the album list changes. Otherwise the
                // remembered result is reused across recompositions.
                val albumsChanged = composer.changed(albums)
                var grouped = composer.rememberedValue()
                if (albumsChanged || grouped === empty) {
                    val albumList = albumsState.getValue() as Iterable<*>
                    val byCategory = LinkedHashMap<String?, Any?>()
                    for (item in albumList) {
                        val category = (item as AlbumEntity).category
                        var group = byCategory[category]
                        if (group == null) {
                            group = ArrayList<Any?>()
                            byCategory[category] = group
                        }
                        (group as MutableList<Any?>).add(item)
                    }
                    // Albums keep their list order within a category. TreeMap then orders the
                    // categories by their natural order, whatever order they first appeared in.
                    val entries = TreeMap(byCategory).entries
                    grouped = entries.toList()
                    composer.updateRememberedValue(grouped)
                }
                val groups = grouped as List<*>
                // The selected page starts at 0 and is remembered, so it survives recomposition.
                var pageValue = GroupHelpers.restartReplaceGroup(-190879713, composer, false)
                if (pageValue === empty) {
                    pageValue = ComposeRuntime.mutableIntStateOf(0)
                    composer.updateRememberedValue(pageValue)
                }
                val selectedPage = pageValue as MutableIntValue
                composer.end(false)
                ScreenScaffold.show(
                    null, ComposableLambdas.remember(771262743, AlbumTopBar(4, albumsState, onBack), composer), null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.remember(-1777875348, ScreenBody(groups, albumsState, selectedPage, view, onAlbumClick, ownedState), composer),
                    composer, 805306416, 509
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // When the scope is invalidated, the restart block recomposes this function with
                // the same arguments and the caller's original change bits.
                scope.block = ScreenRestart(viewModel as Any, onAlbumClick as Any, onBack as Any, changed, 12)
            }
        }

        // Overwrites the placeholder length, which sits 4 bytes before start, with the field's
        // byte length, then restores the write position. The length excludes the header and the
        // placeholder. Example: start 108 and end 140 write 32 at position 104.
        @JvmStatic
        fun finishField(parcel: Parcel, start: Int) {
            val end = parcel.dataPosition()
            parcel.setDataPosition(start - 4)
            parcel.writeInt(end - start)
            parcel.setDataPosition(end)
        }

        // There is no own change check for size. Skipping relies entirely on the caller's bits: it
        // needs the low two bits to equal 2. BouncingWord passes 6, which satisfies that.
        @JvmStatic
        fun GlowBall(size: Float, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(-2037477597)
            if ((changed and 3) == 2 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                val paletteLocal = Palettes.LOCAL
                val primary = (composer.consume(paletteLocal) as Palette).primary
                val onPrimaryFaded = ColorValue.withAlpha(0.55f, (composer.consume(paletteLocal) as Palette).onPrimary)
                val ballModifier = androidx.compose.foundation.layout.c_2.h(ModifierBase.INSTANCE, size)
                composer.startReplaceGroup(-332281872)
                // The draw block is rebuilt only when either colour changes. The second colour is
                // onPrimary at 55% alpha.
                val colorsChanged = composer.changed(primary) or composer.changed(onPrimaryFaded)
                var drawBlock = composer.rememberedValue()
                if (colorsChanged || drawBlock === ComposerKeys.EMPTY) {
                    drawBlock = CourtGradientDraw(primary, onPrimaryFaded, 1)
                    composer.updateRememberedValue(drawBlock)
                }
                val onDraw = drawBlock as Function1<*, *>
                composer.end(false)
                DrawingHelpers.canvas(ballModifier, onDraw, composer, 0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = GlowRestart(changed, size)
            }
        }

        // Compact header: the id in the low 16 bits and the size in the high 16. For example, id 3
        // and size 4 give 0x00040003.
        @JvmStatic
        fun writeFieldHeader(parcel: Parcel, id: Int, size: Int) {
            parcel.writeInt(id or (size shl 16))
        }

        // Requires max >= min on both axes and both mins >= 0. An unbounded max is Int.MAX_VALUE.
        // Values that are too large still throw inside packConstraints.
        @JvmStatic
        fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            if (!(maxWidth >= minWidth)) {
                BaseHelpers.illegalArgument("maxWidth($maxWidth) must be >= than minWidth($minWidth)")
                throw NullPointerException()
            }
            if (!(maxHeight >= minHeight)) {
                BaseHelpers.illegalArgument("maxHeight($maxHeight) must be >= than minHeight($minHeight)")
                throw NullPointerException()
            }
            if (!(minWidth >= 0 && minHeight >= 0)) {
                BaseHelpers.illegalArgument("minWidth($minWidth) and minHeight($minHeight) must be >= 0")
                throw NullPointerException()
            }
            return packConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        // Both minimums are always 0. Mask bit 2 makes maxWidth unbounded and bit 8 makes
        // maxHeight unbounded, whatever was passed.
        @JvmStatic
        fun constraintsWithDefaults(maxWidth: Int, maxHeight: Int, mask: Int): Long {
            return createConstraints(0, if ((mask and 2) != 0) Int.MAX_VALUE else maxWidth, 0, if ((mask and 8) != 0) Int.MAX_VALUE else maxHeight)
        }

        // The modifier's slot is forced to 0x180 and is never compared. compact's change state
        // comes only from the caller's bits, because it is not checked here.
        @JvmStatic
        fun CourtLineup(slots: List<*>, onPlayerClick: Function1<*, *>, modifier: ModifierBase, compact: Boolean, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(1638127973)
            val dirty = changed or (if (composer.changedInstance(slots)) 4 else 2) or (if (composer.changedInstance(onPlayerClick)) 32 else 16) or 0x180
            val resultModifier: ModifierBase
            if ((dirty and 0x493) == 1170 && composer.canSkip()) {
                composer.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val empty = ComposerKeys.EMPTY
                resultModifier = ModifierBase.INSTANCE
                composer.startReplaceGroup(626739339)
                val slotsChanged = composer.changed(slots)
                var rows = composer.rememberedValue()
                // Slots are grouped by court line in the fixed order RIM, PAINT, WING, BACKCOURT,
                // and lines with no slots are dropped. Each slot keeps its index in the original
                // list. For example, [WING, RIM, WING] gives [[(1, RIM)], [(0, WING), (2, WING)]].
                if (slotsChanged || rows === empty) {
                    val lines = listOf(CourtLine.RIM, CourtLine.PAINT, CourtLine.WING, CourtLine.BACKCOURT) as Iterable<CourtLine>
                    val perLine = ArrayList<Any?>(if (lines is Collection<*>) lines.size else 10)
                    for (line in lines) {
                        val lineSlots = ArrayList<Any?>()
                        for (indexed in (slots as Iterable<*>).withIndex()) {
                            if ((indexed.value as Slot).position.line == line) {
                                lineSlots.add(indexed)
                            }
                        }
                        perLine.add(lineSlots)
                    }
                    val nonEmptyRows = ArrayList<Any?>()
                    for (row in perLine) {
                        if (!(row as List<*>).isEmpty()) {
                            nonEmptyRows.add(row)
                        }
                    }
                    composer.updateRememberedValue(nonEmptyRows)
                    rows = nonEmptyRows
                }
                val lineRows = rows as List<*>
                var selectedValue = GroupHelpers.restartReplaceGroup(626753202, composer, false)
                val policy = Marker.STRUCTURAL
                if (selectedValue === empty) {
                    // -1 never matches a real slot index, so no slot is highlighted at first.
                    selectedValue = ComposeRuntime.mutableStateOf(-1, policy)
                    composer.updateRememberedValue(selectedValue)
                }
                val selectedIndex = selectedValue as MutableValue
                var previousValue = GroupHelpers.restartReplaceGroup(626755029, composer, false)
                if (previousValue === empty) {
                    // The previous list starts as the current one. It and the selection state are
                    // handed to the sync effect, which is rebuilt and relaunched whenever slots
                    // changes.
                    previousValue = ComposeRuntime.mutableStateOf(slots, policy)
                    composer.updateRememberedValue(previousValue)
                }
                val previousSlots = previousValue as MutableValue
                composer.end(false)
                composer.startReplaceGroup(626757200)
                val slotsInstanceChanged = composer.changedInstance(slots)
                var syncBlock = composer.rememberedValue()
                if (slotsInstanceChanged || syncBlock === empty) {
                    syncBlock = SlotSyncEffect(slots, previousSlots, selectedIndex, null)
                    composer.updateRememberedValue(syncBlock)
                }
                val syncEffect = syncBlock as Function2<*, *, *>
                composer.end(false)
                ComposeRuntime.launchedEffect(composer, slots, syncEffect)
                composer.startReplaceGroup(626765826)
                val slotsChangedAgain = composer.changed(slots)
                var filledValue = composer.rememberedValue()
                if (slotsChangedAgain || filledValue === empty) {
                    // The count of occupied slots is recomputed only when slots changes.
                    filledValue = (slots as Iterable<Slot>).count { it.isOccupied() }
                    composer.updateRememberedValue(filledValue)
                }
                val filledCount = (filledValue as Number).toInt()
                composer.end(false)
                val context = composer.consume(LocalContext) as Context
                composer.startReplaceGroup(626779247)
                val contextChanged = composer.changedInstance(context)
                var loaderBlock = composer.rememberedValue()
                if (contextChanged || loaderBlock === empty) {
                    loaderBlock = CourtThemeLoader(context, null)
                    composer.updateRememberedValue(loaderBlock)
                }
                val loadTheme = loaderBlock as Function2<*, *, *>
                composer.end(false)
                // The theme name is produced asynchronously and starts as null. Until it arrives,
                // every colour below falls back to the palette.
                val themeState = ComposeRuntime.produceState(composer, null, loadTheme)
                val themeName = themeState.getValue() as String?
                val imageCount = CourtImages.count
                val courtColors: Pair<ColorValue, ColorValue>?
                if (themeName != null) {
                    // Each known theme name gives a top and a bottom court colour. Any other name,
                    // or null, leaves both to the palette.
                    courtColors = when (themeName) {
                        "NEON" -> Pair(ColorValue(ColorOps.fromArgb(4280553520L)), ColorValue(ColorOps.fromArgb(4279371800L)))
                        "SNOW" -> Pair(ColorValue(ColorOps.fromArgb(4293456375L)), ColorValue(ColorOps.fromArgb(4292076782L)))
                        "GOLD_RUSH" -> Pair(ColorValue(ColorOps.fromArgb(4293971548L)), ColorValue(ColorOps.fromArgb(4291401502L)))
                        "RETRO_PIXEL" -> Pair(ColorValue(ColorOps.fromArgb(4282006110L)), ColorValue(ColorOps.fromArgb(4279637546L)))
                        "DESERT" -> Pair(ColorValue(ColorOps.fromArgb(4293446043L)), ColorValue(ColorOps.fromArgb(4291930475L)))
                        "CHAMPIONSHIP_FLOOR" -> Pair(ColorValue(ColorOps.fromArgb(4293444426L)), ColorValue(ColorOps.fromArgb(4291404327L)))
                        "NIGHT_LIGHTS" -> Pair(ColorValue(ColorOps.fromArgb(4279640378L)), ColorValue(ColorOps.fromArgb(4278915616L)))
                        else -> null
                    }
                } else {
                    courtColors = null
                }
                val accentName = themeState.getValue() as String?
                val accent: ColorValue?
                if (accentName != null) {
                    // Only some themes define an accent. Otherwise the court lines use onSurface
                    // at 35% alpha.
                    accent = when (accentName) {
                        "NEON" -> ColorValue(ColorOps.fromArgb(4278248959L))
                        "GOLD_RUSH", "CHAMPIONSHIP_FLOOR" -> ColorValue(ColorOps.fromArgb(4294964164L))
                        "NIGHT_LIGHTS" -> ColorValue(ColorOps.fromArgb(4294953318L))
                        else -> null
                    }
                } else {
                    accent = null
                }
                composer.startReplaceGroup(626786004)
                val lineColor: Long
                if (accent == null) {
                    lineColor = ColorValue.withAlpha(0.35f, (composer.consume(Palettes.LOCAL) as Palette).onSurface)
                } else {
                    lineColor = accent.value
                }
                composer.end(false)
                val topColor: ColorValue?
                if (courtColors != null) {
                    topColor = courtColors.first
                } else {
                    topColor = null
                }
                composer.startReplaceGroup(626788720)
                val background = if (topColor == null) (composer.consume(Palettes.LOCAL) as Palette).surfaceVariant else topColor.value
                composer.end(false)
                val bottomColor: ColorValue?
                if (courtColors != null) {
                    bottomColor = courtColors.second
                } else {
                    bottomColor = null
                }
                composer.startReplaceGroup(626791402)
                val gradientEnd: Long
                if (bottomColor == null) {
                    gradientEnd = (composer.consume(Palettes.LOCAL) as Palette).outline
                } else {
                    gradientEnd = bottomColor.value
                }
                composer.end(false)
                val courtModifier = androidx.compose.foundation.a_2.b(
                    clipTo(
                        if (compact) androidx.compose.foundation.layout.c_2.h(resultModifier, 128f)
                        else androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.a, 0.9f),
                        (composer.consume(ShapeSets.LOCAL) as ShapeSet).medium
                    ), background, ColorOps.RECTANGLE
                )
                composer.startReplaceGroup(626800635)
                var semanticsBlock = composer.rememberedValue()
                if (semanticsBlock === empty) {
                    semanticsBlock = ClearSemantics(0)
                    composer.updateRememberedValue(semanticsBlock)
                }
                val semanticsProperties = semanticsBlock as Function1<*, *>
                composer.end(false)
                val semanticModifier = Semantics.apply(courtModifier, false, semanticsProperties)
                val boxPolicy = Boxes.measurePolicy(Alignments.TOP_START, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentLocalMap()
                val boxMaterialized = Materializer.materialize(composer, semanticModifier)
                val constructor = NodeSetters.CONSTRUCTOR
                // A node is created only while inserting. On recomposition the existing node is
                // reused and only its setters run. The key hash is written only when the node is
                // new or the hash differs. The same pattern repeats for every node below.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                ComposeRuntime.set(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.SET_LOCAL_MAP
                ComposeRuntime.set(composer, boxLocals, setLocalMap)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    KeyHashUpdate.apply(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                ComposeRuntime.set(composer, boxMaterialized, setModifier)
                val fillSize = androidx.compose.foundation.layout.c_2.c
                composer.startReplaceGroup(-63871042)
                val gradientChanged = composer.changed(gradientEnd) or composer.changed(lineColor)
                var gradientBlock = composer.rememberedValue()
                if (gradientChanged || gradientBlock === empty) {
                    gradientBlock = CourtGradientDraw(gradientEnd, lineColor, 0)
                    composer.updateRememberedValue(gradientBlock)
                }
                val drawGradient = gradientBlock as Function1<*, *>
                composer.end(false)
                DrawingHelpers.canvas(fillSize, drawGradient, composer, 6)
                val paddedModifier = androidx.compose.foundation.layout.a_2.m(
                    fillSize, if (compact) 4f else 8f, if (compact) 20f else 40f,
                    if (compact) 4f else 8f, if (compact) 4f else 12f
                )
                val columnPolicy = Columns.measurePolicy(Arrangements.SPACE_EVENLY, Alignments.HORIZONTAL_START, composer, 6)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentLocalMap()
                val columnMaterialized = Materializer.materialize(composer, paddedModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(composer, columnPolicy, setMeasurePolicy)
                ComposeRuntime.set(composer, columnLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    KeyHashUpdate.apply(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                ComposeRuntime.set(composer, columnMaterialized, setModifier)
                composer.startReplaceGroup(1715743868)
                for (row in lineRows as List<List<*>>) {
                    val rowWidth = androidx.compose.foundation.layout.c_2.a
                    val rowPolicy = Rows.measurePolicy(Arrangements.SPACE_AROUND, Alignments.VERTICAL_TOP, composer, 6)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentLocalMap()
                    val rowMaterialized = Materializer.materialize(composer, rowWidth)
                    val rowConstructor = NodeSetters.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowConstructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(composer, rowPolicy, NodeSetters.SET_MEASURE_POLICY)
                    ComposeRuntime.set(composer, rowLocals, NodeSetters.SET_LOCAL_MAP)
                    val rowSetKeyHash = NodeSetters.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        KeyHashUpdate.apply(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                    }
                    ComposeRuntime.set(composer, rowMaterialized, NodeSetters.SET_MODIFIER)
                    composer.startReplaceGroup(-296409793)
                    for (indexed in row as List<IndexedValue<*>>) {
                        val slotIndex = indexed.index
                        // A slot is highlighted when its original index equals the selected index.
                        // Shifting left by 6 moves onPlayerClick's change bits from 0x70 here to
                        // 0x1c00, its slot in CourtSlot. 0x6000 fills compact's slot, so CourtSlot
                        // does not compare it again.
                        CourtSlot(
                            indexed.value as Slot, slotIndex == (selectedIndex.getValue() as Number).toInt(), filledCount,
                            onPlayerClick, compact, composer, ((dirty shl 6) and 0x1c00) or 0x6000
                        )
                    }
                    composer.end(false)
                    // end(true) closes the row node. The inner end(false) closes its replace
                    // group.
                    composer.end(true)
                }
                composer.end(false)
                composer.end(true)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = CourtRestart(slots, onPlayerClick, resultModifier, compact, changed, 0)
            }
        }

        @JvmStatic
        fun CourtSlot(slot: Slot, highlighted: Boolean, filledCount: Int, onPlayerClick: Function1<*, *>, compact: Boolean, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(963120750)
            var dirty: Int
            // A parameter is compared only when the caller's bits for it are 0. Otherwise the
            // caller's verdict is kept. Skipping needs all five slots unchanged: 0x2493 masked
            // equals 0x2492.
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
            val dirtyAll = if ((changed and 0x6000) == 0) dirty or (if (composer.changed(compact)) 16384 else 8192) else dirty
            if ((dirtyAll and 0x2493) == 9362 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                val view = composer.consume(LocalView) as View
                val reduceMotion = MotionSettings.reduceMotion(composer)
                // The scale animates to 1.0 for an occupied slot and 0.92 for an empty one.
                // Reduced motion passes a different spring specification.
                val scale = FloatAnimations.animateToTarget(
                    if (slot.isOccupied()) 1.0f else 0.92f,
                    if (reduceMotion) MotionSpecs.spring(0.0f, 10000.0f, null, 5) else MotionSpecs.spring(0.5f, 0.0f, null, 6),
                    "courtSlotScale", composer, 3072
                )
                val columnAlign = Alignments.HORIZONTAL_CENTER
                composer.startReplaceGroup(-1905384196)
                val base = ModifierBase.INSTANCE
                val scaled = CommonUtils.scaled(base, (scale.getValue() as Number).toFloat())
                composer.startReplaceGroup(-1905391161)
                val slotChanged = composer.changedInstance(slot)
                var semanticsBlock = composer.rememberedValue()
                val empty = ComposerKeys.EMPTY
                if (slotChanged || semanticsBlock === empty) {
                    semanticsBlock = SlotSemantics(slot, 0)
                    composer.updateRememberedValue(semanticsBlock)
                }
                val semanticsProperties = semanticsBlock as Function1<*, *>
                composer.end(false)
                val withSemantics = Semantics.apply(scaled, false, semanticsProperties)
                composer.startReplaceGroup(-1905383459)
                val player = slot.player
                val clickable: UiModifier?
                if (player == null) {
                    clickable = null
                } else {
                    composer.startReplaceGroup(-218111966)
                    // 2048 in onPlayerClick's slot means that callback changed. A change to the
                    // view or player instance also rebuilds the click block.
                    val clickChanged = ((dirtyAll and 0x1c00) == 2048) or composer.changedInstance(view) or composer.changedInstance(player)
                    var clickBlock = composer.rememberedValue()
                    if (clickChanged || clickBlock === empty) {
                        clickBlock = SlotClick(view, onPlayerClick, player, 0)
                        composer.updateRememberedValue(clickBlock)
                    }
                    val onClick = clickBlock as Function0<*>
                    composer.end(false)
                    // Only a slot with a player is clickable. An empty slot gets no click handler.
                    clickable = androidx.compose.foundation.a_2.e(withSemantics, false, null, onClick, 7)
                }
                composer.end(false)
                val slotModifier = clickable ?: withSemantics
                composer.end(false)
                val columnPolicy = Columns.measurePolicy(Arrangements.CENTER, columnAlign, composer, 48)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentLocalMap()
                val columnMaterialized = Materializer.materialize(composer, slotModifier)
                val constructor = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                ComposeRuntime.set(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.SET_LOCAL_MAP
                ComposeRuntime.set(composer, columnLocals, setLocalMap)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    KeyHashUpdate.apply(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                ComposeRuntime.set(composer, columnMaterialized, setModifier)
                composer.startReplaceGroup(-222527740)
                val circleSize = if (compact) 20f else 38f
                val center = Alignments.CENTER
                val centerPolicy = Boxes.measurePolicy(center, false)
                val outerKeyHash = composer.compoundKeyHash
                val outerLocals = composer.currentLocalMap()
                val outerMaterialized = Materializer.materialize(composer, base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(composer, centerPolicy, setMeasurePolicy)
                ComposeRuntime.set(composer, outerLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                    KeyHashUpdate.apply(outerKeyHash, composer, outerKeyHash, setKeyHash)
                }
                ComposeRuntime.set(composer, outerMaterialized, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                composer.startReplaceGroup(-218105611)
                val rectangle = ColorOps.RECTANGLE
                // The glow appears only for a highlighted, occupied slot when motion is not
                // reduced. Its alpha cycles between 0.55 and 0.15 over 1000 ms.
                if (highlighted && slot.isOccupied() && !reduceMotion) {
                    val glow = MotionSpecs.animateInfinite(
                        MotionSpecs.infiniteTransition("slotGlow", composer, 0), 0.55f, 0.15f,
                        MotionSpecs.repeating(MotionSpecs.tween(1000, 0, null, 6), 2, 4),
                        "slotGlowAlpha", composer, 29112, 0
                    )
                    val glowShape = clipTo(androidx.compose.foundation.layout.c_2.h(base, if (compact) 26f else 48f), RoundShapes.CIRCLE)
                    val highlight = (composer.consume(Palettes.LOCAL) as Palette).highlight
                    Boxes.emptyBox(
                        androidx.compose.foundation.a_2.b(glowShape, ColorValue.withAlpha((glow.state.getValue() as Number).toFloat(), highlight), rectangle),
                        composer, 0
                    )
                    if (!compact) {
                        // Shifting right by 6 moves filledCount's bits from 0x380 to 0xe, the
                        // badge's first parameter slot.
                        MixedHelpers.countBadge(filledCount, null, 84, composer, ((dirtyAll shr 6) and 0xe) or 0x180)
                    }
                }
                composer.end(false)
                val occupied = slot.isOccupied()
                val position = slot.position
                if (occupied) {
                    composer.startReplaceGroup(1829334965)
                    // This relies on an occupied slot always having a player. A slot that is
                    // occupied with a null player throws here.
                    val shownPlayer = player!!
                    val circle = clipTo(androidx.compose.foundation.layout.c_2.h(base, circleSize), RoundShapes.CIRCLE)
                    val paletteLocal = Palettes.LOCAL
                    val filledCircle = androidx.compose.foundation.a_2.b(circle, (composer.consume(paletteLocal) as Palette).primary, rectangle)
                    val circlePolicy = Boxes.measurePolicy(center, false)
                    val circleKeyHash = composer.compoundKeyHash
                    val circleLocals = composer.currentLocalMap()
                    val circleMaterialized = Materializer.materialize(composer, filledCircle)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(composer, circlePolicy, setMeasurePolicy)
                    ComposeRuntime.set(composer, circleLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != circleKeyHash) {
                        KeyHashUpdate.apply(circleKeyHash, composer, circleKeyHash, setKeyHash)
                    }
                    ComposeRuntime.set(composer, circleMaterialized, setModifier)
                    composer.startReplaceGroup(1833894576)
                    if (!compact) {
                        val number = shownPlayer.jerseyNumber.toString()
                        val style = (composer.consume(TypeScales.LOCAL) as TypeScale).title
                        val weight = Weight.EXTRA_BOLD
                        TextLabel.show(
                            number, null, (composer.consume(paletteLocal) as Palette).onPrimary, 0L, weight, null, 0L, null, 0L,
                            0, false, 0, 0, style, composer, 196608, 0, 65498
                        )
                    }
                    composer.end(false)
                    composer.end(true)
                    // The player image badge appears only outside compact mode, and only when
                    // imageUrl is not blank.
                    if (!compact && !shownPlayer.imageUrl.isBlank()) {
                        val badgeModifier = boxScope.a(base, Alignments.TOP_END)
                        val badgePolicy = Boxes.measurePolicy(Alignments.TOP_START, false)
                        val badgeKeyHash = composer.compoundKeyHash
                        val badgeLocals = composer.currentLocalMap()
                        val badgeMaterialized = Materializer.materialize(composer, badgeModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        ComposeRuntime.set(composer, badgePolicy, setMeasurePolicy)
                        ComposeRuntime.set(composer, badgeLocals, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != badgeKeyHash) {
                            KeyHashUpdate.apply(badgeKeyHash, composer, badgeKeyHash, setKeyHash)
                        }
                        ComposeRuntime.set(composer, badgeMaterialized, setModifier)
                        PlayerImage.show(shownPlayer.imageUrl, 14, null, composer, 48, 4)
                        composer.end(true)
                    }
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1830244009)
                    val circle = clipTo(androidx.compose.foundation.layout.c_2.h(base, circleSize), RoundShapes.CIRCLE)
                    val paletteLocal = Palettes.LOCAL
                    val emptyCircle = androidx.compose.foundation.a_2.b(circle, (composer.consume(paletteLocal) as Palette).surfaceVariant, rectangle)
                    val circlePolicy = Boxes.measurePolicy(center, false)
                    val circleKeyHash = composer.compoundKeyHash
                    val circleLocals = composer.currentLocalMap()
                    val circleMaterialized = Materializer.materialize(composer, emptyCircle)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(composer, circlePolicy, setMeasurePolicy)
                    ComposeRuntime.set(composer, circleLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != circleKeyHash) {
                        KeyHashUpdate.apply(circleKeyHash, composer, circleKeyHash, setKeyHash)
                    }
                    ComposeRuntime.set(composer, circleMaterialized, setModifier)
                    composer.startReplaceGroup(1833923175)
                    if (!compact) {
                        val label = position.name
                        val style = (composer.consume(TypeScales.LOCAL) as TypeScale).label
                        val fontSize = Ranges.sp(9)
                        TextLabel.show(
                            label, null, (composer.consume(paletteLocal) as Palette).onSurfaceVariant, fontSize, null, null, 0L, null, 0L,
                            0, false, 0, 0, style, composer, 3072, 0, 65522
                        )
                    }
                    composer.end(false)
                    composer.end(true)
                    composer.end(false)
                }
                composer.end(true)
                // Compact mode ends the column without the name label below the circle.
                if (compact) {
                    composer.end(false)
                } else {
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(base, 2f))
                    var shortName: String?
                    if (player != null) {
                        val separators = arrayOf(" ")
                        shortName = player.name
                        val parts = shortName.split(*separators)
                        // A multi-word name is shortened to its last word, for example "Ana Maria
                        // Silva" becomes "Silva". A single-word name is kept whole.
                        if (parts.size > 1) {
                            shortName = parts.lastOrNull()
                        }
                        if (shortName == null) {
                            shortName = position.name
                        }
                    } else {
                        shortName = position.name
                    }
                    val style = (composer.consume(TypeScales.LOCAL) as TypeScale).label
                    // A label longer than 10 characters drops from 9 sp to 7 sp.
                    val fontSize = if (shortName.length > 10) Ranges.sp(7) else Ranges.sp(9)
                    val weight = if (slot.isOccupied()) Weight.BOLD else Weight.MEDIUM
                    TextLabel.show(
                        shortName, null, (composer.consume(Palettes.LOCAL) as Palette).onSurface, fontSize, weight, null, 0L, null, 0L,
                        2, false, 1, 0, style, composer, 0, 3120, 55250
                    )
                    composer.end(false)
                }
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SlotRestart(slot, highlighted, filledCount, onPlayerClick, compact, changed)
            }
        }

        @JvmStatic
        fun DialogHost(navigator: DialogNav, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(294589392)
            // Skips only when the navigator is unchanged and the masked bits equal 2.
            if ((((if (composer.changed(navigator)) 4 else 2) or changed) and 0xb) != 2 || !composer.canSkip()) {
                val stateHolder = MixedHelpers.rememberStateHolder(composer)
                val backStack = ComposeRuntime.collectAsState(navigator.state().backStack, composer, 8)
                val entries = backStack.getValue() as Collection<*>
                composer.startReplaceableGroup(467378629)
                val inspecting = composer.consume(InspectionLocals.LOCAL) as Boolean
                composer.startReplaceableGroup(1157296644)
                val entriesChanged = composer.changed(entries)
                var visibleValue = composer.rememberedValue()
                val empty = ComposerKeys.EMPTY
                // The visible list is rebuilt when the back stack changes. DialogLifecycleEffects
                // then keeps it updated as entry lifecycles move.
                if (entriesChanged || visibleValue === empty) {
                    val visibleList = StateList()
                    visibleValue = visibleList
                    val started = ArrayList<Any?>()
                    for (item in entries) {
                        val entry = item as BackStackEntry
                        // Only entries that are at least STARTED are shown. While the inspection
                        // local is true, every entry is shown.
                        if (inspecting || entry.lifecycle.currentState.compareTo(androidx.lifecycle.Lifecycle.State.STARTED) >= 0) {
                            started.add(item)
                        }
                    }
                    visibleList.addAll(started)
                    composer.updateRememberedValue(visibleValue)
                }
                composer.end(false)
                val visibleEntries = visibleValue as StateList
                composer.end(false)
                DialogLifecycleEffects(visibleEntries, backStack.getValue() as Collection<*>, composer, 64)
                val transitions = ComposeRuntime.collectAsState(navigator.state().transitions, composer, 8)
                composer.startReplaceableGroup(-492369756)
                var dialogsValue = composer.rememberedValue()
                // Created once and shared by the dialog content and the cleanup effect, so both
                // see the same list.
                if (dialogsValue === empty) {
                    dialogsValue = StateList()
                    composer.updateRememberedValue(dialogsValue)
                }
                composer.end(false)
                val shownDialogs = dialogsValue as StateList
                composer.startReplaceableGroup(875188318)
                val iterator = visibleEntries.listIterator()
                while (true) {
                    val stateIterator = iterator as StateListIterator
                    if (!stateIterator.hasNext()) {
                        break
                    }
                    val entry = stateIterator.next() as BackStackEntry
                    val destination = entry.destination
                    // Every visible entry must have a DialogDestination; any other destination
                    // throws ClassCastException.
                    val dialogDestination = destination as DialogDestination
                    val dismiss = DialogDismiss(navigator, 8, entry)
                    val content = ComposableLambdas.create(composer, 1129586364, DialogContent(entry, stateHolder, shownDialogs, navigator, dialogDestination))
                    BaseHelpers.dialog(dismiss, dialogDestination.properties, content, composer, 384, 0)
                }
                composer.end(false)
                val transitioning = transitions.getValue() as Set<*>
                composer.startReplaceableGroup(1618982084)
                val cleanupChanged = composer.changed(transitions) or composer.changed(navigator) or composer.changed(shownDialogs)
                var cleanupBlock = composer.rememberedValue()
                // The cleanup block is rebuilt when the transitions, the navigator or the shown
                // list change.
                if (cleanupChanged || cleanupBlock === empty) {
                    cleanupBlock = DialogEntryCleanup(transitions, navigator, shownDialogs, null)
                    composer.updateRememberedValue(cleanupBlock)
                }
                composer.end(false)
                ComposeRuntime.launchedEffectFor(transitioning, shownDialogs, cleanupBlock as Function2<*, *, *>, composer)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup() ?: return
            scope.block = DialogHostRestart(changed, 5, navigator)
        }

        @JvmStatic
        fun SettingsScreen(application: Swish16Application, onBack: Function0<*>, composer: ComposeContext, changed: Int) {
            val changedDefault = true
            composer.startRestartGroup(-1773743644)
            val dirty = changed or (if (composer.changedInstance(application)) 4 else 2) or (if (composer.changedInstance(onBack)) 32 else 16)
            // Skips only when both slots show unchanged: 0x13 masked equals 0x12.
            if ((dirty and 0x13) == 18 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                val empty = ComposerKeys.EMPTY
                val contextLocal = LocalContext
                val context = composer.consume(contextLocal) as Context
                // The coroutine scope is created once and kept in a holder, so every recomposition
                // reuses it.
                var scopeValue = composer.rememberedValue()
                if (scopeValue === empty) {
                    val createdScope = ComposeRuntime.createCoroutineScope(composer)
                    val holder = ScopeHolder(createdScope)
                    composer.updateRememberedValue(holder)
                    scopeValue = holder
                }
                val coroutineScope = (scopeValue as ScopeHolder).scope
                composer.startReplaceGroup(216234513)
                var messageValue = composer.rememberedValue()
                if (messageValue === empty) {
                    messageValue = ComposeRuntime.mutableStateOf("", Marker.STRUCTURAL)
                    composer.updateRememberedValue(messageValue)
                }
                val messageState = messageValue as MutableValue
                var jsonValue = GroupHelpers.restartReplaceGroup(216236032, composer, false)
                if (jsonValue === empty) {
                    jsonValue = Json(builderAction = JsonOptions(1))
                    composer.updateRememberedValue(jsonValue)
                }
                val json = jsonValue as Json
                composer.end(false)
                val contract = IndexedObject(22)
                composer.startReplaceGroup(216241297)
                val scopeOrContextChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(context)
                // The result handler is rebuilt when application is reported changed (4 in its
                // slot) or its instance differs. A change to the coroutine scope or context also
                // rebuilds it.
                val recreate = (if ((dirty and 0xe) != 4 && !composer.changedInstance(application)) false else changedDefault) or scopeOrContextChanged
                var resultBlock = composer.rememberedValue()
                if (recreate || resultBlock === empty) {
                    resultBlock = ResultHandler(coroutineScope, messageState, context, application)
                    composer.updateRememberedValue(resultBlock)
                }
                val onResult = resultBlock as Function1<*, *>
                composer.end(false)
                composer.startReplaceableGroup(-1408504823)
                ComposeRuntime.rememberUpdatedState(contract, composer)
                // The current callback is passed to the launcher setup through an updated state,
                // so a new callback alone does not force a new registration.
                val currentOnResult = ComposeRuntime.rememberUpdatedState(onResult, composer)
                // The launcher key is saved rather than only remembered, so it keeps its value
                // across saved-state restore.
                val launcherKey = Saveables.remember(arrayOf<Any>(), null, LauncherKeys.FACTORY, composer, 3080, 6) as String
                val ownerLocal = RegistryOwners.LOCAL
                composer.startReplaceableGroup(1418020823)
                // If the local provides no owner, the code walks the ContextWrapper chain until
                // some context implements RegistryOwner. A context that is not a wrapper ends the
                // search with null.
                var owner = composer.consume(ownerLocal) as RegistryOwner?
                if (owner == null) {
                    var current: Context? = composer.consume(contextLocal) as Context
                    while (true) {
                        if (current is ContextWrapper) {
                            if (current !is RegistryOwner) {
                                current = current.baseContext
                                continue
                            }
                        } else {
                            current = null
                        }
                        owner = current as RegistryOwner?
                        break
                    }
                }
                composer.end(false)
                // Without an owner there is no registry to register with, so composition fails
                // here.
                if (owner == null) {
                    throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
                }
                // The owner must also be a HostActivity, or this cast throws.
                val activity = owner as HostActivity
                composer.startReplaceableGroup(-3687241)
                var holderValue = composer.rememberedValue()
                // The holder and the launcher are created once and stay stable. Only the
                // registration below is redone when the registry, key or contract changes.
                if (holderValue === empty) {
                    holderValue = LauncherHolder()
                    composer.updateRememberedValue(holderValue)
                }
                composer.end(false)
                val launcherHolder = holderValue as LauncherHolder
                composer.startReplaceableGroup(-3687241)
                var launcherValue = composer.rememberedValue()
                if (launcherValue === empty) {
                    launcherValue = ManagedLauncher(launcherHolder)
                    composer.updateRememberedValue(launcherValue)
                }
                composer.end(false)
                val launcher = launcherValue as ManagedLauncher
                val registry = activity.registry
                val setup = LauncherSetup(launcherHolder, registry, launcherKey, contract, currentOnResult, 5)
                val registryChanged = composer.changed(registry)
                val keyChanged = composer.changed(launcherKey) or registryChanged
                val contractChanged = composer.changed(contract) or keyChanged
                var effectValue = composer.rememberedValue()
                if (contractChanged || effectValue === empty) {
                    effectValue = RememberedLauncher(setup)
                    composer.updateRememberedValue(effectValue)
                }
                val launcherEffect = effectValue as RememberedLauncher
                composer.end(false)
                ScreenScaffold.show(
                    null, ComposableLambdas.remember(533958568, BackTopBar(onBack, 23), composer), null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.remember(1254628147, ScreenBody(launcher, coroutineScope, application, messageState, json, context), composer),
                    composer, 805306416, 509
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = AppRestart(application, onBack, changed, 14)
            }
        }

        // Nine callbacks occupy nine 3-bit slots. Each is compared only when the caller's bits for
        // it are 0.
        @JvmStatic
        fun MoreMenuSheet(
            onDismiss: Function0<*>, onHistory: Function0<*>, onAlbum: Function0<*>, onCollection: Function0<*>,
            onHallOfFame: Function0<*>, onDreamBook: Function0<*>, onAchievements: Function0<*>, onStats: Function0<*>,
            onWeeklyMissions: Function0<*>, composer: ComposeContext, changed: Int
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
            // Skips only when all nine slots are unchanged: 0x2492493 masked equals 0x2492492
            // (38347922).
            if ((0x2492493 and dirty) == 38347922 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                val view = composer.consume(LocalView) as View
                BaseHelpers.dialog(
                    onDismiss, null,
                    ComposableLambdas.remember(
                        -1074418211,
                        MoreMenu(onHistory, onAlbum, onCollection, onHallOfFame, onDreamBook, onAchievements, onStats, onWeeklyMissions, onDismiss, view, 1),
                        composer
                    ),
                    composer, (dirty and 0xe) or 0x180, 2
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = MoreMenuRestart(onDismiss, onHistory, onAlbum, onCollection, onHallOfFame, onDreamBook, onAchievements, onStats, onWeeklyMissions, changed)
            }
        }

        // Twenty parameters need 60 bits of change flags, 3 bits each, so they are split over two
        // ints. dirty covers viewModel through onWeeklyMissions and dirtyExtra covers
        // onLevelDetail through onGuessWho. dirtyExtra does not take anything from the caller's
        // changed bits.
        @JvmStatic
        fun HomeScreen(
            viewModel: HomeViewModel, onPlay: Function0<*>, onHistory: Function0<*>, onAlbum: Function0<*>, onCollection: Function0<*>,
            onHallOfFame: Function0<*>, onDreamBook: Function0<*>, onAchievements: Function0<*>, onDailyChallenge: Function0<*>,
            onWeeklyMissions: Function0<*>, onLevelDetail: Function0<*>, onStats: Function0<*>, onSettings: Function0<*>, onCoop: Function0<*>,
            onPredictions: Function0<*>, onQuiz: Function0<*>, onBingo: Function0<*>, onCareer: Function0<*>, onGuessWho: Function0<*>,
            composer: ComposeContext, changed: Int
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
            // Skips only when every slot in both ints shows the unchanged bit and no other bit.
            // That is 0x12492492 for ten slots and 0x2492492 for nine, with bit 0 clear.
            if ((dirty and 0x12492493) == 306783378 && (dirtyExtra and 0x2492493) == 38347922 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                val homeState = ComposeRuntime.collectAsState(viewModel.uiState, composer, 0)
                val view = composer.consume(LocalView) as View
                composer.startReplaceGroup(506883710)
                var menuValue = composer.rememberedValue()
                val empty = ComposerKeys.EMPTY
                // The menu starts closed. The flag survives recomposition and is only cleared by
                // the dismiss action below.
                if (menuValue === empty) {
                    menuValue = ComposeRuntime.mutableStateOf(false, Marker.STRUCTURAL)
                    composer.updateRememberedValue(menuValue)
                }
                val menuOpen = menuValue as MutableValue
                var tickValue = GroupHelpers.restartReplaceGroup(506885373, composer, false)
                if (tickValue === empty) {
                    tickValue = ComposeRuntime.mutableIntStateOf(0)
                    composer.updateRememberedValue(tickValue)
                }
                val tick = tickValue as MutableIntValue
                composer.end(false)
                val unitKey = Unit
                composer.startReplaceGroup(506887314)
                // The ticker block is created once and launched with Unit as its key. The tick
                // state it receives is also passed to the body.
                var tickerValue = composer.rememberedValue()
                if (tickerValue === empty) {
                    tickerValue = HomeTicker(tick, null)
                    composer.updateRememberedValue(tickerValue)
                }
                val ticker = tickerValue as Function2<*, *, *>
                composer.end(false)
                ComposeRuntime.launchedEffect(composer, unitKey, ticker)
                ScreenScaffold.show(
                    null, ComposableLambdas.remember(-1334665158, HomeTopBar(view, menuOpen, onSettings), composer), null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.remember(
                        -701961201,
                        HomeBody(tick, view, onLevelDetail, homeState, onAchievements, onPlay, onDailyChallenge, onCoop, onQuiz, onBingo, onCareer, onGuessWho, onPredictions),
                        composer
                    ),
                    composer, 805306416, 509
                )
                // The sheet is only composed while the flag is true, so closing it removes it from
                // the composition.
                if (menuOpen.getValue() as Boolean) {
                    composer.startReplaceGroup(507124784)
                    var dismissValue = composer.rememberedValue()
                    if (dismissValue === empty) {
                        dismissValue = DismissAction(menuOpen, 0)
                        composer.updateRememberedValue(dismissValue)
                    }
                    val onDismiss = dismissValue as Function0<*>
                    composer.end(false)
                    // Realigns HomeScreen's change bits to MoreMenuSheet's parameter slots.
                    // Shifting by 3 drops one 3-bit slot, because HomeScreen has viewModel and
                    // onPlay before onHistory while the sheet has only onDismiss. onHistory moves
                    // from 0x380 to 0x70, and onWeeklyMissions moves from 0x70000000 to 0xe000000.
                    // onStats comes from dirtyExtra's 0x70 shifted left by 18 into 0x1c00000. The
                    // 6 fills onDismiss's slot, since that value is remembered.
                    val shifted = dirty shr 3
                    MoreMenuSheet(
                        onDismiss, onHistory, onAlbum, onCollection, onHallOfFame, onDreamBook, onAchievements, onStats, onWeeklyMissions, composer,
                        (shifted and 0x70) or 6 or (shifted and 0x380) or (shifted and 0x1c00) or (0xe000 and shifted) or (0x70000 and shifted) or
                            (0x380000 and shifted) or ((dirtyExtra shl 18) and 0x1c00000) or (shifted and 0xe000000)
                    )
                }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = HomeRestart(
                    viewModel, onPlay, onHistory, onAlbum, onCollection, onHallOfFame, onDreamBook, onAchievements, onDailyChallenge,
                    onWeeklyMissions, onLevelDetail, onStats, onSettings, onCoop, onPredictions, onQuiz, onBingo, onCareer, onGuessWho, changed
                )
            }
        }

        // Skips only when all four slots are unchanged: 0x493 masked equals 0x492.
        @JvmStatic
        fun BouncingWord(text: String, letterState: AnimatedValue, ballState: AnimatedValue, modifier: UiModifier, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(5748420)
            val dirty = changed or (if (composer.changed(text)) 4 else 2) or (if (composer.changed(letterState)) 32 else 16) or
                (if (composer.changed(ballState)) 256 else 128) or (if (composer.changed(modifier)) 2048 else 1024)
            if ((dirty and 0x493) != 1170 || !composer.canSkip()) {
                val letterWidth = 34f
                val ballDiameter = 20f
                val ballLift = 22f
                // bounceArea = 22 + 20 + 8 = 50 and bounceHeight = 50 - 20 = 30. The box is 50 +
                // 56 = 106 tall and text.length × 34 wide; for example, 6 letters give 204.
                val bounceArea = ballLift + ballDiameter + 8
                val bounceHeight = bounceArea - ballDiameter
                // For empty text this is -1.
                val lastIndex = (text.length - 1).toFloat()
                val primary = (composer.consume(Palettes.LOCAL) as Palette).primary
                val wordModifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.c_2.k(modifier, text.length * letterWidth), bounceArea + 56
                )
                val topStart = Alignments.TOP_START
                val boxPolicy = Boxes.measurePolicy(topStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentLocalMap()
                val boxMaterialized = Materializer.materialize(composer, wordModifier)
                val constructor = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                ComposeRuntime.set(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.SET_LOCAL_MAP
                ComposeRuntime.set(composer, boxLocals, setLocalMap)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    KeyHashUpdate.apply(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                ComposeRuntime.set(composer, boxMaterialized, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val base = ModifierBase.INSTANCE
                val lettersModifier = androidx.compose.foundation.layout.a_2.n(boxScope.a(base, Alignments.BOTTOM_CENTER), 0.0f, 0.0f, 0.0f, 6f, 7)
                val rowPolicy = Rows.measurePolicy(Arrangements.START, Alignments.VERTICAL_TOP, composer, 0)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentLocalMap()
                val rowMaterialized = Materializer.materialize(composer, lettersModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(composer, rowPolicy, setMeasurePolicy)
                ComposeRuntime.set(composer, rowLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    KeyHashUpdate.apply(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                ComposeRuntime.set(composer, rowMaterialized, setModifier)
                composer.startReplaceGroup(-1713549852)
                var charIndex = 0
                var letterIndex = 0
                var empty = ComposerKeys.EMPTY
                while (true) {
                    val length = text.length
                    empty = ComposerKeys.EMPTY
                    if (charIndex >= length) {
                        break
                    }
                    val letter = text[charIndex]
                    val nextLetterIndex = letterIndex + 1
                    val cellModifier = androidx.compose.foundation.layout.c_2.k(base, letterWidth)
                    val cellPolicy = Boxes.measurePolicy(Alignments.CENTER, false)
                    val cellKeyHash = composer.compoundKeyHash
                    val cellLocals = composer.currentLocalMap()
                    val cellMaterialized = Materializer.materialize(composer, cellModifier)
                    val cellConstructor = NodeSetters.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(cellConstructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(composer, cellPolicy, NodeSetters.SET_MEASURE_POLICY)
                    ComposeRuntime.set(composer, cellLocals, NodeSetters.SET_LOCAL_MAP)
                    val cellSetKeyHash = NodeSetters.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != cellKeyHash) {
                        KeyHashUpdate.apply(cellKeyHash, composer, cellKeyHash, cellSetKeyHash)
                    }
                    ComposeRuntime.set(composer, cellMaterialized, NodeSetters.SET_MODIFIER)
                    val letterText = letter.toString()
                    val fontSize = Ranges.sp(30)
                    val weight = Weight.EXTRA_BOLD
                    composer.startReplaceGroup(-337473938)
                    // 32 in letterState's slot means it changed. A change of index also rebuilds
                    // this letter's offset block.
                    val offsetChanged = ((dirty and 0x70) == 32) or composer.changed(letterIndex)
                    var offsetBlock = composer.rememberedValue()
                    if (offsetChanged || offsetBlock === empty) {
                        offsetBlock = LetterOffset(letterState, letterIndex, 0)
                        composer.updateRememberedValue(offsetBlock)
                    }
                    val layerBlock = offsetBlock as Function1<*, *>
                    composer.end(false)
                    TextLabel.show(
                        letterText, androidx.compose.ui.graphics.a_2.a(base, layerBlock), primary, fontSize, weight, null, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 199680, 0, 131024
                    )
                    composer.end(true)
                    charIndex++
                    letterIndex = nextLetterIndex
                }
                composer.end(false)
                composer.end(true)
                composer.startReplaceGroup(-1457341909)
                val letterChanged = (dirty and 0x70) == 32
                // The ball's offset block is rebuilt when lastIndex, letterState (32 in its slot)
                // or ballState (256 in its slot) changes.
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
                val ballOffset = ballBlock as Function1<*, *>
                composer.end(false)
                val ballModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.a_2.g(base, ballOffset), ballSize)
                val ballPolicy = Boxes.measurePolicy(topStart, false)
                val ballKeyHash = composer.compoundKeyHash
                val ballLocals = composer.currentLocalMap()
                val ballMaterialized = Materializer.materialize(composer, ballModifier)
                val ballConstructor = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ballConstructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(composer, ballPolicy, NodeSetters.SET_MEASURE_POLICY)
                ComposeRuntime.set(composer, ballLocals, NodeSetters.SET_LOCAL_MAP)
                val ballSetKeyHash = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != ballKeyHash) {
                    KeyHashUpdate.apply(ballKeyHash, composer, ballKeyHash, ballSetKeyHash)
                }
                ComposeRuntime.set(composer, ballMaterialized, NodeSetters.SET_MODIFIER)
                GlowBall(ballSize, composer, 6)
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = WordRestart(text, letterState, ballState, modifier, changed, 0)
            }
        }

        // With reduced motion, the phase starts at 2 and the letter animation starts on the last
        // index. Glow and text are therefore visible from the first frame. Otherwise the phase
        // starts at 0 and the letter animation starts at -1, before the first letter.
        @JvmStatic
        fun SplashScreen(subtitle: String?, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(-2037716794)
            val dirty = changed or (if (composer.changed(subtitle)) 4 else 2)
            if ((dirty and 3) == 2 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                val reduceMotion = MotionSettings.reduceMotion(composer)
                val title = DrawingHelpers.stringResource(2131689501, composer)
                composer.startReplaceGroup(-298488456)
                var phaseValue = composer.rememberedValue()
                val empty = ComposerKeys.EMPTY
                if (phaseValue === empty) {
                    phaseValue = ComposeRuntime.mutableIntStateOf(if (reduceMotion) 2 else 0)
                    composer.updateRememberedValue(phaseValue)
                }
                val phase = phaseValue as MutableIntValue
                var letterValue = GroupHelpers.restartReplaceGroup(-298485843, composer, false)
                if (letterValue === empty) {
                    letterValue = MotionSpecs.animatable(if (reduceMotion) (title.length - 1).toFloat() else -1.0f)
                    composer.updateRememberedValue(letterValue)
                }
                val letterAnimation = letterValue as AnimatableFloat
                var ballValue = GroupHelpers.restartReplaceGroup(-298482599, composer, false)
                if (ballValue === empty) {
                    ballValue = MotionSpecs.animatable(0.0f)
                    composer.updateRememberedValue(ballValue)
                }
                val ballAnimation = ballValue as AnimatableFloat
                composer.end(false)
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
                val intro = introBlock as Function2<*, *, *>
                composer.end(false)
                ComposeRuntime.launchedEffect(composer, unitKey, intro)
                // The glow fades in once the phase reaches 1, over 1000 ms. The text fades in once
                // it reaches 2, over 600 ms.
                val glowAlpha = FloatAnimations.animateToTarget(
                    if (phase.intValue() >= 1) 1.0f else 0.0f, MotionSpecs.tween(1000, 0, Easings.STANDARD, 2), "glow", composer, 3072
                )
                val textAlpha = FloatAnimations.animateToTarget(
                    if (phase.intValue() >= 2) 1.0f else 0.0f, MotionSpecs.tween(600, 0, null, 6), "text", composer, 3120
                )
                val pulse = MotionSpecs.infiniteTransition("pulse", composer, 0)
                val paletteLocal = Palettes.LOCAL
                val background = (composer.consume(paletteLocal) as Palette).background
                val primary = (composer.consume(paletteLocal) as Palette).primary
                val base = ModifierBase.INSTANCE
                val fillSize = androidx.compose.foundation.layout.c_2.c
                val screenModifier = androidx.compose.foundation.a_2.b(fillSize, background, ColorOps.RECTANGLE)
                val boxPolicy = Boxes.measurePolicy(Alignments.CENTER, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentLocalMap()
                val boxMaterialized = Materializer.materialize(composer, screenModifier)
                val constructor = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                ComposeRuntime.set(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.SET_LOCAL_MAP
                ComposeRuntime.set(composer, boxLocals, setLocalMap)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    KeyHashUpdate.apply(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                ComposeRuntime.set(composer, boxMaterialized, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                composer.startReplaceGroup(1590473987)
                val glowChanged = composer.changed(primary) or composer.changed(glowAlpha)
                var glowBlock = composer.rememberedValue()
                if (glowChanged || glowBlock === empty) {
                    glowBlock = GlowDraw(0, primary, glowAlpha)
                    composer.updateRememberedValue(glowBlock)
                }
                val drawGlow = glowBlock as Function1<*, *>
                composer.end(false)
                DrawingHelpers.canvas(fillSize, drawGlow, composer, 6)
                // The bouncing word's alpha follows the glow's alpha.
                BouncingWord(title, letterAnimation.state, ballAnimation.state, AlphaModifier.apply(base, (glowAlpha.getValue() as Number).toFloat()), composer, 0)
                val textModifier = AlphaModifier.apply(
                    androidx.compose.foundation.layout.a_2.n(boxScope.a(base, Alignments.LOWER_CENTER), 0.0f, 0.0f, 0.0f, 64f, 7),
                    (textAlpha.getValue() as Number).toFloat()
                )
                val columnAlign = Alignments.HORIZONTAL_CENTER
                val columnPolicy = Columns.measurePolicy(Arrangements.CENTER, columnAlign, composer, 48)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentLocalMap()
                val columnMaterialized = Materializer.materialize(composer, textModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(composer, columnPolicy, setMeasurePolicy)
                ComposeRuntime.set(composer, columnLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    KeyHashUpdate.apply(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                ComposeRuntime.set(composer, columnMaterialized, setModifier)
                composer.startReplaceGroup(-223794063)
                if (subtitle != null) {
                    val style = (composer.consume(TypeScales.LOCAL) as TypeScale).body
                    TextLabel.show(
                        subtitle, null, (composer.consume(paletteLocal) as Palette).onSurfaceVariant, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, style, composer, dirty and 0xe, 0, 65530
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(base, 12f))
                }
                composer.end(false)
                // The pulse value cycles between 0.4 and 1.0 every 800 ms.
                val dots = MotionSpecs.animateInfinite(
                    pulse, 0.4f, 1.0f, MotionSpecs.repeating(MotionSpecs.tween(800, 0, null, 6), 2, 4), "dots", composer, 29112, 0
                )
                val dotSize = 6f
                val rowPolicy = Rows.measurePolicy(Arrangements.spacedBy(dotSize), Alignments.VERTICAL_TOP, composer, 6)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentLocalMap()
                val rowMaterialized = Materializer.materialize(composer, base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(composer, rowPolicy, setMeasurePolicy)
                ComposeRuntime.set(composer, rowLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    KeyHashUpdate.apply(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                ComposeRuntime.set(composer, rowMaterialized, setModifier)
                composer.startReplaceGroup(434158114)
                for (dot in 0 until 3) {
                    // Each dot is offset in phase so the pulse travels along the row
                    val dotAlpha = if (phase.intValue() >= 2)
                        // Example with a pulse of 0.8: dot 0 is 0.8, dot 1 is 1.1 mod 1 = 0.1
                        // clamped up to 0.3, and dot 2 is 1.4 mod 1 = 0.4.
                        Ranges.clampFloat((dot * 0.3f + (dots.state.getValue() as Number).toFloat()) % 1.0f, 0.3f, 1.0f)
                    else 0.0f
                    val dotModifier = AlphaModifier.apply(androidx.compose.foundation.layout.c_2.h(base, dotSize), dotAlpha)
                    composer.startReplaceGroup(300487251)
                    val colorChanged = composer.changed(primary)
                    var dotBlock = composer.rememberedValue()
                    if (colorChanged || dotBlock === empty) {
                        dotBlock = DotDraw(primary, 0)
                        composer.updateRememberedValue(dotBlock)
                    }
                    val drawDot = dotBlock as Function1<*, *>
                    composer.end(false)
                    DrawingHelpers.canvas(dotModifier, drawDot, composer, 0)
                }
                composer.end(false)
                composer.end(true)
                composer.end(true)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SplashRestart(changed, 1, subtitle)
            }
        }

        // Skips only when all three slots are unchanged: 0x93 masked equals 0x92.
        @JvmStatic
        fun MenuTile(item: MenuItem, view: View, modifier: UiModifier, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(1153032492)
            val dirty = changed or (if (composer.changed(item)) 4 else 2) or (if (composer.changedInstance(view)) 32 else 16) or
                (if (composer.changed(modifier)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-2070527469)
                // 4 in item's slot means the item changed. A new view instance also rebuilds the
                // click block.
                val clickChanged = ((dirty and 0xe) == 4) or composer.changedInstance(view)
                var clickBlock = composer.rememberedValue()
                if (clickChanged || clickBlock === ComposerKeys.EMPTY) {
                    clickBlock = MenuItemClick(view, 0, item)
                    composer.updateRememberedValue(clickBlock)
                }
                val onClick = clickBlock as Function0<*>
                composer.end(false)
                ActionButton.show(
                    onClick, androidx.compose.foundation.layout.c_2.c(modifier, 52f), false, null, null, null,
                    androidx.compose.foundation.layout.a_2.a(2f, 10f),
                    ComposableLambdas.remember(2112671482, MenuButtonContent(item, 5), composer), composer, 817889280, 380
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ScreenRestart(item, view, modifier, changed, 4)
            }
        }

        // There is no skip check, so every call runs again. It registers one disposable effect per
        // back stack entry, keyed on that entry's lifecycle.
        @JvmStatic
        fun DialogLifecycleEffects(visibleEntries: StateList, entries: Collection<*>, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(1537894851)
            val inspecting = composer.consume(InspectionLocals.LOCAL) as Boolean
            for (entry in entries as Collection<BackStackEntry>) {
                ComposeRuntime.disposableEffect(entry.lifecycle, EntryLifecycleEffect(entry, visibleEntries, inspecting), composer)
            }
            val scope = composer.endRestartGroup() ?: return
            scope.block = DialogsRestart(visibleEntries, entries, changed, 6)
        }

        // Given how much one dimension needs, returns the largest size the other dimension can
        // still use. The two share 31 bits: 13 used leaves 18, so the limit is 2^18 - 2 = 262142.
        // 15 bits leaves 16 (65534), 16 leaves 15 (32766), and 18 leaves 13 (8190).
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
            // This check comes after the smaller ranges, so only sizes from 65535 up reach it.
            // Those below 262143 fall through to 8190.
            if (size >= 262143) {
                throw IllegalArgumentException(GroupHelpers.joinMessage("Can't represent a size of ", size, " in Constraints"))
            }
            return 8190
        }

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

        // Returns how many bits a dimension of this size needs in packed constraints. Every bound
        // is 2^n - 2, because a max is stored plus one and n bits hold at most 2^n - 1. Sizes of
        // 262143 or more get 255, which makes packConstraints' 31-bit check fail and throw.
        @JvmStatic
        fun bitsForSize(size: Int): Int {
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

        @JvmStatic
        fun clipTo(modifier: UiModifier, shape: ClipShape?): UiModifier {
            return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, shape, true, 124927)
        }

        @JvmStatic
        fun clipped(modifier: UiModifier): UiModifier {
            return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, true, 126975)
        }

        // Clamps the packed width (high 32 bits) and height (low 32 bits) into the bounds. For
        // example, width 150 with width bounds 0..100 becomes 100.
        @JvmStatic
        fun constrainSize(constraints: Long, size: Long): Long {
            return MixedHelpers.packSize(
                Ranges.clampInt((size shr 32).toInt(), ConstraintBits.minWidth(constraints), ConstraintBits.maxWidth(constraints)),
                Ranges.clampInt((size and 0xffffffffL).toInt(), ConstraintBits.minHeight(constraints), ConstraintBits.maxHeight(constraints))
            )
        }

        // Clamps each bound of other into this one's range, so the result respects both. For
        // example, width 0..100 against other's 50..200 gives 50..100.
        @JvmStatic
        fun constrainConstraints(constraints: Long, other: Long): Long {
            return createConstraints(
                Ranges.clampInt(ConstraintBits.minWidth(other), ConstraintBits.minWidth(constraints), ConstraintBits.maxWidth(constraints)),
                Ranges.clampInt(ConstraintBits.maxWidth(other), ConstraintBits.minWidth(constraints), ConstraintBits.maxWidth(constraints)),
                Ranges.clampInt(ConstraintBits.minHeight(other), ConstraintBits.minHeight(constraints), ConstraintBits.maxHeight(constraints)),
                Ranges.clampInt(ConstraintBits.maxHeight(other), ConstraintBits.minHeight(constraints), ConstraintBits.maxHeight(constraints))
            )
        }

        @JvmStatic
        fun constrainHeight(constraints: Long, height: Int): Int {
            return Ranges.clampInt(height, ConstraintBits.minHeight(constraints), ConstraintBits.maxHeight(constraints))
        }

        @JvmStatic
        fun constrainWidth(constraints: Long, width: Int): Int {
            return Ranges.clampInt(width, ConstraintBits.minWidth(constraints), ConstraintBits.maxWidth(constraints))
        }

        // Under the never-equal policy every write counts as a change, even though the value is
        // always Unit.
        @JvmStatic
        fun neverEqualUnitState(): MutableValue {
            return ComposeRuntime.mutableStateOf(Unit, Marker.NEVER_EQUAL)
        }

        // Packs all four bounds into one long; the field widths depend on the larger dimension
        @JvmStatic
        fun packConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // Packs four bounds into one Long with this layout: bits 0-1 hold the layout choice,
            // minWidth starts at bit 2, minHeight at bit 15+shift, maxWidth+1 at bit 33, and
            // maxHeight+1 at bit 46+shift. Width gets 13+shift bits in both halves and height gets
            // the other 18-shift bits. Values are not masked, so they must fit; the bit check
            // below guarantees that.
            val heightForBits: Int
            // An unbounded max carries no size to encode, so the min decides the field width
            // instead.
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
            // Both dimensions must share 31 bits per half. A width needing 13 bits and a height
            // needing 18 fit exactly (31). Two dimensions that each need 18 bits (36) throw, and
            // so does any size that gets 255 from bitsForSize.
            if (heightBits + widthBits > 31) {
                throw IllegalArgumentException(
                    "Can't represent a width of " + widthForBits + " and height of " + heightForBits + " in Constraints"
                )
            }
            // Maxima are stored plus one, so that 0 can stand for unbounded. Int.MAX_VALUE + 1
            // overflows to a negative number; shr 31 then gives -1, inv() gives 0, and the field
            // becomes 0. For any non-negative sum the mask is all ones and the value is kept. For
            // example, 100 is stored as 101 and Int.MAX_VALUE is stored as 0.
            val maxWidthPlusOne = maxWidth + 1
            val encodedMaxWidth = maxWidthPlusOne and (maxWidthPlusOne shr 31).inv()
            val maxHeightPlusOne = maxHeight + 1
            val encodedMaxHeight = maxHeightPlusOne and (maxHeightPlusOne shr 31).inv()
            // The width's bit count picks a two-bit layout code: 13 bits gives 0, 15 gives 1, 16
            // gives 2, and 18 gives 3. A width of 255 bits is impossible here because the check
            // above has already thrown.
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
            // shift is the number of extra width bits beyond 13: code 0 gives 0, 1 gives 2, 2
            // gives 3, and 3 gives 5. That yields width fields of 13, 15, 16 and 18 bits.
            val shift = ((focus and 2) shr 1) * 3 + ((focus and 1) shl 1)
            // Example: minWidth 0, maxWidth 100, minHeight 0, maxHeight 200 uses code 0 and shift
            // 0. The result is (101 shl 33) or (201 shl 46), with both min fields and the code
            // bits zero.
            return (encodedMaxWidth.toLong() shl 33) or (focus.toLong() or (minWidth.toLong() shl 2)) or
                (minHeight.toLong() shl (shift + 15)) or (encodedMaxHeight.toLong() shl (shift + 46))
        }
    }
}
