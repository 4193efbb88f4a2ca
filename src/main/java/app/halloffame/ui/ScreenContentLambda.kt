/*
 * Draws one of several Jetpack Compose screen fragments by driving a raw Composer directly instead
 * of calling layout composables: a run card, a top-bar action button, a weekly mission card, the
 * game screen body, a message card with a button, an achievement card, an album card and cosmetics
 * sections. The caller invokes the object with a scope or PaddingValues, the Composer and the
 * change flags; kind picks the branch, and target and data are cast to whatever that branch needs,
 * so a mismatched pairing throws ClassCastException. Each branch first checks whether it may skip,
 * then opens layout nodes with startReusableNode and closes them with endNode, and caches
 * callbacks in the slot table between startReplaceGroup and endReplaceGroup. Nodes, groups and
 * remembered slots must be visited in the same order on every composition, because any reordering
 * changes which stored value each read returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.halloffame.ui

import achievement.AchievementItem

import app.model.Achievement
import app.model.CardFrameUnlock
import app.model.CoinsReward
import app.model.NoReward
import app.model.Rerolls
import app.model.ScoreAnimationUnlock
import app.model.SkinUnlock
import app.model.ThemeUnlock

import app.ui.ActionLambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.util.compose.invokeComposable
import app.util.compose.invokeComposableForResult
import android.view.HapticFeedbackConstants
import android.view.View

import com.brarebex.data.db.entity.AlbumEntity
import com.brarebex.data.db.entity.RunEntity

import app.court.ui.ButtonStyles
import app.court.ui.StatBadgeRenderer

import app.cosmetics.CollectionUiState
import app.cosmetics.CosmeticsViewModel
import app.cosmetics.SkinSelectCallback

import app.draft.ui.FinishedResult
import app.draft.ui.GameViewModel
import app.draft.ui.OnlineFinishedResult
import app.draft.ui.OnlineLobby
import app.draft.ui.Playing
import app.draft.ui.RoomUiState
import app.draft.ui.DraftLoading
import app.draft.ui.Loading
import app.draft.ui.RoundResult
// SelectionHandler(vm, 0) = GameViewModel::startSolo (SquadsScreen's Function5 onStart)
import app.draft.ui.ViewModelAction

import app.quiz.ui.AppHelpers


import java.text.DateFormat
import java.util.Date

import app.missions.MissionClickLambda
import app.missions.MissionProgress

import app.online.OnlineLobbyScreen


import items.ItemSection

import topbar.TopBarIcons
import com.brarebex.R

/**
 * Composable content for several screens; [kind] selects which content is emitted,
 * [target] and [data] carry the values that content needs.
 */
class ScreenContentLambda(
    val target: Any?,
    val kind: Int,
    val data: Any?,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Builds the kind 4 message card: target becomes the button's click callback and data the
     * message text, where null later falls back to the hall_of_fame_empty string resource.
     */
    constructor(data: String?, target: () -> Unit) : this(target, 4, data)

    /**
     * p1 is the receiver scope or PaddingValues, p2 the Composer and p3 the change-flag bits; each
     * branch ends with a return, or with a throw for an unknown room state, and any kind outside 0
     * to 6 lands in the cosmetics branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            // Perfect run card
            0 -> run {
                val padding = p1 as ColumnScope
                val composer = p2 as Composer
                // Only when bit 0x1 of p3 is clear and bit 0x10 is set is composer.skipping consulted.
                // If it is true, composer.skipToGroupEnd() is called and the card is not emitted. With p3 =
                // 0x10 the check runs; with p3 = 0x11 or 0 the card is always emitted. The same
                // test opens kinds 1, 2, 4, 5 and 6.
                if (((p3 as Number).toInt() and 0x11) == 0x10) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd();
                        return
                    }
                }
                // The outer column gets 12dp of padding, and its measure policy stacks children
                // from the top and aligns them to the start edge.
                val modifierCompanion = Modifier
                val modifier = modifierCompanion.padding(12.dp)
                val columnMeasurePolicy = invokeComposableForResult(composer) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                // The key hash, the current composition locals and the materialized modifier are
                // gathered before startReusableNode and written into the node by the Updater calls
                // that follow; the same pattern repeats for every node in this class.
                val i = composer.compoundKeyHash
                val composition = composer.currentCompositionLocalMap
                val modifierComposed = composer.materialize(modifier)
                val function0 = ComposeUiNode.Constructor
                // Each composer.startReusableNode() opened here is matched by one later composer.endNode(). This
                // card opens three (column, outer row, inner row) and closes them at 158, 163 and
                // 182. Adding or removing one side unbalances every later call.
                composer.startReusableNode()
                // On first composition inserting is true and a fresh ComposeUiNode is built from
                // ComposeUiNode.Constructor; on recomposition useNode takes the node already
                // sitting at this position.
                if (composer.inserting) {
                    composer.createNode(function0)
                } else {
                    composer.useNode()
                }
                val setter1 = ComposeUiNode.SetMeasurePolicy
                // Updater.set pushes the measure policy, the resolved locals and, after the key
                // hash, the modifier into the node; a write whose value equals the one last
                // recorded is not applied again.
                Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, setter1)
                val setter2 = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(composition, setter2)
                val function02 = ComposeUiNode.SetCompositeKeyHash
                // The compound key hash is kept in a slot of its own and is stored and applied to
                // the node only when inserting or when it differs from the stored one, the same
                // rule Updater.set follows.
                if (composer.inserting || composer.rememberedValue() != i) {
                    composer.updateRememberedValue(i); composer.apply(i, function02)
                }
                val setter3 = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(modifierComposed, setter3)
                // The outer row spans the full width with SpaceBetween, so its first child, the
                // title row, sits at the start edge and its second child, the data text, at the
                // end edge.
                val fillModifier = Modifier.fillMaxWidth()
                val centerAlign = Arrangement.SpaceBetween
                val centerAlign2 = Alignment.CenterVertically
                val rowMeasurePolicy = invokeComposableForResult(composer) { rowMeasurePolicy(centerAlign, centerAlign2) }
                val i2 = composer.compoundKeyHash
                val position2 = composer.currentCompositionLocalMap
                val fillWidthFraction = composer.materialize(fillModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(function0)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowMeasurePolicy, setter1)
                Updater<ComposeUiNode>(composer).set(position2, setter2)
                if (composer.inserting || composer.rememberedValue() != i2) {
                    composer.updateRememberedValue(i2); composer.apply(i2, function02)
                }
                Updater<ComposeUiNode>(composer).set(fillWidthFraction, setter3)
                // The inner row packs the title, a spacer and the badge from the start edge, all
                // centered vertically.
                val centerAlign3 = Arrangement.Start
                val centerAlign4 = Alignment.CenterVertically
                val rowMeasurePolicy2 = invokeComposableForResult(composer) { rowMeasurePolicy(centerAlign3, centerAlign4) }
                val i3 = composer.compoundKeyHash
                val p0 = composer.currentCompositionLocalMap
                val p10 = composer.materialize(modifierCompanion)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(function0)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowMeasurePolicy2, setter1)
                Updater<ComposeUiNode>(composer).set(p0, setter2)
                if (composer.inserting || composer.rememberedValue() != i3) {
                    composer.updateRememberedValue(i3); composer.apply(i3, function02)
                }
                Updater<ComposeUiNode>(composer).set(p10, setter3)
                val typography = LocalTypography
                // composer.consume reads the current value of a composition local, the value
                // LocalTypography.current gives inside a composable; the title then uses
                // titleMedium in SemiBold with the primary color.
                val appTypography = composer.consume(typography) as Typography
                val titleLarge = appTypography.titleMedium
                val bold = FontWeight.SemiBold
                val colorScheme = LocalColorScheme
                val appColors = composer.consume(colorScheme) as ColorScheme
                val p5 = appColors.primary
                invokeComposable(composer) { Text("Perfect Run", color = p5, fontWeight = bold, style = titleLarge) }
                // The single value 4f is reused as a dp size for the horizontal gap before the
                // badge and for the vertical gap under the header, so changing it moves both by
                // the same amount.
                val fillMaxWidth = 4f
                invokeComposable(composer) { Spacer(modifierCompanion.width(fillMaxWidth.dp)) }
                val appColors2 = composer.consume(colorScheme) as ColorScheme
                val p = appColors2.primary
                // The badge is drawn at size 16 in the primary color, after the title and spacer
                // inside the inner row.
                invokeComposable(composer) { StatBadgeRenderer.drawBadgeGlyph21(16f, p) } // instance.render in the minified build; glyph not evident
                // Closes the inner row; the next Text becomes the outer row's second child and is
                // pushed to the end edge.
                composer.endNode()
                // data must be a String for this card; it is shown in bodySmall.
                val string2 = this.data as String
                val appTypography2 = composer.consume(typography) as Typography
                val bodyMedium = appTypography2.bodySmall
                invokeComposable(composer) { Text(string2, style = bodyMedium) }
                // Closes the outer row, so the spacer and the two text lines below become direct
                // children of the column.
                composer.endNode()
                invokeComposable(composer) { Spacer(modifierCompanion.height(fillMaxWidth.dp)) }
                // target must be a RunEntity; its formation, style and tournament name are joined
                // with middle dots, so a formation printing as 4-3-3, a style of Press and a
                // tournament named Cup give "4-3-3 · Press · Cup".
                val runEntity = this.target as RunEntity
                val formation = runEntity.formation
                val tournament = runEntity.tournament
                val name = tournament.name
                invokeComposable(composer) { Text("$formation · ${runEntity.style} · $name", style = ((composer.consume(typography) as Typography).bodySmall)) }
                val totalScored = runEntity.totalScored
                val totalConceded = runEntity.totalConceded
                // The score line is the two totals joined by a hyphen; 3 scored and 1 conceded
                // produce "3-1".
                val sb = java.lang.StringBuilder()
                sb.append(totalScored)
                sb.append('-')
                sb.append(totalConceded)
                val scoreStr = sb.toString()
                val appTypography3 = composer.consume(typography) as Typography
                val bodySmall = appTypography3.labelSmall
                val appColors3 = composer.consume(colorScheme) as ColorScheme
                val p2 = appColors3.onSurfaceVariant
                invokeComposable(composer) { Text(scoreStr, color = p2, style = bodySmall) }
                // Closes the column opened at the start of this card, balancing the first
                // startReusableNode of the three.
                composer.endNode()
                return
            }
            // Top app bar action button
            1 -> run {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 0x10) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd();
                        return
                    }
                }
                // composer.startReplaceGroup(key) opens a group that composer.endReplaceGroup() at 211 closes. Every W in
                // this class is paired with one q(false) on each path, including the throwing
                // branch at 475.
                composer.startReplaceGroup(76430114)
                // target must be a View, used only for haptic feedback, and data the callback that
                // runs after it.
                val target2 = target as View

                val viewChanged = composer.changedInstance(target2)
                val callback = data as () -> Unit
                // The non-short-circuit or makes composer.changed(callback) run even when the view
                // already changed, so both comparison slots are read on every pass and the slot
                // reads that follow stay in step.
                val isChanged = viewChanged or composer.changed(callback)
                // rememberedValue returns Composer.Empty on the first pass, which forces a new
                // click lambda to be built and stored.
                val existing = composer.rememberedValue()
                val onClick =
                    (if (isChanged || existing === Composer.Empty) {
                        // The click lambda fires a VIRTUAL_KEY haptic on the view before calling
                        // the callback, and is rebuilt only when the view instance or the callback
                        // changes.
                        val newLambda = { target2.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY); callback() } // ActionLambda(view, callback, 1): haptic, then the callback
                        composer.updateRememberedValue(newLambda)
                        newLambda
                    } else {
                        existing
                    }) as () -> Unit

                composer.endReplaceGroup()
                // The remembered lambda becomes the TextButton's onClick and
                // TopBarIcons.actionIcon its content; the button goes straight into the caller's
                // row, with no node of its own opened here.
                invokeComposable(composer) { TextButton(onClick = onClick, content = TopBarIcons.actionIcon) }
                return
            }
            // Weekly mission card
            2 -> run {
                val padding = p1 as ColumnScope
                val composer = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 0x10) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd();
                        return
                    }
                }
                // The full-width modifier is the base of the padded column and is also used,
                // without the padding, as the progress bar's width.
                val fillMaxWidth = Modifier.fillMaxWidth()
                val paddingModifier = fillMaxWidth.padding(12.dp)
                // spacedBy(4.dp) leaves 4dp between each pair of column children: title, bar,
                // count text and reward text.
                val centerAlign = Arrangement.spacedBy(4.dp)
                val centerAlign2 = Alignment.Start
                val columnMeasurePolicy = invokeComposableForResult(composer) { columnMeasurePolicy(centerAlign, centerAlign2) }
                val i = composer.compoundKeyHash
                val composition = composer.currentCompositionLocalMap
                val padding2 = composer.materialize(paddingModifier)
                val function0 = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(function0)
                } else {
                    composer.useNode()
                }
                val setter1 = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, setter1)
                val setter2 = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(composition, setter2)
                val function02 = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != i) {
                    composer.updateRememberedValue(i); composer.apply(i, function02)
                }
                val setter3 = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(padding2, setter3)
                // target must be a MissionProgress; its mission supplies the title, the goal and
                // the reward fields read below.
                val missionProgress = this.target as MissionProgress
                val weeklyMissionEntity = missionProgress.mission
                val title = weeklyMissionEntity.title
                val appButtonTypography = (composer.consume(LocalTypography) as Typography)
                val titleMedium = appButtonTypography.titleMedium
                invokeComposable(composer) { Text(title, style = titleMedium) }
                composer.startReplaceGroup(-1477861980)
                // data must be a State; the progress lambda built from it is cached in the slot
                // table and rebuilt only when composer.changed reports a different State object.
                val c0 = data as State<*>

                val stateChanged = composer.changed(c0)
                val prevCompanion = composer.rememberedValue()
                val onClickC0 =
                    (if (stateChanged || prevCompanion === Composer.Empty) {
                        val newC0Wrapper = MissionClickLambda(c0, 0)
                        composer.updateRememberedValue(newC0Wrapper)
                        newC0Wrapper
                    } else {
                        prevCompanion
                    }) as () -> Float

                composer.endReplaceGroup()
                val completed = missionProgress.completed
                // The two colour branches open replace groups with different keys, so completed
                // and not completed count as different groups to the composer; the single
                // endReplaceGroup after the if closes whichever one was opened.
                val n: Color = if (completed) {
                    composer.startReplaceGroup(-1477856928)
                    val appButtonColors = (composer.consume(LocalColorScheme) as ColorScheme)
                    appButtonColors.tertiary
                } else {
                    composer.startReplaceGroup(-1477855649)
                    val appButtonColors2 = (composer.consume(LocalColorScheme) as ColorScheme)
                    appButtonColors2.primary
                }
                composer.endReplaceGroup()
                // The bar receives the cached lambda as its progress source, the full-width
                // modifier as its width and the colour chosen above.
                invokeComposable(composer) { LinearProgressIndicator(progress = onClickC0, modifier = fillMaxWidth, color = n) }
                val current = missionProgress.current
                val target2 = weeklyMissionEntity.target
                // The count line is current, " / ", target and the suffix; 3 of 5 unfinished shows
                // "3 / 5", while 5 of 5 completed shows "5 / 5 — complete!".
                val suffix = if (completed) " — complete!" else ""

                val text = java.lang.StringBuilder().append(current).append(" / ").append(target2).append(suffix).toString()

                val appButtonTypography2 = (composer.consume(LocalTypography) as Typography)
                val bodyMedium = appButtonTypography2.bodyMedium
                val textColor: Color
                // Completed missions use tertiary for the count text as well as the bar; otherwise
                // the text uses onSurface while the bar uses primary.
                if (completed) {
                    composer.startReplaceGroup(-1477845152)
                    val appButtonColors3 = (composer.consume(LocalColorScheme) as ColorScheme)
                    textColor = appButtonColors3.tertiary
                } else {
                    composer.startReplaceGroup(-1477843871)
                    val appButtonColors4 = (composer.consume(LocalColorScheme) as ColorScheme)
                    textColor = appButtonColors4.onSurface
                }
                composer.endReplaceGroup()
                invokeComposable(composer) { Text(text, color = textColor, style = bodyMedium) }

                // The reward type is matched by enum ordinal, so ordinals 0, 1 and 2 map to coins,
                // skin and XP wording and any further constant throws
                // NoWhenBranchMatchedException; ordinal 0 with a rewardValue of 50 ends up as
                // "Reward: 50 coins".
                val rewardDisplay = when (weeklyMissionEntity.rewardType.ordinal) {
                    0 -> "${weeklyMissionEntity.rewardValue} coins"
                    1 -> "Skin: ${weeklyMissionEntity.rewardValue}"
                    2 -> "${weeklyMissionEntity.rewardValue} XP"
                    else -> throw NoWhenBranchMatchedException()
                }

                val text2 = "Reward: $rewardDisplay"
                val appButtonTypography3 = (composer.consume(LocalTypography) as Typography)
                // The reward line uses labelSmall in onSurfaceVariant, the smallest and most muted
                // text in the card.
                val bodySmall = appButtonTypography3.labelSmall
                val appButtonColors5 = (composer.consume(LocalColorScheme) as ColorScheme)
                val p = appButtonColors5.onSurfaceVariant
                invokeComposable(composer) { Text(text2, color = p, style = bodySmall) }
                // Closes the mission card's only node, the column.
                composer.endNode()
                return
            }
            // Game screen body, chosen by the room state
            3 -> run {
                // p1 is the PaddingValues from the enclosing layout, and p3 must be a boxed Int
                // here because it is cast with as Int rather than through Number.
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // If bits 0x6 of p3 are both clear, composer.changed(padding) fills them: 4 when it
                // returns true, 2 otherwise. With p3 = 0x10 this gives 0x14 or 0x12. Only 0x12
                // passes the next test, so a true result from g always forces the body to be
                // emitted.
                if ((changed and 0x6) == 0) {
                    val changed2 = composer.changed(padding);
                    changed = changed or (if (changed2) 4 else 2)
                }
                // 0x13 keeps bits 0x10, 0x2 and 0x1. Only the pattern 0x12 (0x10 set, 0x2 set, 0x1
                // clear) may reach composer.skipToGroupEnd().
                if ((changed and 0x13) == 0x12) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd();
                        return
                    }
                }
                // The incoming padding is applied first and the extra 16dp inside it, so content
                // clears the enclosing insets and then keeps its own margin.
                val modifier =
                    Modifier.fillMaxSize().padding(padding).padding(16.dp)
                val centerAlign = Arrangement.spacedBy(12.dp)
                val centerAlign2 = Alignment.Start
                val columnMeasurePolicy = invokeComposableForResult(composer) { columnMeasurePolicy(centerAlign, centerAlign2) }
                val i = composer.compoundKeyHash
                val composition = composer.currentCompositionLocalMap
                val modifierComposed = composer.materialize(modifier)
                val function0 = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(function0)
                } else {
                    composer.useNode()
                }
                val setter1 = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, setter1)
                val setter2 = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(composition, setter2)
                val function02 = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != i) {
                    composer.updateRememberedValue(i); composer.apply(i, function02)
                }
                val setter3 = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(modifierComposed, setter3)
                // data must be a MutableState holding a RoomUiState and target a GameViewModel;
                // reading value during composition means a new state recomposes this body.
                val state = data as MutableState<*>
                val value = state.value
                val roomUiState = value as RoomUiState
                val gameViewModel = target as GameViewModel
                // The state is tested in a fixed order, and each outcome is wrapped in a replace
                // group with its own key, so moving from one screen to another swaps the whole
                // group instead of reusing the previous screen's slots.
                if (roomUiState is Loading) { // setup: no game yet
                    composer.startReplaceGroup(245721197)
                    // highScoreState is collected with collectAsState, and its value is converted
                    // through Number to the Int count given to the setup screen.
                    val targetRoute = gameViewModel.highScoreState
                    val statsState =
                        invokeComposableForResult(composer) { targetRoute.collectAsState() }
                    val fiveTCount = (statsState.value as Number).toInt()
                    composer.startReplaceGroup(-1238993997)
                    // Each callback gets its own small group and is cached against the view model
                    // instance; a different GameViewModel rebuilds it, otherwise the stored
                    // function is reused so SquadsScreen receives the same instance on each pass.
                    val i2 = composer.changedInstance(gameViewModel)
                    val composition2 = composer.rememberedValue()
                    val r3 = (if (i2 || composition2 === Composer.Empty) {
                        // startSolo is taken as a five-argument function reference: an Int, a
                        // PlayerTier, a nullable League and two nullable Ints.
                        val callback: (Int, app.model.PlayerTier, app.model.League?, Int?, Int?) -> Unit = gameViewModel::startSolo
                        composer.updateRememberedValue(callback)
                        callback
                    } else {
                        composition2
                    }) as (Int, app.model.PlayerTier, app.model.League?, Int?, Int?) -> Unit

                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1238989030)
                    val i3 = composer.changedInstance(gameViewModel)
                    val composition3 = composer.rememberedValue()
                    val r4 = (if (i3 || composition3 === Composer.Empty) {
                        // The second callback is built from the view model and the number 4, and
                        // is cached under the same rule as the first.
                        val newLambda = ViewModelAction(gameViewModel, 4)
                        composer.updateRememberedValue(newLambda)
                        newLambda
                    } else {
                        composition3
                    }) as () -> Unit
                    composer.endReplaceGroup()
                    invokeComposable(composer) { AppHelpers.SquadsScreen(fiveTCount, r3, r4) } // setupScreen in the minified build
                    composer.endReplaceGroup()
                } else {
                    if (roomUiState is OnlineLobby) {
                        composer.startReplaceGroup(246171100)
                        // The lobby value carried by the OnlineLobby state is passed to the lobby
                        // screen unchanged.
                        val onlineLobbyRoom = roomUiState.lobby
                        composer.startReplaceGroup(-1238982481)
                        // The four lobby callbacks are cached one after another, each in its own
                        // group keyed on the view model instance, in the order createRoom,
                        // retryConnection, joinRoom, quickMatch.
                        val i4 = composer.changedInstance(gameViewModel)
                        val composition4 = composer.rememberedValue()
                        val r8 = (if (i4 || composition4 === Composer.Empty) {
                            val ref = gameViewModel::createRoom
                            composer.updateRememberedValue(ref)
                            ref
                        } else {
                            composition4
                        }) as () -> Unit

                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-1238980780)
                        val i5 = composer.changedInstance(gameViewModel)
                        val composition5 = composer.rememberedValue()
                        val r12 = (if (i5 || composition5 === Composer.Empty) {
                            val ref2 = gameViewModel::retryConnection
                            composer.updateRememberedValue(ref2)
                            ref2
                        } else {
                            composition5
                        }) as () -> Unit

                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-1238978963)
                        val i6 = composer.changedInstance(gameViewModel)
                        val composition6 = composer.rememberedValue()
                        val r16 = (if (i6 || composition6 === Composer.Empty) {
                            val ref3 = gameViewModel::joinRoom
                            composer.updateRememberedValue(ref3)
                            ref3
                        } else {
                            composition6
                        }) as (String) -> Unit

                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-1238977169)
                        val i7 = composer.changedInstance(gameViewModel)
                        val composition7 = composer.rememberedValue()
                        val r20 = (if (i7 || composition7 === Composer.Empty) {
                            val ref4 = gameViewModel::quickMatch
                            composer.updateRememberedValue(ref4)
                            ref4
                        } else {
                            composition7
                        }) as () -> Unit

                        composer.endReplaceGroup()
                        // The lobby screen receives them in a different order than they were
                        // cached: create, join, quick match, then retry, followed by the literal
                        // "quiz"; keep this order in step with the screen's parameters when
                        // editing either side.
                        invokeComposable(composer) { OnlineLobbyScreen(onlineLobbyRoom, r8, r16, r20, r12, "quiz") } // OnlineComposables.lobbyScreen in the minified build
                        composer.endReplaceGroup()
                    } else {
                        if (roomUiState is DraftLoading) { // squads loading
                            composer.startReplaceGroup(-1238973355)
                            // While squads are loading, only a circular spinner is shown inside
                            // the column.
                            invokeComposable(composer) { CircularProgressIndicator() }
                            composer.endReplaceGroup()
                        } else {
                            if (roomUiState is Playing) {
                                composer.startReplaceGroup(-1238971178)
                                // RoundScreen is an extension on ColumnScope, so it is called with
                                // ColumnScopeInstance as receiver inside the AppHelpers scope.
                                invokeComposable(composer) { with(AppHelpers) { ColumnScopeInstance.RoundScreen(roomUiState, gameViewModel) } } // playingScreen
                                composer.endReplaceGroup()
                            } else {
                                if (roomUiState is RoundResult) {
                                    composer.startReplaceGroup(-1238968838)
                                    // Round results, finished games and online finished games each
                                    // pass the state and the view model to their own AppHelpers
                                    // screen.
                                    invokeComposable(composer) { AppHelpers.SummaryCard(roomUiState, gameViewModel) } // roundResultScreen
                                    composer.endReplaceGroup()
                                } else {
                                    if (roomUiState is FinishedResult) {
                                        composer.startReplaceGroup(-1238966473)
                                        invokeComposable(composer) { AppHelpers.FinalScoreScreen(roomUiState, gameViewModel) } // finishedScreen
                                        composer.endReplaceGroup()
                                    } else {
                                        if (roomUiState is OnlineFinishedResult) {
                                            composer.startReplaceGroup(-1238964003)
                                            invokeComposable(composer) { AppHelpers.ScoreResult(roomUiState, gameViewModel) } // onlineFinishedScreen
                                            composer.endReplaceGroup()
                                        } else {
                                            // A state that matches none of the cases opens and
                                            // closes an empty group and then throws
                                            // NoWhenBranchMatchedException, so a new RoomUiState
                                            // subtype needs its own branch here.
                                            composer.startReplaceGroup(-1239000631)
                                            composer.endReplaceGroup()
                                            throw NoWhenBranchMatchedException()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Closes the game body column after whichever screen was emitted.
                composer.endNode()
                return
            }
            // Message card with an action button
            4 -> run {
                val padding = p1 as ColumnScope
                val composer = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 0x10) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd();
                        return
                    }
                }
                val modifierCompanion = Modifier
                // 24dp of padding surrounds a column that centers its title, message and button
                // horizontally.
                val modifier = modifierCompanion.padding(24.dp)
                val centerAlign = Arrangement.Top
                val centerAlign2 = Alignment.CenterHorizontally
                val columnMeasurePolicy = invokeComposableForResult(composer) { columnMeasurePolicy(centerAlign, centerAlign2) }
                val i = composer.compoundKeyHash
                val composition = composer.currentCompositionLocalMap
                val padding2 = composer.materialize(modifier)
                val function0 = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(function0)
                } else {
                    composer.useNode()
                }
                val setter1 = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, setter1)
                val setter2 = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(composition, setter2)
                val function02 = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != i) {
                    composer.updateRememberedValue(i); composer.apply(i, function02)
                }
                val setter3 = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(padding2, setter3)
                // The title always comes from the hall_of_fame_title string resource, whatever
                // data holds.
                val string = invokeComposableForResult(composer) { stringResource(R.string.hall_of_fame_title) }
                val appTypography = composer.consume(LocalTypography) as Typography
                val headlineSmall = appTypography.titleMedium
                invokeComposable(composer) { Text(string, style = headlineSmall) }
                invokeComposable(composer) { Spacer(modifierCompanion.height(8.dp)) }
                // stringResource is called only when data is null, so the group keeps that call
                // and its slots inside a range of their own and the two cases do not shift the
                // slots that follow.
                composer.startReplaceGroup(-1741865912)
                val string2 = data as String?

                val text: String
                // A null message falls back to the hall_of_fame_empty string resource; any
                // non-null string, an empty one included, is shown as given.
                if (string2 == null) {
                    val string3 = invokeComposableForResult(composer) { stringResource(R.string.hall_of_fame_empty) }
                    text = string3
                } else {
                    text = string2
                }

                composer.endReplaceGroup()
                val appTypography2 = composer.consume(LocalTypography) as Typography
                val bodyMedium = appTypography2.bodyMedium
                val colorScheme = LocalColorScheme
                val appColors = composer.consume(colorScheme) as ColorScheme
                val p4 = appColors.onSurfaceVariant
                // Centered alignment keeps wrapped message lines centered under the title.
                val textOverflow = TextAlign.Center
                invokeComposable(composer) { Text(text, color = p4, textAlign = textOverflow, style = bodyMedium) }
                invokeComposable(composer) { Spacer(modifierCompanion.height(16.dp)) }
                // ButtonStyles.SECONDARY_STYLE is cast to a RowScope composable and used as the
                // button's content.
                val button = ButtonStyles.SECONDARY_STYLE // buttonContent
                // target must be a () -> Unit here; the secondary constructor puts the click
                // callback there.
                invokeComposable(composer) { Button(onClick = target as () -> Unit, content = button as @Composable RowScope.() -> Unit) }
                // Closes the message card's column.
                composer.endNode()
                return
            }
            // Achievement card
            5 -> run {
                val padding = p1 as ColumnScope
                val composer = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 0x10) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd();
                        return
                    }
                }
                val modifierCompanion = Modifier
                val modifier = modifierCompanion.padding(12.dp)
                // The column leaves 4dp between the header row, description, reward line and
                // optional progress bar.
                val centerAlign = Arrangement.spacedBy(4.dp)
                val centerAlign2 = Alignment.Start
                val columnMeasurePolicy = invokeComposableForResult(composer) { columnMeasurePolicy(centerAlign, centerAlign2) }
                val i = composer.compoundKeyHash
                val composition = composer.currentCompositionLocalMap
                val padding2 = composer.materialize(modifier)
                val function0 = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(function0)
                } else {
                    composer.useNode()
                }
                val setter1 = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, setter1)
                val setter2 = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(composition, setter2)
                val function02 = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != i) {
                    composer.updateRememberedValue(i); composer.apply(i, function02)
                }
                val setter3 = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(padding2, setter3)
                // fillModifier widens the header row and is reused later as the progress bar's
                // width.
                val fillModifier = Modifier.fillMaxWidth()
                // The header row's SpaceBetween puts the icon-and-title row at the start and the
                // unlock date at the end.
                val centerAlign3 = Arrangement.SpaceBetween
                val centerAlign4 = Alignment.CenterVertically
                val rowMeasurePolicy = invokeComposableForResult(composer) { rowMeasurePolicy(centerAlign3, centerAlign4) }
                val i2 = composer.compoundKeyHash
                val position = composer.currentCompositionLocalMap
                val fillWidthFraction = composer.materialize(fillModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(function0)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowMeasurePolicy, setter1)
                Updater<ComposeUiNode>(composer).set(position, setter2)
                if (composer.inserting || composer.rememberedValue() != i2) {
                    composer.updateRememberedValue(i2); composer.apply(i2, function02)
                }
                Updater<ComposeUiNode>(composer).set(fillWidthFraction, setter3)
                // The inner row leaves 8dp between the icon text and the title.
                val centerAlign5 = Arrangement.spacedBy(8.dp)
                val centerAlign6 = Alignment.CenterVertically
                val rowMeasurePolicy2 = invokeComposableForResult(composer) { rowMeasurePolicy(centerAlign5, centerAlign6) }
                val i3 = composer.compoundKeyHash
                // From here p3 names the inner row's composition local map, shadowing the flags
                // parameter, which was needed only for the skip check above.
                val p3 = composer.currentCompositionLocalMap
                val p10 = composer.materialize(modifierCompanion)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(function0)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowMeasurePolicy2, setter1)
                Updater<ComposeUiNode>(composer).set(p3, setter2)
                if (composer.inserting || composer.rememberedValue() != i3) {
                    composer.updateRememberedValue(i3); composer.apply(i3, function02)
                }
                Updater<ComposeUiNode>(composer).set(p10, setter3)
                // data must be an AchievementItem; its unlocked flag picks one of two icon
                // strings, and its unlockedAt and progress drive the date and bar below.
                val item = data as AchievementItem
                val iconString = if (item.unlocked) "\uD83C\uDFC6" else "\uD83D\uDD12"
                val appButtonTypography = (composer.consume(LocalTypography) as Typography)
                val titleMedium = appButtonTypography.titleMedium
                invokeComposable(composer) { Text(iconString, style = titleMedium) }
                // target must be an Achievement, which supplies the title, description and reward.
                val achievement = target as Achievement
                val title = achievement.title
                val bold = FontWeight.SemiBold
                val appButtonTypography2 = (composer.consume(LocalTypography) as Typography)
                val p22 = appButtonTypography2.bodyLarge
                invokeComposable(composer) { Text(title, fontWeight = bold, style = p22) }
                // Closes the inner row; the date Text that may follow becomes the header row's
                // second child.
                composer.endNode()
                // The group keeps the optional date's slots together, so an achievement gaining an
                // unlock time does not shift the slots after it.
                composer.startReplaceGroup(-1825790174)
                val c0 = item.unlockedAt
                if (c0 != null) {
                    // unlockedAt is passed to java.util.Date as milliseconds since the epoch and
                    // formatted in the default locale's SHORT date style.
                    val shortDate = DateFormat.getDateInstance(DateFormat.SHORT).format(Date(c0))
                    val appButtonTypography3 = (composer.consume(LocalTypography) as Typography)
                    val bodySmall = appButtonTypography3.labelSmall
                    val appButtonColors = (composer.consume(LocalColorScheme) as ColorScheme)
                    val p4 = appButtonColors.onSurfaceVariant
                    invokeComposable(composer) { Text(shortDate, color = p4, style = bodySmall) }
                }
                composer.endReplaceGroup()
                // Closes the header row; the description, reward and progress follow as column
                // children.
                composer.endNode()
                val achievementDescription = achievement.description
                val appButtonTypography4 = (composer.consume(LocalTypography) as Typography)
                val bodyMedium = appButtonTypography4.bodySmall
                val appButtonColors2 = (composer.consume(LocalColorScheme) as ColorScheme)
                val p5 = appButtonColors2.onSurfaceVariant
                invokeComposable(composer) { Text(achievementDescription, color = p5, style = bodyMedium) }
                val r7 = achievement.reward
                // Each reward subtype maps to one line of text, NoReward is matched by equality
                // and yields null, and an unlisted reward type throws
                // NoWhenBranchMatchedException; a CoinsReward with amount 100 gives "Reward: 100
                // coins".
                val rewardStr = when {
                    r7 is CoinsReward -> "Reward: ${r7.amount} coins"
                    r7 is Rerolls -> "Reward: +${r7.amount} reroll(s)"
                    r7 is SkinUnlock -> "Reward: court skin"
                    r7 is CardFrameUnlock -> "Reward: card frame"
                    r7 is ScoreAnimationUnlock -> "Reward: score animation"
                    r7 is ThemeUnlock -> "Reward: theme"
                    r7 == NoReward -> null
                    else -> throw NoWhenBranchMatchedException()
                }
                composer.startReplaceGroup(1849194489)

                // Null reward text, which comes from NoReward, emits nothing inside the group.
                if (rewardStr != null) {
                    val appButtonTypography5 = (composer.consume(LocalTypography) as Typography)
                    val bodySmall2 = appButtonTypography5.labelSmall
                    val appButtonColors3 = (composer.consume(LocalColorScheme) as ColorScheme)
                    val p6 = appButtonColors3.primary
                    invokeComposable(composer) { Text(rewardStr, color = p6, style = bodySmall2) }
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1849199229)
                // The bar appears only for locked achievements with some progress: progress 0.0 or
                // an unlocked item hides it, while a locked item at 0.4 shows it.
                if (!item.unlocked && item.progress > 0.0) {
                    composer.startReplaceGroup(1849202768)

                    val isChanged2 = composer.changed(item)
                    val composition10 = composer.rememberedValue()
                    val onClickReward =
                        (if (isChanged2 || composition10 === Composer.Empty) {
                            // The lambda handed to the bar is cached against item and rebuilt only
                            // when composer.changed(item) reports a change.
                            val rewardLambda = ActionLambda(item, 1)
                            composer.updateRememberedValue(rewardLambda)
                            rewardLambda
                        } else {
                            composition10
                        }) as () -> Float

                    composer.endReplaceGroup()
                    // The bar takes its progress from the cached lambda and its width from the
                    // header row's full-width modifier.
                    invokeComposable(composer) { LinearProgressIndicator(progress = onClickReward, modifier = fillModifier) }
                }
                composer.endReplaceGroup()
                // Closes the achievement card's column.
                composer.endNode()
                return
            }
            6 -> {
                // Kind 6 delegates to renderAlbumCard with the same three arguments; the skip
                // check happens inside that method.
                renderAlbumCard(p1, p2, p3)
                return
            }
            // Cosmetics collection sections
            else -> run {
                // Every kind other than 0 to 6, negative values included, lands here, and p3 must
                // be a boxed Int as in kind 3.
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 0x6) == 0) {
                    val changed2 = composer.changed(padding);
                    changed = changed or (if (changed2) 4 else 2)
                }
                if ((changed and 0x13) == 0x12) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd();
                        return
                    }
                }
                // The enclosing padding comes first and then 16dp; children are spaced 16dp apart.
                val modifier = Modifier.fillMaxSize().padding(padding)
                val modifier2 = modifier.padding(16.dp)
                val centerAlign = Arrangement.spacedBy(16.dp)
                val centerAlign2 = Alignment.Start
                val columnMeasurePolicy = invokeComposableForResult(composer) { columnMeasurePolicy(centerAlign, centerAlign2) }
                val i = composer.compoundKeyHash
                val composition = composer.currentCompositionLocalMap
                val modifierComposed = composer.materialize(modifier2)
                val function0 = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(function0)
                } else {
                    composer.useNode()
                }
                val setter1 = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, setter1)
                val setter2 = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(composition, setter2)
                val function02 = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != i) {
                    composer.updateRememberedValue(i); composer.apply(i, function02)
                }
                val setter3 = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(modifierComposed, setter3)
                // data must be a MutableState holding a CollectionUiState and target a
                // CosmeticsViewModel; the state value is read and cast again before each of the
                // four sections.
                val state = data as MutableState<*>
                val value = state.value as CollectionUiState
                val courtSkins = value.courtSkins
                // Each section caches its own SkinSelectCallback against the view model instance,
                // built with the same number, 0 to 3, that is passed as the first argument to
                // ItemSection.showItems for that section.
                composer.startReplaceGroup(-1418804859)
                val cosmeticsViewModel = target as CosmeticsViewModel

                val isChanged = composer.changedInstance(cosmeticsViewModel)
                val composition2 = composer.rememberedValue()
                val onSkinSelect =
                    (if (isChanged || composition2 === Composer.Empty) {
                        val callback = SkinSelectCallback(cosmeticsViewModel, 0)
                        composer.updateRememberedValue(callback)
                        callback
                    } else {
                        composition2
                    }) as (String) -> Unit

                composer.endReplaceGroup()
                // Sections are emitted in the fixed order court skins, card frames, score
                // animations, themes, each titled with a literal label.
                invokeComposable(composer) { ItemSection.showItems(0, "Court Skins", courtSkins, onSkinSelect) }
                val value2 = state.value as CollectionUiState
                val cardFrames = value2.cardFrames
                composer.startReplaceGroup(-1418801334)
                val isChanged2 = composer.changedInstance(cosmeticsViewModel)
                val composition3 = composer.rememberedValue()
                val onSkinSelect2 =
                    (if (isChanged2 || composition3 === Composer.Empty) {
                        val callback3 = SkinSelectCallback(cosmeticsViewModel, 1)
                        composer.updateRememberedValue(callback3)
                        callback3
                    } else {
                        composition3
                    }) as (String) -> Unit

                composer.endReplaceGroup()
                invokeComposable(composer) { ItemSection.showItems(1, "Card Frames", cardFrames, onSkinSelect2) }
                val themes = state.value as CollectionUiState
                val scoreAnimations = themes.scoreAnimations
                composer.startReplaceGroup(-1418797329)
                val isChanged3 = composer.changedInstance(cosmeticsViewModel)
                val composition4 = composer.rememberedValue()
                val r121 =
                    (if (isChanged3 || composition4 === Composer.Empty) {
                        val callback5 = SkinSelectCallback(cosmeticsViewModel, 2)
                        composer.updateRememberedValue(callback5)
                        callback5
                    } else {
                        composition4
                    }) as (String) -> Unit

                composer.endReplaceGroup()
                invokeComposable(composer) { ItemSection.showItems(2, "Score Animations", scoreAnimations, r121) }
                val collectionUiState = state.value as CollectionUiState
                val themes2 = collectionUiState.themes
                composer.startReplaceGroup(-1418793787)
                val isChanged4 = composer.changedInstance(cosmeticsViewModel)
                val composition5 = composer.rememberedValue()
                val callback9 =
                    (if (isChanged4 || composition5 === Composer.Empty) {
                        val callback7 = SkinSelectCallback(cosmeticsViewModel, 3)
                        composer.updateRememberedValue(callback7)
                        callback7
                    } else {
                        composition5
                    }) as (String) -> Unit

                composer.endReplaceGroup()
                invokeComposable(composer) { ItemSection.showItems(3, "Themes", themes2, callback9) }
                // Closes the collection column holding the four sections.
                composer.endNode()
                return
            }
        }
    }

    /**
     * Draws the kind 6 album card: a column holding a row with the player name and an optional
     * number tag, then a position and rating line and the season year. target must be an
     * AlbumEntity and data a MutableState whose value is a map keyed by player name.
     */
    private fun renderAlbumCard(p1: Any?, p2: Any?, p3: Any?) {
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        // The skip rule is the same as for the other cards: with 0x10 set and 0x1 clear, the
        // composer may skip the whole card.
        if (((p3 as Number).toInt() and 0x11) == 0x10) {
            if (composer.skipping) {
                composer.skipToGroupEnd();
                return
            }
        }
        val modifierCompanion = Modifier
        val modifier = modifierCompanion.padding(12.dp)
        val columnMeasurePolicy = invokeComposableForResult(composer) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
        val i = composer.compoundKeyHash
        val composition = composer.currentCompositionLocalMap
        val modifierComposed = composer.materialize(modifier)
        val function0 = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(function0)
        } else {
            composer.useNode()
        }
        val setter1 = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, setter1)
        val setter2 = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(composition, setter2)
        val function02 = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != i) {
            composer.updateRememberedValue(i); composer.apply(i, function02)
        }
        val setter3 = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(modifierComposed, setter3)
        // The name row spaces its children 4dp apart and centers them vertically, with only the
        // plain Modifier as its modifier.
        val rowMeasurePolicy = invokeComposableForResult(composer) { rowMeasurePolicy(Arrangement.spacedBy(4.dp), Alignment.CenterVertically) }
        val i2 = composer.compoundKeyHash
        val position = composer.currentCompositionLocalMap
        val fillModifier = composer.materialize(modifierCompanion)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(function0)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowMeasurePolicy, setter1)
        Updater<ComposeUiNode>(composer).set(position, setter2)
        if (composer.inserting || composer.rememberedValue() != i2) {
            composer.updateRememberedValue(i2); composer.apply(i2, function02)
        }
        Updater<ComposeUiNode>(composer).set(fillModifier, setter3)
        val albumEntity = this.target as AlbumEntity
        val playerName = albumEntity.playerName
        val typography = LocalTypography
        val appTypography = composer.consume(typography) as Typography
        val titleMedium = appTypography.titleMedium
        invokeComposable(composer) { Text(playerName, style = titleMedium) }
        // The map is looked up by the player's name; a missing key or a null value gives null and
        // no tag is drawn, while a value that is not an Int throws ClassCastException on the cast.
        val state = this.data as MutableState<*>
        val value = state.value
        val valueMap = value as Map<*, *>
        val value2 = valueMap[albumEntity.playerName] as Int?
        composer.startReplaceGroup(-881561411)
        if (value2 != null) {
            // The tag is the number prefixed with a hash sign, so 7 shows as "#7".
            val tag = (value2 as Number).toInt()
            val string = "#" + tag
            val appTypography2 = composer.consume(typography) as Typography
            val bodySmall = appTypography2.labelSmall
            val colorScheme = LocalColorScheme
            val appColors = composer.consume(colorScheme) as ColorScheme
            val p5 = appColors.onSurfaceVariant
            invokeComposable(composer) { Text(string, color = p5, style = bodySmall) }
        }
        composer.endReplaceGroup()
        // Closes the name row; the remaining text lines go directly into the column.
        composer.endNode()
        val position2 = albumEntity.position
        val numbersSuffix = albumEntity.rating

        // The rating line joins position and rating with a middle dot and appends " OVR"; a
        // position printing as ST with rating 88 gives "ST · 88 OVR".
        val overallText = java.lang.StringBuilder().append(position2).append(" · ").append(numbersSuffix).append(" OVR").toString()

        val appTypography3 = composer.consume(typography) as Typography
        val labelMedium = appTypography3.bodyMedium
        val colorScheme2 = LocalColorScheme
        val appColors2 = composer.consume(colorScheme2) as ColorScheme
        val p3 = appColors2.primary
        invokeComposable(composer) { Text(overallText, color = p3, style = labelMedium) }
        val seasonYear = albumEntity.seasonYear
        // The season year is shown as its plain toString text, in labelSmall and onSurfaceVariant.
        val yearStr = seasonYear.toString()
        val appTypography4 = composer.consume(typography) as Typography
        val bodySmall2 = appTypography4.labelSmall
        val appColors3 = composer.consume(colorScheme2) as ColorScheme
        val p2 = appColors3.onSurfaceVariant
        invokeComposable(composer) { Text(yearStr, color = p2, style = bodySmall2) }
        // Closes the album card's column, balancing the first startReusableNode in this method.
        composer.endNode()
    }
}
