/*
 * Renders one of several composable blocks for the stats, history and hero screens and picks it by
 * the fixed variant number. The block is either an empty-state message or a list, a campaign
 * progress card, a hero card, a button label, or groups of stat rows. Each call receives a layout
 * scope or padding receiver, a Composer and a changed bitmask, and either skips when the composer
 * allows it or reads state.value again to build its output. Layout nodes are opened and filled by
 * hand with startReusableNode, createNode or useNode and Updater setters, then closed with
 * endNode. Lambdas that hold state are cached in remembered slots inside replace groups, and every
 * start call must be matched by its end call in mirror order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.halloffame.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Shapes
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.animation.rememberPulse
import app.util.compose.invokeComposable
import app.util.compose.invokeComposableForResult
import actions.ClickAction
import androidx.compose.runtime.CompositionLocalMap
import badges.BadgeContent
import components.ChipLabel
import app.ui.GraphicsLayerBlock
import components.SkillDetails
import app.results.SeasonState
import hero.HeroSnapshot
import java.util.Locale
import lists.ListContent
import app.model.GameMode
import progress.CampaignProgress
import progress.ValueProvider
import rows.StatRows
import skills.Skill
import T4.RunSummary
import com.brarebex.R

/**
 * Composable content blocks of the stats, history and hero screens; [variant] selects the block.
 */
class StatsPageContent(
    val state: State<*>,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Used by variant 10. It emits a stat row for rounds played and one for the win rate, then a
     * third for average guesses only when that value is not null. Each value is read from
     * state.value, cast to RunSummary, while the method runs. The receiver is only cast, so
     * anything other than a ColumnScope throws ClassCastException before any output.
     */
    private fun roundStats(receiver: Any?, rawComposer: Any?, rawChanged: Any?): Any {
        val scope = receiver as ColumnScope
        val composer = rawComposer as Composer
        // rawChanged must be a Number, or the cast throws. toInt() drops any fraction or high bits
        // of a wider type.
        val changed = (rawChanged as Number).toInt()
        // The test holds only when bit 0x10 is set and bit 0x01 is clear. For example, 0x10
        // matches and goes to composer.skipToGroupEnd(), while 0x11 or 0 takes the else branch.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val statsState: State<*> = state
            // The win rate is an integer percentage truncated toward zero, because the multiply
            // comes before the divide. For example, 7 wins in 9 rounds gives 700 / 9 = 77, so the
            // row shows "77%".
            val winRate = (statsState.value as RunSummary).wins * 100 / (statsState.value as RunSummary).roundsPlayed
            // The last argument to each StatRows.statRow call counts up 0, 1, 2 in the order the
            // rows appear.
            invokeComposable(composer) { StatRows.statRow("Rounds played", (statsState.value as RunSummary).roundsPlayed.toString(), 0) }
            invokeComposable(composer) { StatRows.statRow("Win rate", "$winRate%", 1) }
            // averageGuesses is nullable. When it is null, only the first two rows are emitted and
            // the block is one row shorter.
            val averageGuesses = (statsState.value as RunSummary).averageGuesses
            if (averageGuesses != null) {
                // String.format without a Locale uses the default locale, so the decimal separator
                // can be a comma. The value rounds to one place, so 3.46 shows as "3.5".
                invokeComposable(composer) { StatRows.statRow(
                    "Avg. guesses used",
                    String.format("%.1f", averageGuesses.toDouble()), 2,
                    // changed 390
                ) }
            }
        }
        // Both the skipping and the emitting path return Unit, which callers receive typed as Any.
        return Unit
    }

    /**
     * Used by variant 12. It shows a LazyColumn whose items come from a cached ListContent(state,
     * 16), padded first by the incoming PaddingValues and then by 16dp horizontally and 8dp
     * vertically. Unlike variants 0, 3 and the default branch, it has no empty-list message and
     * never casts state.value itself.
     */
    private fun paddedList(receiver: Any?, rawComposer: Any?, rawChanged: Any?): Any {
        val padding = receiver as PaddingValues
        val composer = rawComposer as Composer
        val changed = (rawChanged as Number).toInt()
        // When bits 2 and 4 of changed are both clear, one is filled in: 4 if composer.changed(padding)
        // is true, 2 otherwise. The masked value is 18 only with 0x10 and 0x02 set and 0x01 clear.
        // For example, changed = 0x10 with g false gives 0x12 and matches; with g true it gives
        // 0x14 & 0x13 = 0x10 and does not.
        if (((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // fillMaxWidth is applied before the padding, so the list spans the full width and the
            // padding insets its content.
            val paddedModifier = Modifier.fillMaxWidth().padding(padding)
            // gap sets both the vertical padding and the spacing between items, so changing it
            // moves both together.
            val gap = 8f
            // The second padding stacks inside the first. With 20dp top padding from the receiver,
            // items start 28dp from the top edge.
            val listModifier = paddedModifier.padding(horizontal = 16.dp, vertical = gap.dp)
            val spacing = Arrangement.spacedBy(gap.dp)
            // The remembered ListContent is read and written only between this start call and the
            // matching endReplaceGroup below, so the slot it uses stays at the same place on every
            // pass.
            composer.startReplaceGroup(-1129559265)
            val stateChanged = composer.changed(state)
            var content = composer.rememberedValue()
            // ListContent holds state, so a new instance is built only when composer.changed(state) is
            // true or the slot still holds Composer.Empty. Otherwise the stored one from the last pass is
            // reused.
            if (stateChanged || content == Composer.Empty) {
                content = ListContent(state, 16)
                composer.updateRememberedValue(content)
            }
            val listContent = content as LazyListScope.() -> Unit
            // Closes the composer.startReplaceGroup(-1129559265) group. It must come before the list call so the
            // cached lambda sits inside its own group.
            composer.endReplaceGroup()
            // Because the lambda instance is reused while state is unchanged, the LazyColumn
            // receives the same content object across passes until state changes.
            invokeComposable(composer) { LazyColumn(listModifier, verticalArrangement = spacing, content = listContent) }
        }
        // The return value is Unit on both paths.
        return Unit
    }

    /**
     * Each variant casts state.value to a fixed type, and a mismatch throws ClassCastException.
     * Variants 0, 3 and the default need a List; 1 needs CampaignProgress; 2 needs HeroSnapshot; 4
     * and 5 need a SeasonState (GameSession) or null; 6 to 11 need Stats. Any variant outside 0 to 12 falls to
     * the default list branch.
     */
    override fun invoke(receiver: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        // These three locals are shared by every branch. empty is compared with remembered slots
        // to detect the first pass, modifier is the bare Modifier companion used as a starting
        // chain, and unit is the value each branch returns.
        val modifier = Modifier
        val empty = Composer.Empty
        val unit = Unit
        // variant is a val, so every call on one instance takes the same branch. A value with no
        // matching case, including a negative number, falls to the else branch.
        when (variant) {
            // Variant 0 shows a centered message when the list in state is empty, and otherwise a
            // padded LazyColumn of entries from ListContent(state, 2) spaced 8dp apart.
            0 -> {
                val padding = receiver as PaddingValues
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                // This is the same padding-aware skip test as in paddedList. When it skips, the
                // box or list already emitted stays as it is.
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This group stays open across the empty check. Both branches must close it
                    // exactly once with composer.endReplaceGroup().
                    composer.startReplaceGroup(1228621107)
                    // state.value is read again on each pass that does not skip, so moving between
                    // an empty and a non-empty list switches branches on the next recomposition.
                    if ((state.value as List<*>).isEmpty()) {
                        // The box fills all available space inside the receiver's padding, so the
                        // message is centered in the visible area.
                        val boxModifier = Modifier.fillMaxSize()
                                .padding(padding)
                        // The second argument is false, which matches Box's default of not passing
                        // minimum constraints down to the child.
                        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        // The key hash, composition locals and materialized modifier are captured
                        // before the node is opened, so they describe this position in the
                        // enclosing composition.
                        val hash = composer.compoundKeyHash
                        val locals: CompositionLocalMap = composer.currentCompositionLocalMap
                        val materialized = composer.materialize(boxModifier)
                        // ComposeUiNode.Constructor is the factory used only when a new node has
                        // to be created.
                        val factory = ComposeUiNode.Constructor
                        // composer.startReusableNode() opens a node that is closed by the composer.endNode() below.
                        // Everything between sets that node's policy, locals, hash and modifier,
                        // in this order.
                        composer.startReusableNode()
                        // On the first pass, composer.inserting is true and a fresh node is made.
                        // On later passes, useNode attaches to the node already in the slot table.
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        // Updater.set stores the value and applies the setter while inserting, or
                        // when the value differs from the one stored, so an unchanged policy or
                        // local map is not written again.
                        Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                        val setHash = ComposeUiNode.SetCompositeKeyHash
                        // Runs on a pass where composer.inserting is true, or when the value composer.rememberedValue()
                        // returns differs from the hash read at the start.
                        if (composer.inserting || composer.rememberedValue() != hash) {
                            // The hash is saved in the slot first and then pushed to the node,
                            // which keeps the next comparison against the value just applied.
                            composer.updateRememberedValue(hash); composer.apply(hash, setHash)
                        }
                        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                        // Typography and colors come through composer.consume, so a change of the
                        // surrounding theme locals reaches this text on recomposition.
                        val bodyStyle: TextStyle = (composer.consume(LocalTypography) as Typography).bodyMedium
                        val mutedColor = (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant
                        // The message gets its own 24dp padding inside the centered box, so long
                        // text wraps clear of the edges.
                        invokeComposable(composer) { Text(
"No perfect runs yet \u2014 win a campaign with every game by 8+ points to frame it here.", modifier = modifier.padding(24.dp),
color = mutedColor, style = bodyStyle,
) }
                        // Closes the node opened by composer.startReusableNode(). The following composer.endReplaceGroup()
                        // closes the group from composer.startReplaceGroup(1228621107), so the two calls cannot
                        // swap.
                        composer.endNode()
                        // After this call, the empty branch has closed both its node and its group
                        // and has nothing left open.
                        composer.endReplaceGroup()
                    } else {
                        // In the non-empty branch, the group from the empty check is closed at
                        // once with nothing inside it, so both branches leave it with the same
                        // balance.
                        composer.endReplaceGroup()
                        // The list fills the screen inside the receiver padding plus another 16dp
                        // on every side.
                        val listModifier = Modifier.fillMaxSize()
                                .padding(padding).padding(16.dp)
                        // Consecutive list items are separated by 8dp.
                        val spacing = Arrangement.spacedBy(8.dp)
                        composer.startReplaceGroup(1228642810)
                        val stateChanged = composer.changed(state)
                        var content = composer.rememberedValue()
                        // A new ListContent is built when the composer reports state as changed or
                        // on the first pass, when the slot still holds Composer.Empty.
                        if (stateChanged || content == empty) {
                            // The second constructor argument differs per call site: 2 here, 5 in
                            // variant 3, 29 in the default branch and 16 in paddedList.
                            content = ListContent(state, 2)
                            composer.updateRememberedValue(content)
                        }
                        val listContent = content as LazyListScope.() -> Unit
                        // The cache group closes before LazyColumn runs, so the list's own groups
                        // are not nested in it.
                        composer.endReplaceGroup()
                        // The cached lambda is passed as the LazyColumn content, so its identity
                        // changes only when state changes.
                        invokeComposable(composer) { LazyColumn(listModifier, verticalArrangement = spacing, content = listContent) }
                    }
                }
                // Unit is returned whether the box, the list or neither was emitted.
                return unit
            }
            // Variant 1 builds a column of the campaign name and detail, a progress bar, a row
            // with the count, value and target, and a pulsing badge when the count is above 1. The
            // row node is opened inside the column node, so the two endNode calls at the end close
            // them in reverse order.
            1 -> {
                val scope = receiver as ColumnScope
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                // This skip test ignores the receiver, because only bits 0x10 and 0x01 of changed
                // are checked.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The 16dp padding surrounds the whole column, so the text, bar and row all
                    // share that inset.
                    val cardModifier = modifier.padding(16.dp)
                    // The children are stacked 4dp apart and aligned to the start edge.
                    val columnPolicy = invokeComposableForResult(composer) { columnMeasurePolicy(Arrangement.spacedBy(4.dp), Alignment.Start) }
                    val hash = composer.compoundKeyHash
                    val locals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(cardModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The setter keys are stored in locals so the nested row node below reuses the
                    // same four setters.
                    val setPolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(locals, setLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        composer.updateRememberedValue(hash); composer.apply(hash, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                    // The format resource receives the campaign's name and detail as its two
                    // arguments, both read from state.value, cast to CampaignProgress, during this
                    // pass.
                    invokeComposable(composer) { Text(
                            stringResource(R.string.campaign_progress_name_format, *
                            arrayOf<Any>((state.value as CampaignProgress).name, (state.value as CampaignProgress).detail)),
                            // name and detail of the campaign in progress
                    ) }
                    // This group wraps only the cached progress lambda, so it keeps a fixed shape
                    // in the slot table.
                    composer.startReplaceGroup(1817340346)
                    val stateChanged = composer.changed(state)
                    var remembered = composer.rememberedValue()
                    if (stateChanged || remembered == empty) {
                        // ValueProvider(state, 1) is cast to () -> Float. The indicator gets the
                        // lambda form of progress instead of a fixed Float and reads the value
                        // through it.
                        remembered = ValueProvider(state, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    // A ValueProvider that does not implement () -> Float would throw
                    // ClassCastException here on the pass that builds it.
                    val progress = remembered as () -> Float
                    composer.endReplaceGroup()
                    invokeComposable(composer) { LinearProgressIndicator(progress = progress, modifier = Modifier.fillMaxWidth()) }
                    // The row is laid out from the start edge with its children centered
                    // vertically.
                    val centerVertically = Alignment.CenterVertically
                    val rowPolicy = invokeComposableForResult(composer) { rowMeasurePolicy(Arrangement.Start, centerVertically) }
                    val rowHash = composer.compoundKeyHash
                    val rowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(modifier)
                    // This node opens while the column node is still open, so the row becomes a
                    // child of the column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setPolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    // The row keeps its own key hash, compared against its own slot just as the
                    // column's hash was.
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash); composer.apply(rowHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                    // Three values go to the count format resource: count, value and target of the
                    // CampaignProgress.
                    invokeComposable(composer) { Text(
                            stringResource(R.string.campaign_progress_count_format, *
                            arrayOf<Any>((state.value as CampaignProgress).count, (state.value as CampaignProgress).value,
                            (state.value as CampaignProgress).target)),
                            // count, value and target of the campaign in progress

                    ) }
                    // The badge condition sits inside this group, so the slots after it keep the
                    // same position whether or not the badge is shown.
                    composer.startReplaceGroup(714883406)
                    // The badge appears only for counts of 2 or more. A count of 1, 0 or below
                    // shows no badge.
                    if ((state.value as CampaignProgress).count > 1) {
                        // rememberPulse(1.15f, 900) returns a State<Float>. That state object is
                        // the key that decides whether the layer block below is rebuilt.
                        val pulse: State<Float> = invokeComposableForResult(composer) { rememberPulse(1.15f, 900) }
                        val badgeColor = (composer.consume(LocalColorScheme) as ColorScheme).primaryContainer
                        // The badge uses the theme's small shape and primaryContainer color, with
                        // 8dp of space above it.
                        val badgeShape = (composer.consume(LocalShapes) as Shapes).small
                        val badgeModifier = modifier.padding(top = 8.dp)
                        // This nested group is the cache slot for the layer block. It sits inside
                        // the badge group, so it exists only while the badge is shown.
                        composer.startReplaceGroup(714897144)
                        val pulseChanged = composer.changed(pulse)
                        var layer = composer.rememberedValue()
                        // GraphicsLayerBlock holds pulse, so it is rebuilt whenever composer.changed(pulse) is
                        // true.
                        if (pulseChanged || layer == empty) {
                            layer = GraphicsLayerBlock(pulse, 1) // LayerBlock
                            composer.updateRememberedValue(layer)
                        }
                        val layerBlock = layer as GraphicsLayerScope.() -> Unit
                        composer.endReplaceGroup()
                        // The layer block is applied through graphicsLayer on the badge's Surface.
                        // BadgeContent(state, 1) is not remembered and is created again on each
                        // pass that reaches this line.
                        invokeComposable(composer) { Surface(badgeModifier.graphicsLayer(layerBlock), shape = badgeShape, color = badgeColor,
                                content = BadgeContent(state, 1) as @Composable () -> Unit) }
                    }
                    // This closes the badge group on both paths, whether or not count was above 1.
                    composer.endReplaceGroup()
                    // The first composer.endNode() closes the row opened at the second
                    // composer.startReusableNode(), and the second closes the outer column. The order must mirror
                    // the opens.
                    composer.endNode()
                    composer.endNode()
                }
                return unit
            }
            // Variant 2 builds the hero card: a summary line, a row with the optional position and
            // shirt number, an optional scout line, and, when a skill is present, a chip and a
            // details card. It has no skip test. The changed value is converted and then
            // discarded, so this branch always emits.
            2 -> {
                // The receiver is neither cast nor used, so this branch accepts any receiver.
                val scope = receiver
                val composer = rawComposer as Composer
                (rawChanged as Number).toInt()
                val centerHorizontally = Alignment.CenterHorizontally
                // The hero card column centers its children horizontally and spaces them 12dp
                // apart, with no padding of its own.
                val columnPolicy = invokeComposableForResult(composer) { columnMeasurePolicy(Arrangement.spacedBy(12.dp), centerHorizontally) }
                val hash = composer.compoundKeyHash
                val locals: CompositionLocalMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnPolicy, setPolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(locals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    composer.updateRememberedValue(hash); composer.apply(hash, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                // The summary joins name, team and overall with middle dots padded by two spaces.
                // For example, name Ada, team Reds and overall 88 give "Ada  ·  Reds  ·  OVR 88".
                // name is turned into text with toString().
                val summary = (state.value as HeroSnapshot).name.toString() + "  \u00b7  " + (state.value as HeroSnapshot).team + "  \u00b7  OVR " +
                        (state.value as HeroSnapshot).overall
                val titleStyle: TextStyle = (composer.consume(LocalTypography) as Typography).titleMedium
                // The same SemiBold weight is reused for the scout line further down.
                val bold = FontWeight.SemiBold
                invokeComposable(composer) { Text(summary, fontWeight = bold, style = titleStyle) }
                // The row spaces position and shirt number 8dp apart and aligns them to the top.
                // It is opened inside the hero card column.
                val rowPolicy = invokeComposableForResult(composer) { rowMeasurePolicy(Arrangement.spacedBy(8.dp), Alignment.Top) }
                val rowHash = composer.compoundKeyHash
                val rowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setPolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    composer.updateRememberedValue(rowHash); composer.apply(rowHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                // position is nullable. When it is null, the row's first text is left out and the
                // shirt number, if any, sits alone.
                val position = (state.value as HeroSnapshot).position
                // The group keeps the slot layout the same whether or not the position text is
                // emitted, and the same holds for the shirt number group below.
                composer.startReplaceGroup(461836391)
                if (position != null) {
                    val labelStyle: TextStyle = (composer.consume(LocalTypography) as Typography).bodySmall
                    invokeComposable(composer) { Text(
position, color = (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant,
style = labelStyle) }
                }
                composer.endReplaceGroup()
                val shirtNumber = (state.value as HeroSnapshot).shirtNumber
                composer.startReplaceGroup(461841227)
                if (shirtNumber != null) {
                    // toInt() is applied before concatenation, so a shirt number of 10 shows as
                    // "#10".
                    val numberText = "#" + shirtNumber.toInt()
                    val labelStyle: TextStyle = (composer.consume(LocalTypography) as Typography).bodySmall
                    invokeComposable(composer) { Text(
numberText, color = (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant,
style = labelStyle) }
                }
                composer.endReplaceGroup()
                // This endNode closes the row, so the scout text and everything after it are
                // placed in the hero card column again.
                composer.endNode()
                // The scout line appears only when scoutChance is not null. toInt() drops any
                // fraction, so 12.7 shows as "12% chance per skill on pick".
                val scoutChance = (state.value as HeroSnapshot).scoutChance
                composer.startReplaceGroup(2110637571)
                if (scoutChance != null) {
                    val scoutText = "\ud83d\udd0d World Scout: " + scoutChance.toInt() + "% chance per skill on pick"
                    val scoutStyle: TextStyle = (composer.consume(LocalTypography) as Typography).labelSmall
                    invokeComposable(composer) { Text(
scoutText, color = (composer.consume(LocalColorScheme) as ColorScheme).primary,
fontWeight = bold, style = scoutStyle) }
                }
                composer.endReplaceGroup()
                // skill is nullable. The chip and the details card are emitted only together and
                // only when a skill is present.
                val skill: Skill? = (state.value as HeroSnapshot).skill
                composer.startReplaceGroup(2110652810)
                if (skill != null) {
                    composer.startReplaceGroup(2110654138)
                    var remembered = composer.rememberedValue()
                    // ClickAction(1) takes no state, so it is created once, when the slot holds
                    // Composer.Empty, and never rebuilt afterwards.
                    if (remembered == empty) {
                        // The click action is stored once, on the first pass, and the same
                        // instance is kept for as long as this slot exists.
                        remembered = ClickAction(1)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.endReplaceGroup()
                    // ChipLabel(skill, 4) is created again on each pass and cast to a composable
                    // lambda. It is not remembered.
                    val chipLabel = ChipLabel(skill, 4) as @Composable () -> Unit
                    val chipColors: androidx.compose.material3.ChipColors
                    // A selected skill uses the default suggestion chip colors. An unselected
                    // skill gets primaryContainer and onPrimaryContainer as its container and
                    // label colors. Each branch has its own replace group, so changing the
                    // selection swaps the group rather than reusing its slots.
                    if (skill.selected) {
                        composer.startReplaceGroup(1005934597)
                        chipColors = invokeComposableForResult(composer) { SuggestionChipDefaults.suggestionChipColors() }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1006047685)
                        val containerColor = (composer.consume(LocalColorScheme) as ColorScheme).primaryContainer
                        val labelColor = (composer.consume(LocalColorScheme) as ColorScheme).onPrimaryContainer
                        val unspecified = Color.Unspecified
                        // The defaults fill every slot that is not overridden, and they stand in
                        // for a theme color that is itself unspecified.
                        val defaults = invokeComposableForResult(composer) { SuggestionChipDefaults.suggestionChipColors() }
                        // 16L is the unspecified color: such slots fall back to the defaults
                        val color1 = if (containerColor == Color.Unspecified) defaults.containerColor else containerColor
                        val color2 = if (labelColor == Color.Unspecified) defaults.labelColor else labelColor
                        // unspecified always holds Color.Unspecified, so color3 to color8 always
                        // take the default icon and disabled colors. Only the container and label
                        // colors are ever overridden.
                        val color3 = if (unspecified != Color.Unspecified) unspecified else defaults.leadingIconContentColor
                        val color4 = if (unspecified != Color.Unspecified) unspecified else defaults.trailingIconContentColor
                        val color5 = if (unspecified != Color.Unspecified) unspecified else defaults.disabledContainerColor
                        val color6 = if (unspecified != Color.Unspecified) unspecified else defaults.disabledLabelColor
                        val color7 = if (unspecified != Color.Unspecified) unspecified else defaults.disabledLeadingIconContentColor
                        val color8 = if (unspecified == Color.Unspecified) defaults.disabledTrailingIconContentColor else unspecified
                        // The arguments follow the ChipColors order: container, label, leading
                        // icon, trailing icon, then the disabled forms of container, label,
                        // leading icon and trailing icon.
                        chipColors = androidx.compose.material3.ChipColors(color1, color2, color3, color4, color5, color6, color7, color8)
                        composer.endReplaceGroup()
                    }
                    // The chip uses the remembered click action, so its onClick instance is the
                    // same on every pass.
                    invokeComposable(composer) { SuggestionChip(onClick = onClick, label = chipLabel, colors = chipColors) }
                    val detailsShape = (composer.consume(LocalShapes) as Shapes).large
                    // Despite the name border, this holds CardColors whose container color is the
                    // theme's surfaceVariant.
                    val border = invokeComposableForResult(composer) { CardDefaults.cardColors(containerColor = (composer.consume(LocalColorScheme) as ColorScheme).surfaceVariant) }
                    // The details card spans the full width with the theme's large shape. Its body
                    // comes from SkillDetails(skill, 6), which is created again on each pass.
                    invokeComposable(composer) { Card(Modifier.fillMaxWidth(), shape = detailsShape, colors = border,
                            content = SkillDetails(skill, 6) as @Composable ColumnScope.() -> Unit) }
                }
                // This closes the group opened before the skill check, on both paths, and must
                // come before the final endNode.
                composer.endReplaceGroup()
                // The last endNode closes the hero card column that was opened at the top of this
                // branch.
                composer.endNode()
                return unit
            }
            // Variant 3 has the same structure as variant 0 but with its own messages and keys. An
            // empty list shows "No campaigns finished yet." without extra padding on the text, and
            // a non-empty one shows entries from ListContent(state, 5) spaced 6dp apart.
            3 -> {
                val padding = receiver as PaddingValues
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-383185962)
                    // Only the emptiness of the list is checked here. The list items are left for
                    // ListContent to read.
                    if ((state.value as List<*>).isEmpty()) {
                        val boxModifier = Modifier.fillMaxSize()
                                .padding(padding)
                        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val hash = composer.compoundKeyHash
                        val locals: CompositionLocalMap = composer.currentCompositionLocalMap
                        val materialized = composer.materialize(boxModifier)
                        val factory = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                        val setHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != hash) {
                            composer.updateRememberedValue(hash); composer.apply(hash, setHash)
                        }
                        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                        val bodyStyle: TextStyle = (composer.consume(LocalTypography) as Typography).bodyMedium
                        invokeComposable(composer) { Text(
"No campaigns finished yet.", color = (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant,
style = bodyStyle) }
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        // As in variant 0, the group closes empty on this path so both paths leave
                        // it balanced.
                        composer.endReplaceGroup()
                        val listModifier = Modifier.fillMaxSize()
                                .padding(padding).padding(16.dp)
                        // This list spaces its items 6dp apart, closer than the 8dp used in
                        // variant 0.
                        val spacing = Arrangement.spacedBy(6.dp)
                        composer.startReplaceGroup(-383168775)
                        val stateChanged = composer.changed(state)
                        var content = composer.rememberedValue()
                        if (stateChanged || content == empty) {
                            // The cached ListContent is rebuilt on a state change or on the first
                            // pass.
                            content = ListContent(state, 5)
                            composer.updateRememberedValue(content)
                        }
                        val listContent = content as LazyListScope.() -> Unit
                        composer.endReplaceGroup()
                        invokeComposable(composer) { LazyColumn(listModifier, verticalArrangement = spacing, content = listContent) }
                    }
                }
                return unit
            }
            // Variant 4 emits only a SemiBold label for a row scope. It reads "See Season Summary"
            // only when the session exists and isComplete is true, and "Continue" otherwise,
            // including when state.value is null.
            4 -> {
                val scope = receiver as RowScope
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The nullable cast accepts null, but a non-null value of any other type
                    // throws ClassCastException.
                    val session = state.value as SeasonState? // GameSession
                    invokeComposable(composer) { Text(
if (session != null && session.isComplete) "See Season Summary" else "Continue",
fontWeight = FontWeight.SemiBold) }
                }
                return unit
            }
            5 -> {
                val scope = receiver as RowScope
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Variant 5 shows the ironman mode string only when the session is not null
                    // and its challengeMode is GameMode.IRONMAN.
                    val session = state.value as SeasonState? // GameSession
                    invokeComposable(composer) { Text(
stringResource(if ((if (session != null) session.challengeMode else null) == GameMode.IRONMAN) R.string.session_mode_ironman else R.string.session_mode_standard,
                            ),
fontWeight = FontWeight.SemiBold,
) }
                }
                return unit
            }
            // Variant 6 shows a level header row with the level on the left and total XP on the
            // right, then a 6dp gap, a rounded progress bar, a 4dp gap and the XP left to the next
            // level.
            6 -> {
                val scope = receiver as ColumnScope
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // fillWidth is used both for the header row and as the base of the progress
                    // bar's modifier, so the two share the same width.
                    val fillWidth: Modifier = Modifier.fillMaxWidth()
                    // SpaceBetween pushes the level text to the start and the XP text to the end
                    // of the full-width row.
                    val rowPolicy = invokeComposableForResult(composer) { rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically) }
                    val hash = composer.compoundKeyHash
                    val locals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(fillWidth)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        composer.updateRememberedValue(hash); composer.apply(hash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val levelText = "Level " + (state.value as RunSummary).level
                    // The locals are held once and consumed for each text, so every text follows
                    // the same theme values.
                    val typography = LocalTypography
                    val titleStyle: TextStyle = (composer.consume(typography) as Typography).titleLarge
                    val bold = FontWeight.SemiBold
                    val colors = LocalColorScheme
                    invokeComposable(composer) { Text(
levelText, color = (composer.consume(colors) as ColorScheme).primary,
fontWeight = bold, style = titleStyle) }
                    val xpText = (state.value as RunSummary).xp.toString() + " XP"
                    val bodyStyle: TextStyle = (composer.consume(typography) as Typography).bodyMedium
                    invokeComposable(composer) { Text(
xpText, color = (composer.consume(colors) as ColorScheme).onSurfaceVariant,
style = bodyStyle) }
                    // Closing the row here makes the spacer, the bar and the remaining-XP text
                    // follow the row instead of sitting inside it.
                    composer.endNode()
                    // barHeight sets both the gap above the bar and the bar's own height, so 6f
                    // gives a 6dp gap and a 6dp bar.
                    val barHeight = 6f
                    invokeComposable(composer) { Spacer(modifier.height(barHeight.dp)) }
                    composer.startReplaceGroup(1624865385)
                    val stateChanged = composer.changed(state)
                    var remembered = composer.rememberedValue()
                    if (stateChanged || remembered == empty) {
                        // ValueProvider(state, 17) holds state and is rebuilt when
                        // composer.changed(state) is true or the slot holds Composer.Empty.
                        remembered = ValueProvider(state, 17)
                        composer.updateRememberedValue(remembered)
                    }
                    // The cached ValueProvider must implement () -> Float, or this cast throws on
                    // the pass that builds it.
                    val progress = remembered as () -> Float
                    composer.endReplaceGroup()
                    invokeComposable(composer) { LinearProgressIndicator(progress = progress,
                            modifier = fillWidth.height(barHeight.dp).clip(RoundedCornerShape(3.dp))) }
                    invokeComposable(composer) { Spacer(modifier.height(4.dp)) }
                    // xpToNextLevel is shown as it is stored, with no clamping, and followed by "
                    // XP to next level".
                    val remainingText = (state.value as RunSummary).xpToNextLevel.toString() + " XP to next level"
                    val smallStyle: TextStyle = (composer.consume(typography) as Typography).labelSmall
                    invokeComposable(composer) { Text(
remainingText, color = (composer.consume(colors) as ColorScheme).onSurfaceVariant,
style = smallStyle) }
                }
                return unit
            }
            // Variant 7 emits three fixed stat rows for days played, total attempts and best
            // score, with indices 0 to 2.
            7 -> {
                val scope = receiver as ColumnScope
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    invokeComposable(composer) { StatRows.statRow("Days played", (state.value as RunSummary).daysPlayed.toString(), 0) }
                    invokeComposable(composer) { StatRows.statRow("Total attempts", (state.value as RunSummary).totalAttempts.toString(), 1) }
                    invokeComposable(composer) { StatRows.statRow("Best score", (state.value as RunSummary).bestScore.toString(), 2) }
                }
                return unit
            }
            // Variant 8 emits three fixed stat rows for games played, campaigns won and best
            // capital, with indices 0 to 2.
            8 -> {
                val scope = receiver as ColumnScope
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    invokeComposable(composer) { StatRows.statRow("Games played", (state.value as RunSummary).gamesPlayed.toString(), 0) }
                    invokeComposable(composer) { StatRows.statRow("Campaigns won", (state.value as RunSummary).campaignsWon.toString(), 1) }
                    invokeComposable(composer) { StatRows.statRow("Best capital", (state.value as RunSummary).bestCapital.toString(), 2) }
                }
                return unit
            }
            // Variant 9 emits one row for each mode record, in list order. An empty modeRecords
            // list emits nothing after the skip check.
            9 -> {
                val scope = receiver as ColumnScope
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (state.value as RunSummary).modeRecords.forEachIndexed { index, record ->
                        val locale = Locale.ROOT
                        // Mode names are shown capitalized: first letter upper case, the rest lower case
                        val label = record.gameType.lowercase(locale).replaceFirstChar { it.uppercase(locale) }
                        // Losses are derived as played minus wins, not stored. A record with more
                        // wins than games played would show a negative loss count.
                        val played = record.played
                        val wins = record.wins
                        // For a record with gameType "BLITZ", 10 played and 6 wins, the row reads
                        // "Blitz" with "6W / 4L", and the loop index is passed as the row index.
                        invokeComposable(composer) { StatRows.statRow(label, wins.toString() + "W / " + (played - wins) + "L", index) }
                    }
                }
                return unit
            }
            // Variant 10 is handled entirely by roundStats, which returns Unit.
            10 -> return roundStats(receiver, rawComposer, rawChanged)
            // Variant 11 always shows the current win streak. It adds a most-picked player row
            // only when mostPickedPlayer is not null.
            11 -> {
                val scope = receiver as ColumnScope
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    invokeComposable(composer) { StatRows.statRow("Current win streak", (state.value as RunSummary).currentWinStreak.toString(), 0) }
                    val player = (state.value as RunSummary).mostPickedPlayer
                    if (player != null) {
                        // The pick count follows the name inside parentheses with a multiplication
                        // sign, so a player named Ada with 5 picks shows "Ada (5×)".
                        invokeComposable(composer) { StatRows.statRow("Most-picked player",
                                player.playerName + " (" + player.pickCount + "\u00d7)", 1) }
                    }
                }
                return unit
            }
            // Variant 12 is handled entirely by paddedList, which builds a padded LazyColumn with
            // no empty-state message.
            12 -> return paddedList(receiver, rawComposer, rawChanged)
            else -> {
                // The default branch handles 13 and above and any negative variant. An empty list
                // shows "No scores yet.", and a non-empty one shows entries from
                // ListContent(state, 29) spaced 6dp apart.
                val padding = receiver as PaddingValues
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // As in variants 0 and 3, this group is opened before the empty check and
                    // closed exactly once on each path.
                    composer.startReplaceGroup(-1469124141)
                    if ((state.value as List<*>).isEmpty()) {
                        val boxModifier = Modifier.fillMaxSize()
                                .padding(padding)
                        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val hash = composer.compoundKeyHash
                        val locals: CompositionLocalMap = composer.currentCompositionLocalMap
                        val materialized = composer.materialize(boxModifier)
                        val factory = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                        val setHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != hash) {
                            composer.updateRememberedValue(hash); composer.apply(hash, setHash)
                        }
                        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                        val bodyStyle: TextStyle = (composer.consume(LocalTypography) as Typography).bodyMedium
                        invokeComposable(composer) { Text(
"No scores yet.", color = (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant,
style = bodyStyle) }
                        // The node is closed before the group, mirroring the order in which they
                        // were opened.
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        // The group closes empty here, so both the message path and the list path
                        // leave it balanced.
                        composer.endReplaceGroup()
                        val listModifier = Modifier.fillMaxSize()
                                .padding(padding).padding(16.dp)
                        val spacing = Arrangement.spacedBy(6.dp)
                        composer.startReplaceGroup(-1469107895)
                        val stateChanged = composer.changed(state)
                        var content = composer.rememberedValue()
                        if (stateChanged || content == empty) {
                            // The cached ListContent is rebuilt when state changes or on the first
                            // pass.
                            content = ListContent(state, 29)
                            composer.updateRememberedValue(content)
                        }
                        val listContent = content as LazyListScope.() -> Unit
                        composer.endReplaceGroup()
                        invokeComposable(composer) { LazyColumn(listModifier, verticalArrangement = spacing, content = listContent) }
                    }
                }
                // The default branch returns Unit on the skip, message and list paths alike.
                return unit
            }
        }
    }
}
