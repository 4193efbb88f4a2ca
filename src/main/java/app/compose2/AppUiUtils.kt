/*
 * Shared helpers and composables for the app, covering scroll and accessibility setup, a radial
 * chart and a match score card, array and range utilities, bridges from coroutines and Tasks to
 * futures, view model lookup, component dependency checks, achievement progress and reading Room
 * schema details. Most members stand alone, but setCollectionItemSemantics relies on isClustered
 * to choose between row and column placement, rememberViewModel delegates to obtainViewModel, and
 * BarChart places every point through pointOnCircle. The only mutable state is the appContext and
 * instantAppCache pair, which isInstantApp reads and writes while holding the object's monitor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Build
import android.os.Process
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.overscroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory
import androidx.room.RoomDatabase
import app.accessibility.isReducedMotionEnabled
import com.google.firebase.components.Component as ComponentEntry
import com.google.firebase.components.CycleDetector.Dep as ComponentKey
import com.google.firebase.components.CycleDetector.ComponentNode
import app.data.dao.MatchEntry
import androidx.room.RoomDatabase.Builder as RoomBuilder
import androidx.room.util.TableInfo.ForeignKeyWithSequence as ForeignKey
import androidx.room.util.TableInfo.Index as IndexInfo
import androidx.sqlite.db.SupportSQLiteDatabase as SupportDb
import app.model.Achievement
import app.model.League
import app.model.PlayerStats
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem as PinnableItem
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList as PinnedItemList
import app.results.MatchOutcome
import app.results.MatchResult
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.components.DependencyCycleException
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.reflect.KClass
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine

object AppUiUtils {

    /**
     * Clips the container, attaches the overscroll effect and then adds scroll input, all on top
     * of the caller's modifier. Passing the same effect object to both overscroll and scrollable
     * lets the drawn stretch and the input handling act on one instance. Fling and interaction
     * parameters pass through unchanged, and a null bringIntoViewSpec is forwarded as null.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun scrollableModifier(
        modifier: Modifier,
        state: ScrollableState,
        orientation: Orientation,
        enabled: Boolean,
        flingBehavior: FlingBehavior?,
        interactionSource: MutableInteractionSource?,
        bringIntoViewSpec: BringIntoViewSpec? = null,
    ): Modifier {
        // Created once here and reused below; a second call would give scrollable an effect that
        // is never drawn.
        val overscrollEffect = ScrollableDefaults.overscrollEffect()

        val containerModifier = modifier
            .clipScrollableContainer(orientation)
            .overscroll(overscrollEffect)
        // reversed except for horizontal scrolling in right-to-left layouts
        val reverseDirection =
            !(LocalLayoutDirection.current == LayoutDirection.Rtl && orientation != Orientation.Vertical)

        return containerModifier
            .scrollable(
                state = state,
                orientation = orientation,
                overscrollEffect = overscrollEffect,
                enabled = enabled,
                reverseDirection = reverseDirection,
                flingBehavior = flingBehavior,
                interactionSource = interactionSource,
                bringIntoViewSpec = bringIntoViewSpec
            )
    }


    /**
     * Fills in row and column placement for a selectable child inside a selectable group, counted
     * among its siblings. The index is the number of siblings that carry Selected and have a
     * smaller placeOrder, so the result depends on placement order, not child list order. For
     * example, with selectable siblings at placeOrder 0, 1 and 2 and this node at 2, the index is
     * 2. A horizontal cluster then gives row 0 and column 2, while a vertical one gives row 2 and
     * column 0.
     */
    fun setCollectionItemSemantics(
        info: AccessibilityNodeInfoCompat,
        node: SemanticsNode
    ) {
        // item info set directly on the node is not supported
        if (node.config.getOrNull(SemanticsProperties.CollectionItemInfo) != null) {
            throw ClassCastException()
        }
        // The method leaves the node untouched when there is no parent, when the parent is not a
        // selectable group, or when the node itself lacks Selected.
        val parentNode = node.parent ?: return
        if (parentNode.config.getOrNull(SemanticsProperties.SelectableGroup) == null) return
        val collectionInfo = parentNode.config.getOrNull(SemanticsProperties.CollectionInfo)
        if (collectionInfo != null && (collectionInfo.rowCount < 0 || collectionInfo.columnCount < 0)) return
        if (!node.config.contains(SemanticsProperties.Selected)) return

        val selectableItems = ArrayList<SemanticsNode>()
        var index = 0
        val children = parentNode.replacedChildren
        for (child in children) {
            if (child.config.contains(SemanticsProperties.Selected)) {
                selectableItems.add(child)
                if (child.layoutNode.placeOrder < node.layoutNode.placeOrder) {
                    index++
                }
            }
        }
        // This list is empty only when the node is missing from its parent's replaced children.
        if (selectableItems.isEmpty()) return

        val isHorizontal = selectableItems.isClustered()
        // The arguments are row index, row span, column index, column span, heading and selected.
        // Both spans are always 1, and a node without a Selected value is reported as not
        // selected.
        val itemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(
            if (isHorizontal) 0 else index,
            1,
            if (isHorizontal) index else 0,
            1,
            false,
            node.config.getOrElse(SemanticsProperties.Selected) { false }
        )
        // Writes to the platform node behind the compat wrapper.
        info.unwrap().collectionItemInfo = itemInfo
    }

    /**
     * Does not cache anything in composition itself. Reuse comes from the owner's ViewModelStore
     * through obtainViewModel, so the same owner and class give back the same instance across
     * recompositions.
     */
    @Composable
    fun <VM : ViewModel> rememberViewModel(
        modelClass: KClass<VM>,
        owner: ViewModelStoreOwner,
        viewModelFactory: ViewModelProvider.Factory?,
        extras: CreationExtras
    ): VM {
        return obtainViewModel(owner, modelClass, viewModelFactory, extras)
    }


    /**
     * Makes its content a pinnable item of a lazy layout, remembered per key and pinned list. The
     * index is refreshed on every recomposition so that pins follow the item when it moves. The
     * item then provides itself as LocalPinnableContainer, so descendants that pin do so through
     * it. When the item leaves composition, onDisposed runs so that it stops holding pins.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun StageSelector(
        key: Any?,
        index: Int,
        pinnedItemList: PinnedItemList,
        content: @Composable () -> Unit
    ) {
        val pinnableItem = remember(key, pinnedItemList) { PinnableItem(key, pinnedItemList) }
        pinnableItem.index = index
        val parentContainer = LocalPinnableContainer.current
        // Reads and writes here are kept out of snapshot tracking, so updating the parent
        // container does not schedule another recomposition of this scope.
        Snapshot.withoutReadObservation {
            // The item's setter releases a pin held on the old parent and takes it again on the
            // new one.
            if (parentContainer !== pinnableItem.parentPinnableContainer) {
                pinnableItem.parentPinnableContainer = parentContainer
            }
        }
        DisposableEffect(pinnableItem) {
            onDispose { pinnableItem.onDisposed() }
        }
        CompositionLocalProvider(LocalPinnableContainer provides pinnableItem, content = content)
    }

    @Composable
    fun BarChart(values: List<Float>, modifier: Modifier) {
        val colorScheme = MaterialTheme.colorScheme
        val gridColor = colorScheme.outlineVariant
        val fillColor = colorScheme.primary.copy(alpha = 0.35f)
        val lineColor = colorScheme.primary
        val pointColor = colorScheme.onSurface
        val reducedMotion = isReducedMotionEnabled()
        // The starting value is chosen once. With reduced motion, progress starts at 1 and the
        // effect below never moves it.
        val progress = remember { Animatable(if (reducedMotion) 1f else 0f) }
        // Each new values list restarts the grow-in from the centre, going from 0 to 1.
        LaunchedEffect(values) {
            if (!reducedMotion) {
                progress.snapTo(0f)
                progress.animateTo(1f)
            }
        }
        val animatedProgress = progress.value

        // The square aspect ratio and the 28dp padding fix the drawing area. The radius is half of
        // the smaller side of what remains.
        Canvas(modifier.aspectRatio(1f).padding(28.dp)) {
            // An empty list draws nothing and also avoids dividing by zero in the step below.
            if (values.isEmpty()) return@Canvas
            // Spreads the spokes evenly around the circle. With 4 values, each step is PI / 2, so
            // the spokes sit at the top, right, bottom and left.
            val angleStep = 2 * PI / values.size
            val radius = size.minDimension / 2f
            for (i in values.indices) {
                // Spokes always reach the full radius, so a value of 1f lands on the rim and
                // larger values draw past it.
                drawLine(gridColor, center, pointOnCircle(angleStep, center, radius, i, 1f))
            }
            // One vertex per value, at value × progress of the radius. The path is closed back to
            // the first vertex, then filled and outlined with the same shape.
            val outline = Path()
            values.forEachIndexed { i, value ->
                val point = pointOnCircle(angleStep, center, radius, i, value * animatedProgress)
                if (i == 0) outline.moveTo(point.x, point.y) else outline.lineTo(point.x, point.y)
            }
            outline.close()
            drawPath(outline, fillColor)
            drawPath(outline, lineColor, style = Stroke(width = 2.dp.toPx()))
            values.forEachIndexed { i, value ->
                drawCircle(
                    color = pointColor,
                    radius = 3.dp.toPx(),
                    center = pointOnCircle(angleStep, center, radius, i, value * animatedProgress)
                )
            }
        }
    }

    /**
     * Angles start at -PI / 2, which is straight up because canvas y grows downward, and later
     * indices move clockwise on screen. For example, with centre (100, 100), radius 50 and scale
     * 0.5, index 0 gives (100, 75). Index 1 with a step of PI / 2 gives (125, 100).
     */
    fun pointOnCircle(angleStep: Double, center: Offset, radius: Float, index: Int, scale: Float): Offset {
        val angle = angleStep * index + -PI / 2
        val distance = (radius * scale).toDouble()
        val x = center.x + (cos(angle) * distance).toFloat()
        val y = center.y + (sin(angle) * distance).toFloat()

        return Offset(x, y)
    }


    @Composable
    fun StageCard(
        match: MatchResult,
        stageLabel: String,
        playerLabel: String = "You",
        animate: Boolean
    ) {
        val scoreScale = remember { Animatable(1f) }
        // When animating, scores start at 0 and the effect sets the final values. Otherwise they
        // start at the final values. A new match starts them again.
        var ourScore by remember(match) { mutableIntStateOf(if (animate) 0 else match.pointsFor) }
        var theirScore by remember(match) { mutableIntStateOf(if (animate) 0 else match.pointsAgainst) }
        val reducedMotion = isReducedMotionEnabled()
        // Keyed on animate, match and reducedMotion, so a change to any of them runs the effect
        // again. The scores jump straight to their final values, and only the scale pop from 1.2
        // back to 1 is animated.
        LaunchedEffect(animate, match, reducedMotion) {
            if (animate) {
                ourScore = match.pointsFor
                theirScore = match.pointsAgainst
                if (!reducedMotion) {
                    scoreScale.snapTo(1.2f)
                    scoreScale.animateTo(1f)
                }
            }
        }

        // Exhaustive over the three outcomes, so adding another outcome stops this from compiling
        // until a colour is chosen.
        val resultColor = when (match.outcome) {
            MatchOutcome.WIN -> MaterialTheme.colorScheme.tertiary
            MatchOutcome.DRAW -> MaterialTheme.colorScheme.primary
            MatchOutcome.LOSS -> MaterialTheme.colorScheme.error
        }

        Column(
            Modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.small)
                .background(resultColor.copy(alpha = if (animate) 0.1f else 0.05f))
                .padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            Text(
                stageLabel.uppercase(Locale.ROOT),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 0.8.sp,
                style = MaterialTheme.typography.labelSmall
            )
            Spacer(Modifier.height(6.dp))
            // The player label and the opponent area both take weight 1f, so they share the
            // leftover width equally and the score box stays centred between them.
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    playerLabel,
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                )
                Row(
                    Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.7f))
                        .padding(horizontal = 12.dp, vertical = 4.dp)
                        .scale(scoreScale.value),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A score is drawn in the result colour only when it is strictly higher than
                    // the other one. On a tie, both scores use onSurface.
                    Text(
                        ourScore.toString(),
                        color = if (ourScore > theirScore) resultColor else MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge.copy(letterSpacing = 1.sp)
                    )
                    Text(
                        "\u2013",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        theirScore.toString(),
                        color = if (theirScore > ourScore) resultColor else MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge.copy(letterSpacing = 1.sp)
                    )
                }
                Row(
                    Modifier.weight(1f),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // With an empty opponent name, the weighted Row still takes its share of the
                    // width, which keeps the score box centred.
                    if (match.opponentName.isNotEmpty()) {
                        Text(
                            match.opponentName,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
            // The period count is written in front of the suffix, so 2 gives "2OT".
            if (match.wentToOvertime) {
                Spacer(Modifier.height(2.dp))
                Text(
                    "${match.otPeriods}OT",
                    color = MaterialTheme.colorScheme.tertiary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
    

    /**
     * Drops only consecutive repeats, so the input must already have equal names next to each
     * other. For example, A, A, B, A gives A, B, A.
     */
    fun distinctNames(sorted: List<MatchEntry>): java.util.ArrayList<String> {
        val ordered = java.util.ArrayList<String>()
        for (entry in sorted) {
            if (ordered.lastOrNull() != entry.name) ordered.add(entry.name)
        }
        return ordered
    }

    /**
     * Returns a new array two slots longer, with a and b placed at index and index + 1 and the
     * later elements shifted right by two. For example, [x, y].insertPair(1, a, b) gives [x, a, b,
     * y]. The index must lie in 0..size, or copyInto throws.
     */
    fun Array<Any?>.insertPair(index: Int, a: Any?, b: Any?): Array<Any?> {
        val newInfo = arrayOfNulls<Any?>(this.size + 2)
        copyInto(newInfo, endIndex = index)
        copyInto(newInfo, index + 2, index, this.size)
        newInfo[index] = a
        newInfo[index + 1] = b

        return newInfo
    }

    /**
     * Returns a new array without the two slots at index and index + 1. For example, [x, a, b,
     * y].removePair(1) gives [x, y]. It needs index + 2 <= size.
     */
    fun Array<Any?>.removePair(index: Int): Array<Any?> {
        val result = arrayOfNulls<Any?>(this.size - 2)
        copyInto(result, endIndex = index)
        copyInto(result, index, index + 2, this.size)

        return result
    }


    /**
     * Returns a new array one slot shorter, with the later elements shifted left by one.
     */
    fun Array<Any?>.removeAt(index: Int): Array<Any?> {
        val result = arrayOfNulls<Any?>(this.size - 1)
        copyInto(result, endIndex = index)
        copyInto(result, index, index + 1, this.size)

        return result
    }

    /**
     * Completes the future when the Deferred completes. A null cause means success, so
     * getCompleted gives the value. A CancellationException cancels the future, and any other
     * cause becomes the future's exception. The returned string is only the debug tag that the
     * adapter attaches to the future.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T> Deferred<T>.toListenableFuture(): ListenableFuture<T> =
        CallbackToFutureAdapter.getFuture { completer ->
            invokeOnCompletion { cause ->
                when (cause) {
                    null -> completer.set(getCompleted())
                    is CancellationException -> completer.setCancelled()
                    else -> completer.setException(cause)
                }
            }
            "Deferred.asListenableFuture"
        }

    /**
     * For a Task that is already complete, it answers at once. An exception is checked first, then
     * cancellation, and only then the result. For a pending Task, it suspends until the listener
     * fires.
     */
    suspend fun <T> Task<T>.awaitTask(): T {
        if (isComplete) {
            val e = exception
            return if (e == null) {
                if (isCanceled) {
                    throw CancellationException("Task $this was cancelled normally.")
                } else {
                    result
                }
            } else {
                throw e
            }
        }

        // The listener's executor runs work directly, so resumption happens on whichever thread
        // completes the Task. A cancelled Task cancels the continuation, and the caller sees a
        // CancellationException.
        return suspendCancellableCoroutine { cont ->
            addOnCompleteListener(Executor { it.run() }) { task ->
                val e = task.exception
                if (e == null) {
                    if (task.isCanceled) cont.cancel() else cont.resume(task.result)
                } else {
                    cont.resumeWithException(e)
                }
            }
        }
    }

    /**
     * Decides whether the items lie in a row. It adds up the absolute horizontal and vertical
     * distances between consecutive item centres and compares the totals. For example, centres (0,
     * 0), (50, 2) and (100, 1) give deltas (50, 2) and (50, 1), summing to (100, 3). Since 3 <
     * 100, the result is true. Equal totals give false, and fewer than two items give true.
     */
    fun ArrayList<SemanticsNode>.isClustered(): Boolean {
        if (this.size < 2) return true
        val items = this
        val deltas = if (this.size == 0 || this.size == 1) {
            emptyList<Offset>()
        } else {
            ArrayList<Offset>().apply {
                var prev = items[0]
                for (i in 1..items.lastIndex) {
                    val current = items[i]
                    val prevCenter = prev.boundsInRoot.center
                    val currentCenter = current.boundsInRoot.center
                    add(Offset(abs(prevCenter.x - currentCenter.x), abs(prevCenter.y - currentCenter.y)))
                    prev = current
                }
            }
        }
        if (deltas.size == 1) return deltas[0].y < deltas[0].x
        if (deltas.isEmpty()) throw UnsupportedOperationException("Empty collection can't be reduced.")
        var acc = deltas[0]
        for (i in 1..deltas.lastIndex) {
            acc += deltas[i]
        }
        return acc.y < acc.x
    }


    /**
     * Leaves the receiver unchanged and only collects values it lacks. newOnes keeps the first
     * insertion order and ignores repeats.
     */
    fun Set<Achievement>.addIfNotContained(newOnes: LinkedHashSet<Achievement>, value: Achievement) {
        if (!contains(value)) newOnes.add(value)
    }


    /**
     * The bounds check comes first, so (-1, -2, 4) reports IndexOutOfBounds, not the order error.
     * (2, 5, 4) also fails the bounds check, while (3, 2, 4) fails the order check. An empty range
     * such as (2, 2, 4) passes.
     */
    fun checkRange(fromIndex: Int, toIndex: Int, size: Int) {
        when {
            fromIndex < 0 || toIndex > size ->
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")

            fromIndex > toIndex ->
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    /**
     * Below API 33, notification posting is not a runtime permission, so for that permission the
     * answer comes from whether notifications are enabled for the app. Every other case asks the
     * framework for this process's pid and uid.
     */
    fun Context.getPermissionStatus(permission: String): Int {
        return if (Build.VERSION.SDK_INT < 33 && Manifest.permission.POST_NOTIFICATIONS == permission) {
            val manager = NotificationManagerCompat.from(this)
            if (manager.areNotificationsEnabled()) {
                PackageManager.PERMISSION_GRANTED
            } else {
                PackageManager.PERMISSION_DENIED
            }
        } else {
            checkPermission(permission, Process.myPid(), Process.myUid())
        }
    }

    /**
     * All four edges count as inside, so Rect(0, 0, 10, 10) contains (10, 10).
     */
    fun Rect.containsPoint(x: Float, y: Float): Boolean {
        return x <= this.right && this.left <= x && y <= this.bottom && this.top <= y
    }


    /**
     * Names that are empty or contain only whitespace are rejected. Any other name is passed
     * straight to the builder.
     */
    fun <T : RoomDatabase> databaseBuilder(
        context: Context,
        databaseClass: Class<T>,
        name: String
    ):
            RoomBuilder<T> {
        if (name.isNotBlank()) {
            return RoomBuilder(context, databaseClass, name)
        } else {
            throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
        }
    }

    /**
     * Checks component registrations for a dependency cycle by repeatedly removing nodes that
     * nothing depends on. The method returns nothing and only throws when it finds a problem. For
     * example, if A directly needs B, A is removed first, which leaves B with no dependents, and
     * then B goes, so the count is 2 and the method returns. If A and B need each other, neither
     * is ever free, and both are listed in the exception.
     */
    fun sortDependencies(graph: ArrayList<ComponentEntry>) {
        // Keyed by the provided interface plus a set flag. Each key holds the nodes that supply
        // it.
        val dependencyTable = HashMap<ComponentKey, HashSet<ComponentNode>>(graph.size)
        var sortedCount = 0

        // One node per registration. The node is shared by every key the registration provides.
        for (componentEntry in graph) {
            val node = ComponentNode(componentEntry)
            for (provided in componentEntry.providedInterfaces) {
                // Registrations of type 0 are single value providers. The other types contribute
                // to the set-flagged key, which may hold several nodes.
                val isValue = componentEntry.type == 0
                val key = ComponentKey(provided, !isValue)
                if (!dependencyTable.containsKey(key)) {
                    dependencyTable[key] = HashSet()
                }
                val dependencies = dependencyTable[key]!!
                // Because the set flag is part of the key, a value key only ever collects value
                // providers. A second one is rejected here.
                if (dependencies.isNotEmpty() && isValue) {
                    throw IllegalArgumentException("Multiple components provide $provided.")
                }
                dependencies.add(node)
            }
        }

        for (dependencies in dependencyTable.values) {
            for (dependency in dependencies) {
                for (dep in dependency.entry.dependencies) {
                    // only direct injections take part in the ordering
                    if (dep.kind == 0) {
                        // A dependency of type 2 is looked up under the set-flagged key.
                        // Dependencies with no registered provider add no edge.
                        val set = dep.type == 2
                        val cnodes = dependencyTable[ComponentKey(dep.key, set)]
                        if (cnodes != null) {
                            for (cnode in cnodes) {
                                dependency.dependencies.add(cnode)
                                cnode.dependents.add(dependency)
                            }
                        }
                    }
                }
            }
        }

        val allNodes = HashSet<ComponentNode>()
        for (dependency in dependencyTable.values) {
            allNodes.addAll(dependency)
        }

        val emptyDeps = HashSet<ComponentNode>()
        for (node in allNodes) {
            if (node.dependents.isEmpty()) {
                emptyDeps.add(node)
            }
        }

        // Each node removed from the queue releases its dependencies. A dependency joins the queue
        // once its last dependent is gone.
        while (emptyDeps.isNotEmpty()) {
            val currentNode = emptyDeps.iterator().next()
            emptyDeps.remove(currentNode)
            sortedCount++

            for (dep in currentNode.dependencies) {
                dep.dependents.remove(currentNode)
                if (dep.dependents.isEmpty()) {
                    emptyDeps.add(dep)
                }
            }
        }

        // Every registration was removed, so no cycle remains.
        if (sortedCount == graph.size) {
            return
        }

        // The nodes reported are those still tied into the graph on both sides.
        val remainingNodes = ArrayList<ComponentEntry>()
        for (node in allNodes) {
            if (node.dependents.isNotEmpty() && node.dependencies.isNotEmpty()) {
                remainingNodes.add(node.entry)
            }
        }

        throw DependencyCycleException("Dependency cycle detected: " + Arrays.toString(remainingNodes.toTypedArray<ComponentEntry>()))
    }


    /**
     * Chooses the factory in order. An explicit factory is used with the given extras. If there is
     * none, an owner with a default factory supplies that factory, again with the given extras.
     * Otherwise the library's default factory is used with empty extras, so the passed extras are
     * ignored in that case. The provider's get returns the instance already in the owner's store
     * for this class, or creates one there.
     */
    fun <VM : ViewModel> obtainViewModel(
        owner: ViewModelStoreOwner,
        modelClass: KClass<VM>,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras
    ): VM {
        val provider = if (factory != null) {
            ViewModelProvider(owner.viewModelStore, factory, extras)
        } else if (owner is HasDefaultViewModelProviderFactory) {
            ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
        } else {
            val defaultFactory = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                DefaultViewModelProviderFactory
            }
            val defaultExtras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            ViewModelProvider(owner.viewModelStore, defaultFactory, defaultExtras)
        }
        return provider[modelClass]
    }

    /**
     * Maps a single-bit value to the position of that bit, so 0x01 gives 0 and 0x10 gives 4. Zero,
     * values with several bits set, such as 0x03, and bits above 0x100 throw.
     */
    fun typeToIndex(type: Int): Int {
        return when (type) {
            0x01 -> 0
            0x02 -> 1
            0x04 -> 2
            0x08 -> 3
            0x10 -> 4
            0x20 -> 5
            0x40 -> 6
            0x80 -> 7
            0x100 -> 8
            else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
        }
    }

    /**
     * Extracts the five-bit field that starts at shift, so the result is always in 0..31. For
     * example, 672 shifted by 5 gives 21, which masks to 21.
     */
    fun Int.bitsAt(shift: Int): Int {
        return this shr shift and 0x1F
    }

    /**
     * Performs the same shift and mask as bitsAt and gives the same result for every input.
     */
    fun Int.bitsAtOffset(shift: Int): Int {
        return this shr shift and 0x1F
    }

    /**
     * Holds the application context that instantAppCache belongs to. The cached answer is only
     * reused while this is the same object.
     */
    var appContext: Context? = null
    var instantAppCache: Boolean? = null
    var cachedStrings: Array<String>? = null

    /**
     * Synchronized on the object, so these reads and writes of the shared cache fields do not
     * interleave. A different application context, or a missing cached value, forces a new query
     * to the package manager.
     */
    @Synchronized
    fun Context.isInstantApp(): Boolean {
        val context = applicationContext
        val cachedContext = appContext
        if (cachedContext != null) {
            val cached = instantAppCache
            if (cached != null && cachedContext === context) {
                return cached
            }
        }

        // Cleared before the query, so that if the query throws, no earlier answer remains and the
        // next call asks again.
        instantAppCache = null
        val result = context.packageManager.isInstantApp
        instantAppCache = result
        appContext = context

        return result
    }


    /**
     * The receiver is a code point. The result is true for exactly the seven Unicode punctuation
     * categories listed, so '-' gives true and '+', a math symbol, gives false. The getType result
     * is an Int while the category constants are Bytes, which is why each constant is converted.
     */
    fun Int.isPunctuation() = when (Character.getType(this)) {
        Character.DASH_PUNCTUATION.toInt() -> true
        Character.START_PUNCTUATION.toInt() -> true
        Character.END_PUNCTUATION.toInt() -> true
        Character.CONNECTOR_PUNCTUATION.toInt() -> true
        Character.OTHER_PUNCTUATION.toInt() -> true
        Character.INITIAL_QUOTE_PUNCTUATION.toInt() -> true
        Character.FINAL_QUOTE_PUNCTUATION.toInt() -> true
        else -> false
    }


    /**
     * Builds one entry per achievement that is not yet unlocked, in enum declaration order, which
     * the LinkedHashMap keeps. Each value comes from the achievement's ordinal. Unlocked ones are
     * left out entirely rather than set to 1.0.
     */
    fun computeAchievementProgress(
        stats: PlayerStats,
        alreadyUnlocked: Set<Achievement>
    ): LinkedHashMap<Achievement, Double> {
        val progress = LinkedHashMap<Achievement, Double>()
        for (achievement in Achievement.entries) {
            if (alreadyUnlocked.contains(achievement)) continue
            // matched by declaration order; achievements without a tracked stat stay at zero
            progress[achievement] = when (achievement.ordinal) {
                // A single win is enough here, so the value is either 0.0 or 1.0.
                0 -> if (stats.totalWins > 0) 1.0 else 0.0
                1, 9, 10, 11, 13, 15, 16, 17, 18, 24, 27, 29, 30, 31, 32, 33, 34, 35, 36 -> 0.0
                // Fractions are capped at 1.0. For example, with totalWins 30 the threshold of 25
                // gives 30 / 25 = 1.2, which is shown as 1.0.
                2 -> (stats.totalWins / 5.0).coerceAtMost(1.0)
                3 -> (stats.totalWins / 10.0).coerceAtMost(1.0)
                4 -> (stats.totalWins / 25.0).coerceAtMost(1.0)
                5 -> (stats.totalWins / 50.0).coerceAtMost(1.0)
                6 -> (stats.totalWins / 100.0).coerceAtMost(1.0)
                7 -> (stats.totalPointsScored / 1000.0).coerceAtMost(1.0)
                8 -> (stats.totalPointsScored / 5000.0).coerceAtMost(1.0)
                12 -> if (stats.legendLockdownCampaigns > 0) 1.0 else 0.0
                14 -> (stats.formationsWonWith.size / 4.0).coerceAtMost(1.0)
                // Measured against the total number of League entries. For example, 2 won with
                // four leagues gives 0.5.
                19 -> (stats.tournamentsWon.size.toDouble() / League.entries.size).coerceAtMost(1.0)
                20 -> (stats.olympicsWinCount / 10.0).coerceAtMost(1.0)
                21 -> if (stats.lockdownCampaigns > 0) 1.0 else 0.0
                22 -> (stats.perfectRunCount / 3.0).coerceAtMost(1.0)
                23 -> (stats.lockdownCampaigns / 5.0).coerceAtMost(1.0)
                25 -> (stats.level / 10.0).coerceAtMost(1.0)
                26 -> (stats.level / 20.0).coerceAtMost(1.0)
                // Only these three style names count toward the target of 3. For example, wins
                // with Defensive and Balanced give 2 / 3.
                28 -> (stats.stylesWonWith.count {
                    listOf("Defensive", "Balanced", "RunAndGun").contains(it)
                } / 3.0).coerceAtMost(1.0)
                else -> throw NoWhenBranchMatchedException()
            }
        }
        return progress
    }


    /**
     * Turns the rows of a foreign-key listing into ForeignKeyWithSequence values, then returns
     * them in the type's natural order rather than the order the rows were read. The cursor is
     * read forward from its current position and left open, so closing it is up to the caller.
     */
    internal fun Cursor.readForeignKeys(): List<ForeignKey> {
        val idColumn = getColumnIndex("id")
        val seqColumn = getColumnIndex("seq")
        val fromColumn = getColumnIndex("from")
        val toColumn = getColumnIndex("to")
        val result = ArrayList<ForeignKey>(10)
        while (moveToNext()) {
            val id = getInt(idColumn)
            val sequence = getInt(seqColumn)
            val from = getString(fromColumn)
            val to = getString(toColumn)

            result += ForeignKey(id, sequence, from, to)
        }

        return result.sorted()
    }


    @Throws(IOException::class)
    fun readIndexInfo(
        database: SupportDb,
        name: String,
        unique: Boolean
    ): IndexInfo? {
        val indexColumns = database.query("PRAGMA index_xinfo(`$name`)").use { cursor ->
            val seqnoColumn = cursor.getColumnIndex("seqno")
            val cidColumn = cursor.getColumnIndex("cid")
            val nameColumn = cursor.getColumnIndex("name")
            val ordersColumn = cursor.getColumnIndex("desc")

            if (seqnoColumn == -1 || cidColumn == -1 || nameColumn == -1 || ordersColumn == -1) {
                return null
            }
            val columns = TreeMap<Int, String>()
            val orders = TreeMap<Int, String>()
            while (cursor.moveToNext()) {
                // Rows with a negative cid do not name a table column, so they are skipped.
                if (cursor.getInt(cidColumn) < 0) {
                    continue

                }
                val seqno = cursor.getInt(seqnoColumn)
                val column = cursor.getString(nameColumn)
                // A desc value above zero means descending. Anything else is treated as ascending.
                val order = if (cursor.getInt(ordersColumn) > 0) "DESC" else "ASC"
                // Keying both maps by seqno keeps columns and orders aligned and in index order,
                // however the rows arrive.
                columns[seqno] = column
                orders[seqno] = order

            }

            IndexInfo(name, unique, columns.values.toList(), orders.values.toList())
        }
        return indexColumns

    }
}
