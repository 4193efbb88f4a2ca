/*
 * Renders one of fifteen small Compose content blocks (arities 0 to 13 plus a fallback), as a
 * function of a Composer and a changed-flags number. Each call reads the shared state and casts
 * its value to the type the block needs. It then emits one of three things: a Text, a row layout
 * node holding a badge and a text, or a TextButton whose click handler is remembered in the
 * composition. Every block follows the same order: test the changed flags against
 * composer.skipping, then either emit content or skip to the group end. Blocks with a remembered
 * handler open and close a replace group around that slot before emitting the button.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.rundetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.util.compose.invokeComposable
import app.util.compose.invokeComposableForResult
import app.court.ui.StatBadgeRenderer
import app.dailychallenge.DailyChallengeUiState
import app.game.ui2.ButtonLabels
import home.DismissAction
import app.home.HomeUiState
import app.playerdetail.PlayerDetailState
import app.perks.ProgressionUiState
import app.settings.ScreenComposables

// Composable content blocks; [arity] selects which one this instance renders.
class RunDetailComposables(
    val state: State<*>,
    val arity: Int,
) : (Any?, Any?) -> Any {
    /**
     * Arity picks the block and the type state.value must hold: 0 RunDetailUiState, 1 HomeUiState,
     * 2 PlayerDetailState, 3 and 4 ProgressionUiState, 8 a List, 9 and 12 a String, and any other
     * unlisted value DailyChallengeUiState. A mismatch throws ClassCastException. Blocks 5 to 7,
     * 10, 11 and 13 hand state to DismissAction as a MutableState<Boolean>. p1 must be an Composer and p2 a Number.
     * The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // arity is fixed at construction, so a given instance always takes the same branch. Every
        // branch casts p1 and p2 the same way, so a wrong argument type throws before anything is
        // emitted.
        when (arity) {
            0 -> {
                val composer = p1 as Composer
                // Any Number is accepted, so an Int or a Long flag both work. toInt keeps the low
                // 32 bits, which hold the bits tested below.
                val changed = (p2 as Number).toInt()
                // Each block draws its content unless the low two bits of changed are exactly
                // 0b010 and composer.skipping is true; in that case it calls composer.skipToGroupEnd() instead.
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    // The heading reads "Run" whenever run is null, as it is in the view model's
                    // initial state before any run is published.
                    val text = (state.value as RunDetailUiState).run?.formation ?: "Run"
                    invokeComposable(composer) { Text(
text,
style = (composer.consume(LocalTypography) as Typography).headlineMedium,

) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    // Row layout node holding the badge and the streak text
                    val modifier = Modifier.padding(horizontal = 6.dp)
                    // The policy lays children out from the start edge and centres them
                    // vertically. It is computed through the composer before the node opens so it
                    // can be set on the node below.
                    val measurePolicy = invokeComposableForResult(composer) { rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically) }
                    // Key hash, composition locals and the materialized modifier are read before
                    // startReusableNode and applied to the node once it is created or reused.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // Opens the layout node, which must be closed by endNode after the children.
                    // The badge and text emitted in between become its children in emission order.
                    composer.startReusableNode()
                    // Exactly one of m(factory) and j0() runs, and composer.inserting decides which.
                    if (composer.inserting) {
                        // On first composition a new node is built from the constructor. On
                        // recomposition useNode takes the existing node, so the setters below
                        // update it in place.
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set stores the value and calls the setter only when inserting or
                    // when the value differs from the stored one, so an unchanged policy or locals
                    // cause no node update.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash follows the same rule written out by hand. Worked: with 42
                    // remembered and keyHash 42 nothing happens; if keyHash becomes 43, it is
                    // stored and SetCompositeKeyHash runs on the node.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val colorLocal = LocalColorScheme
                    // The badge is drawn at size 12 in onPrimaryContainer, and the text below
                    // reads the same color local, so both children share one color.
                    invokeComposable(composer) { StatBadgeRenderer.drawAndOne(12f, (composer.consume(colorLocal) as ColorScheme).onPrimaryContainer) }
                    // Worked: a currentStreak of 5 gives " 5W"; the leading space separates the
                    // text from the badge.
                    val text = " ${(state.value as HomeUiState).currentStreak}W"
                    val style = (composer.consume(LocalTypography) as Typography).labelSmall
                    val fontWeight = FontWeight.Bold
                    invokeComposable(composer) { Text(
text,
color = (composer.consume(colorLocal) as ColorScheme).onPrimaryContainer,
fontWeight = fontWeight,
style = style) }
                    // Closes the node opened by startReusableNode; without it, later siblings
                    // would be emitted inside this row.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    // takeIf turns an empty name into null, so "" shows "Player". Any non-empty
                    // name, even one of only spaces, is shown as is.
                    invokeComposable(composer) { Text(
(state.value as PlayerDetailState).name.takeIf { it.isNotEmpty() } ?: "Player",
fontWeight = FontWeight.Bold,


) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    invokeComposable(composer) { Text(
"Coach Level ${(state.value as ProgressionUiState).level}",
style = (composer.consume(LocalTypography) as Typography).headlineMedium,


) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    // Worked: perkPointsAvailable 2 gives "Coach Perks — 2 available". Blocks 3
                    // and 4 read the same ProgressionUiState type for different fields.
                    invokeComposable(composer) { Text(
"Coach Perks — ${(state.value as ProgressionUiState).perkPointsAvailable} available",
style = (composer.consume(LocalTypography) as Typography).headlineMedium,


) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    // Click handler is remembered across recompositions
                    composer.startReplaceGroup(1227428379)
                    // ClickLambda is built only when M() returns the sentinel Composer.Empty, and is then
                    // stored with g0; later passes reuse the stored instance instead of building a
                    // new one.
                    var onClick: Any? = composer.rememberedValue()
                    // Composer.Empty marks a slot with nothing stored yet, which is the case on
                    // the first composition of this group.
                    if (onClick === Composer.Empty) {
                        // Code 8 goes with screenEntryV, 9 with screenEntryZ and 10 with screenEntryAd
                        // (the settings reset dialogs' "Cancel"); each code must stay paired with its content.
                        onClick = DismissAction(state as MutableState<Boolean>, 8)
                        composer.updateRememberedValue(onClick)
                    }
                    // The stored value must be a () -> Unit or this cast throws. On later passes
                    // it is whatever was remembered in this slot.
                    val onClickAction = onClick as () -> Unit
                    // The group closes before the button is emitted, so only the remembered
                    // handler sits inside it.
                    composer.endReplaceGroup()
                    invokeComposable(composer) { TextButton(
                        onClickAction,
                        content = { ScreenComposables.screenEntryV.invoke(this, currentComposer, 0) },
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    // Same steps as block 5, with a separate group key so the two handlers never
                    // share a remembered slot.
                    composer.startReplaceGroup(1227470973)
                    var onClick: Any? = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = DismissAction(state as MutableState<Boolean>, 9)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composer.endReplaceGroup()
                    invokeComposable(composer) { TextButton(
                        onClickAction,
                        content = { ScreenComposables.screenEntryZ.invoke(this, currentComposer, 0) },
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    composer.startReplaceGroup(1227501883)
                    var onClick: Any? = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = DismissAction(state as MutableState<Boolean>, 10)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composer.endReplaceGroup()
                    invokeComposable(composer) { TextButton(
                        onClickAction,
                        content = { ScreenComposables.screenEntryAd.invoke(this, currentComposer, 0) },
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    invokeComposable(composer) { Text(
"Legend Album (${(state.value as List<*>).size} collected)",
style = (composer.consume(LocalTypography) as Typography).headlineMedium,


) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    // A null or non-String value fails this cast and throws; an empty string
                    // renders an empty Text.
                    val value = state.value as String
                    invokeComposable(composer) { Text(
value,
style = (composer.consume(LocalTypography) as Typography).titleMedium,

) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    // Blocks 10, 11 and 13 repeat block 5's remembered-handler steps with their
                    // own group keys and codes. They take their labels from ButtonLabels instead
                    // of ScreenComposables.
                    composer.startReplaceGroup(431056330)
                    var onClick: Any? = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        // Here the pairing is crossed: code 22 goes with the third label, 23
                        // with the first under arity 11, and 24 with the second under arity 13
                        // (which bingo labels these are is a guess: blocks 10, 11 and 13 have no caller).
                        onClick = DismissAction(state as MutableState<Boolean>, 22)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composer.endReplaceGroup()
                    invokeComposable(composer) { TextButton(
                        onClickAction,
                        content = ButtonLabels.okAlt as @Composable RowScope.() -> Unit,
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    composer.startReplaceGroup(430938158)
                    var onClick: Any? = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = DismissAction(state as MutableState<Boolean>, 23)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composer.endReplaceGroup()
                    invokeComposable(composer) { TextButton(
                        onClickAction,
                        content = ButtonLabels.ok as @Composable RowScope.() -> Unit,
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    // Same as block 9: the value must be a String and is shown in titleMedium.
                    val value = state.value as String
                    invokeComposable(composer) { Text(
value,
style = (composer.consume(LocalTypography) as Typography).titleMedium,

) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    composer.startReplaceGroup(430954956)
                    var onClick: Any? = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = DismissAction(state as MutableState<Boolean>, 24)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composer.endReplaceGroup()
                    invokeComposable(composer) { TextButton(
                        onClickAction,
                        content = ButtonLabels.viewRadar as @Composable RowScope.() -> Unit,
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any arity outside 0 to 13 lands here, negative ones included, for example 14 or
                // -1.
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    invokeComposable(composer) { Text(
"Daily Challenge: ${(state.value as DailyChallengeUiState).nation}",
style = (composer.consume(LocalTypography) as Typography).headlineMedium,


) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
