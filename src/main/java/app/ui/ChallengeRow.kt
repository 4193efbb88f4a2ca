/*
 * Draws one row of a ranked or labelled list, chosen by kind. Kind 0 prints the position name of a
 * draft slot. Kind 1 is a predict high score line with rank, tournament details and capital. Kind
 * 2 is a team badge beside a numbered team name. Any other kind, including 3 from the attempt
 * constructor, is a daily challenge attempt with its date and score. Rows with layout are built by
 * driving the composer directly: open a reusable layout node, create or reuse it, set measure
 * policy, composition locals, compound key hash and modifier, emit the children, then end the
 * node. position is zero based but appears one based in the text, and only position 0 gets the
 * primary colour for its score.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.court.ui.TeamBadge
import app.util.compose.invokeComposable
import app.util.compose.invokeComposableForResult
import com.brarebex.data.db.entity.DailyChallengeAttemptEntity
import com.brarebex.data.db.entity.PredictHighScoreEntity
import java.text.DateFormat
import java.util.Date
import app.model.DraftState

/**
 * item holds the row's data and is cast by kind: DraftState for 0, PredictHighScoreEntity for 1,
 * String for 2 and DailyChallengeAttemptEntity otherwise. A mismatch throws ClassCastException
 * when invoked.
 */
class ChallengeRow(
    @JvmField val position: Int,
    @JvmField val kind: Int,
    @JvmField val item: Any?
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Attempt rows are fixed to kind 3, which is handled by the else branch.
     */
    constructor(position: Int, attempt: DailyChallengeAttemptEntity) : this(position, 3, attempt)

    /**
     * Arguments follow the composable lambda shape: first is the enclosing scope and is never
     * read, second is the Composer and third holds the change flags.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (kind) {
            0 -> {
                val c = second as Composer
                val sk = (third as Number).toInt()
                // When the flag bits masked with 0x11 equal 16 and the composer is skipping,
                // emission is skipped to the group end. Otherwise the row is emitted.
                if ((sk and 0x11) == 16 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    val squad = item as DraftState
                    invokeComposable(c) {
                        // position indexes squad.slots directly, so it must be below the slot
                        // count or the lookup throws.
                        Text(squad.slots[position].position.name) }
                }
            }
            1 -> {
                val composer = second as Composer
                val bits = (third as Number).toInt()
                if ((bits and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // The outer row fills the width with 12 dp padding and uses SpaceBetween to
                    // push its two children, the left group and the score, to opposite ends.
                    val fillMax = Modifier.fillMaxWidth().padding(12.dp)
                    val rowKey = Arrangement.SpaceBetween
                    val align = Alignment.CenterVertically
                    val aligned = invokeComposableForResult(composer) { rowMeasurePolicy(rowKey, align) }
                    val cursorPos = composer.compoundKeyHash
                    val locals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val width = composer.materialize(fillMax)
                    val nodeRef = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeRef) else composer.useNode()
                    val setRow = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(aligned, setRow)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(locals, setLocals)
                    val setKey = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != cursorPos) {
                        composer.updateRememberedValue(cursorPos); composer.apply(cursorPos, setKey)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(width, setModifier)
                    // A nested row with 6 dp gaps holds the rank and the tournament details. It is
                    // closed by the first endNode below, before the score is added to the outer
                    // row.
                    val newRow = invokeComposableForResult(composer) { rowMeasurePolicy(Arrangement.spacedBy(6.dp), align) }
                    val newCursor = composer.compoundKeyHash
                    val newLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val diff = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeRef) else composer.useNode()
                    Updater<ComposeUiNode>(composer).set(newRow, setRow)
                    Updater<ComposeUiNode>(composer).set(newLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != newCursor) {
                        composer.updateRememberedValue(newCursor); composer.apply(newCursor, setKey)
                    }
                    Updater<ComposeUiNode>(composer).set(diff, setModifier)
                    // The rank is one based: position 0 shows #1 and position 4 shows #5.
                    val rank = "#" + (position + 1)
                    val bold = FontWeight.Bold
                    val typography: Typography = invokeComposableForResult(composer) { MaterialTheme.typography }
                    invokeComposable(composer) { Text(rank, fontWeight = bold,
                            style = typography.titleMedium) }
                    val entry = item as PredictHighScoreEntity
                    // Shows the tournament name, a trophy only for champions, a middle dot, then the
                    // date in DateFormat style 3 (SHORT) from the timestamp in milliseconds. The
                    // date format follows the device locale.
                    val highlight = entry.tournament.name + (if (entry.isChampion) " \ud83c\udfc6" else "") + " \u00b7 " +
                            DateFormat.getDateInstance(3).format(Date(entry.timestamp))
                    val highlightStyle = typography.bodySmall
                    val colors: ColorScheme = invokeComposableForResult(composer) { MaterialTheme.colorScheme }
                    invokeComposable(composer) { Text(highlight, color = colors.onSurfaceVariant,
                            style = highlightStyle) }
                    composer.endNode()
                    // Capital is shown with a c suffix, so a capital of 250 reads 250c.
                    val scoreText = StringBuilder().append(entry.capital).append("c").toString()
                    val scoreStyle = typography.titleLarge
                    val scoreColor: Color
                    // Only the top entry (position 0) takes the primary colour; all others use onSurface. Each branch
                    // passes its own constant to W, and q(false) closes it.
                    if (position == 0) {
                        composer.startReplaceGroup(75239566)
                        scoreColor = colors.primary
                    } else {
                        composer.startReplaceGroup(75240816)
                        scoreColor = colors.onSurface
                    }
                    // Only the colour choice sits inside the replace group; the score Text after
                    // it is the same call for both branches.
                    composer.endReplaceGroup()
                    invokeComposable(composer) { Text(scoreText, color = scoreColor, style = scoreStyle) }
                    // Closes the outer row. The two endNode calls match the two startReusableNode
                    // calls in reverse order.
                    composer.endNode()
                }
            }
            // Kind 2 reads no flags and has no skip check, so it is emitted on every call.
            2 -> {
                val composer = second as Composer
                val rowKey = Alignment.CenterVertically
                val spacing = Arrangement.spacedBy(8.dp)
                // Only 2 dp vertical padding and no width fill, so the row takes the width of its
                // badge and text.
                val fill = Modifier.padding(vertical = 2.dp)
                val aligned = invokeComposableForResult(composer) { rowMeasurePolicy(spacing, rowKey) }
                val cursorPos = composer.compoundKeyHash
                val locals: CompositionLocalMap = composer.currentCompositionLocalMap
                val width = composer.materialize(fill)
                val nodeRef = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(nodeRef) else composer.useNode()
                Updater<ComposeUiNode>(composer).set(aligned, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setKey = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != cursorPos) {
                    composer.updateRememberedValue(cursorPos); composer.apply(cursorPos, setKey)
                }
                Updater<ComposeUiNode>(composer).set(width, ComposeUiNode.SetModifier)
                val value = item as String
                // The badge and the text take the same string. With position 2 and the name Team
                // A, the text reads 3. Team A.
                invokeComposable(composer) { TeamBadge(value, 20f) }
                invokeComposable(composer) { Text("${position + 1}. $value",
                        style = MaterialTheme.typography.bodyMedium) }
                composer.endNode()
            }
            else -> {
                // Uses the same outer row as kind 1, but the label and score are its direct
                // children, with no nested row.
                val composer = second as Composer
                val flag = (third as Number).toInt()
                if ((flag and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillMax = Modifier.fillMaxWidth().padding(12.dp)
                    val aligned = invokeComposableForResult(composer) { rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically) }
                    val cursorPos = composer.compoundKeyHash
                    val locals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val width = composer.materialize(fillMax)
                    val nodeRef = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeRef) else composer.useNode()
                    Updater<ComposeUiNode>(composer).set(aligned, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKey = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != cursorPos) {
                        composer.updateRememberedValue(cursorPos); composer.apply(cursorPos, setKey)
                    }
                    Updater<ComposeUiNode>(composer).set(width, ComposeUiNode.SetModifier)
                    val entry = item as DailyChallengeAttemptEntity
                    // The label is the one based rank, a middle dot, then the attempt's date as
                    // stored. Position 1 with date D gives #2 · D.
                    val label = "#" + (position + 1) + " \u00b7 " + entry.date
                    val typography: Typography = invokeComposableForResult(composer) { MaterialTheme.typography }
                    invokeComposable(composer) { Text(label,
                            style = typography.bodyMedium) }
                    // The score is shown as plain text with no suffix.
                    val size = entry.score.toString()
                    val sizeStyle = typography.titleLarge
                    val hintColor: Color
                    // As in kind 1, only position 0 gets primary, but here the colour scheme is
                    // read inside each branch's replace group.
                    if (position == 0) {
                        composer.startReplaceGroup(-632495497)
                        hintColor = invokeComposableForResult(composer) { MaterialTheme.colorScheme }.primary
                    } else {
                        composer.startReplaceGroup(-632494247)
                        hintColor = invokeComposableForResult(composer) { MaterialTheme.colorScheme }.onSurface
                    }
                    composer.endReplaceGroup()
                    invokeComposable(composer) { Text(size, color = hintColor, style = sizeStyle) }
                    // Closes the row opened above, after both children are emitted.
                    composer.endNode()
                }
            }
        }
    }
}
