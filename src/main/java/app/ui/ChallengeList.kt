/*
 * Emits a column of text buttons, one for each open slot index in the selection state, stacked
 * from the top and aligned to the start edge. Each button is labelled with that slot's position
 * name from the draft round. Tapping it picks the held player into that slot through the squad
 * view model. The composer is driven directly: the layout node is created or reused, then its
 * measure policy, composition locals, compound key hash and modifier are set. The buttons are
 * emitted inside a replace group before the node is closed. Click actions are remembered for each
 * button, so recomposition keeps the same TapAction while its inputs stay equal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.model.DraftState
import app.model.Player
import app.util.compose.invokeComposable
import app.util.compose.invokeComposableForResult

class ChallengeList(
    @JvmField val selection: State<*>,
    @JvmField val viewModel: SquadViewModel,
    @JvmField val palette: Player,
    @JvmField val round: DraftState
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        val c1 = first as Composer
        // When the flag's low two bits equal 2 and the composer is skipping, the whole list is
        // skipped to the group end.
        if (((second as Number).toInt() and 3) == 2 && c1.skipping) {
            c1.skipToGroupEnd()
        } else {
            val containerMod = Modifier
            val rowAlign = invokeComposableForResult(c1) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
            val cursorPos = c1.compoundKeyHash
            val locals: CompositionLocalMap = c1.currentCompositionLocalMap
            val mod = c1.materialize(containerMod)
            val nodeRef = ComposeUiNode.Constructor
            c1.startReusableNode()
            if (c1.inserting) c1.createNode(nodeRef) else c1.useNode()
            Updater<ComposeUiNode>(c1).set(rowAlign, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(c1).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKey = ComposeUiNode.SetCompositeKeyHash
            // The compound key hash is applied to the node only on first insertion or when it
            // differs from the remembered one, so an unchanged hash causes no node update.
            if (c1.inserting || c1.rememberedValue() != cursorPos) {
                c1.updateRememberedValue(cursorPos); c1.apply(cursorPos, setKey)
            }
            Updater<ComposeUiNode>(c1).set(mod, ComposeUiNode.SetModifier)
            c1.startReplaceGroup(584302562)
            // selection must hold a DraftUiState here. Each open slot index becomes one button, in
            // list order, and an empty list leaves the column with no children.
            for (number in (selection.value as DraftUiState).openSlotIndices as List<Number>) {
                val idx = number.toInt()
                // The remembered action for this button lives inside this group, which is closed
                // before the button itself is emitted.
                c1.startReplaceGroup(-1948505813)
                val model = viewModel
                val viewModelValue = c1.changedInstance(model)
                val card = palette
                // The cached click action is rebuilt only when the view model, card or index
                // changed, or nothing is stored yet (Composer.Empty). Otherwise recomposition reuses the
                // same TapAction.
                val actionKey = viewModelValue or c1.changedInstance(card) or c1.changed(idx)
                var action = c1.rememberedValue()
                if (actionKey || action === Composer.Empty) {
                    // Kind 0 makes the tap play the score sound and then call pickPlayer with this
                    // card and slot index.
                    action = TapAction(model, card, idx, 0)
                    c1.updateRememberedValue(action)
                }
                val onClick = action as () -> Unit
                c1.endReplaceGroup()
                invokeComposable(c1) { TextButton(onClick = onClick) {
                        // The label is ChallengeRow kind 0, which prints the position name of slot
                        // idx in round. Passing flags of 0 means that row is never skipped.
                        ChallengeRow(idx, 0, round)(this, currentComposer, 0) } }
            }
            c1.endReplaceGroup()
            // Closes the column node opened by startReusableNode above; the two calls must stay
            // paired.
            c1.endNode()
        }
    }
}
