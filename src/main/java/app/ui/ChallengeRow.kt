package app.ui

import M.D2_2
import M.E2_2
import M.Y_2
import M.v2_2
import P.T0_2
import P.k0_2
import com.brarebex.data.db.entity.DailyChallengeAttemptEntity
import com.brarebex.data.db.entity.PredictHighScoreEntity
import java.text.DateFormat
import java.util.Date
import app.model.DraftState
import app.model.RosterSlot
import app.court.ui.TeamLogos

/**
 * Row content callback. Kind sets the item's type: 0 is DraftState, 1 is PredictHighScoreEntity, 2
 * is String, any other kind is DailyChallengeAttemptEntity. Position is zero-based and shown
 * one-based.
 */
class ChallengeRow(
    @JvmField val position: Int,
    @JvmField val kind: Int,
    @JvmField val item: Any?
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Daily challenge attempts always use kind 3, which falls to the else branch.
     */
    constructor(position: Int, attempt: DailyChallengeAttemptEntity) : this(position, 3, attempt)

    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (kind) {
            0 -> {
                val c = second as P.o_2
                val sk = (third as Number).toInt()
                // When the flag bits masked with 0x11 equal 16 and c.D() is true, emission is
                // skipped through c.Q(). Otherwise the row is emitted.
                if ((sk and 0x11) == 16 && c.D()) {
                    c.Q()
                } else {
                    val squad = item as DraftState
                    // Shows the position name of the roster slot at this row's index, so position
                    // must be a valid index into squad.slots.
                    v2_2.b((squad.slots[position] as RosterSlot).position.name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, c, 0, 0, 131070)
                }
            }
            1 -> {
                val composer = second as P.o_2
                val bits = (third as Number).toInt()
                if ((bits and 0x11) == 16 && composer.D()) {
                    composer.Q()
                } else {
                    val modifier = b0.l_2.a
                    val fillMax = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 12)
                    val rowKey = y.k_2.g
                    val align = b0.b_2.x
                    val aligned = y.T_2.a(rowKey, align, composer, 54)
                    val cursorPos = composer.P_3
                    val locals: k0_2 = composer.n()
                    val width = b0.a_2.c(composer, fillMax)
                    val nodeRef = y0.i_2.b
                    composer.a0()
                    if (composer.O) composer.m(nodeRef) else composer.j0()
                    val setRow = y0.i_2.e
                    P.d_2.V(composer, aligned, setRow)
                    val setLocals = y0.i_2.d
                    P.d_2.V(composer, locals, setLocals)
                    val setKey = y0.i_2.f
                    // The key setter runs only while inserting a new node or when the stored value
                    // differs from cursorPos.
                    if (composer.O || composer.M() != cursorPos) {
                        Y3.r_2.u(cursorPos, composer, cursorPos, setKey)
                    }
                    val setModifier = y0.i_2.c
                    P.d_2.V(composer, width, setModifier)
                    // A nested row inside the outer one holds the rank and description, leaving
                    // the score at the end of the outer row.
                    val newRow = y.T_2.a(y.k_2.g(6), align, composer, 54)
                    val newCursor = composer.P_3
                    val newLocals: k0_2 = composer.n()
                    val diff = b0.a_2.c(composer, modifier)
                    composer.a0()
                    if (composer.O) composer.m(nodeRef) else composer.j0()
                    P.d_2.V(composer, newRow, setRow)
                    P.d_2.V(composer, newLocals, setLocals)
                    if (composer.O || composer.M() != newCursor) {
                        Y3.r_2.u(newCursor, composer, newCursor, setKey)
                    }
                    P.d_2.V(composer, diff, setModifier)
                    // Rank is built from position + 1, so the first row is numbered 1, not 0.
                    val rank = Y3.r_2.j(position + 1, "#")
                    val bold = M0.u_2.v
                    val typography: T0_2 = E2_2.a
                    v2_2.b(rank, null, 0L, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, (composer.l(typography) as D2_2).h, composer,
                            196608, 0, 65502)
                    val entry = item as PredictHighScoreEntity
                    // Shows the mode name, a trophy only for perfect runs, a middle dot, then the
                    // date in DateFormat style 3 (SHORT) from the timestamp in milliseconds. The
                    // date format follows the device locale.
                    val highlight = entry.mode.name + (if (entry.isPerfect) " \ud83c\udfc6" else "") + " \u00b7 " +
                            DateFormat.getDateInstance(3).format(Date(entry.timestamp))
                    val highlightStyle = (composer.l(typography) as D2_2).l
                    val colors: T0_2 = Y_2.a
                    v2_2.b(highlight, null, (composer.l(colors) as M.W_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            highlightStyle, composer, 0, 0, 65530)
                    composer.q(true)
                    val scoreText = K1.a_2.h(StringBuilder(), entry.score, "c")
                    val scoreStyle = (composer.l(typography) as D2_2).g
                    val scoreColor: Long
                    // Only the top entry (position 0) takes color a; all others use q. Each branch
                    // passes its own constant to W, and q(false) closes it.
                    if (position == 0) {
                        composer.W(75239566)
                        scoreColor = (composer.l(colors) as M.W_2).a
                    } else {
                        composer.W(75240816)
                        scoreColor = (composer.l(colors) as M.W_2).q
                    }
                    composer.q(false)
                    v2_2.b(scoreText, null, scoreColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, scoreStyle, composer, 0, 0, 65530)
                    composer.q(true)
                }
            }
            2 -> {
                val composer = second as P.o_2
                val rowKey = b0.b_2.x
                val spacing = y.k_2.g(8)
                val fill = androidx.compose.foundation.layout.a_2.l(b0.l_2.a, 0.0f, 2, 1)
                val aligned = y.T_2.a(spacing, rowKey, composer, 54)
                val cursorPos = composer.P_3
                val locals: k0_2 = composer.n()
                val width = b0.a_2.c(composer, fill)
                val nodeRef = y0.i_2.b
                composer.a0()
                if (composer.O) composer.m(nodeRef) else composer.j0()
                P.d_2.V(composer, aligned, y0.i_2.e)
                P.d_2.V(composer, locals, y0.i_2.d)
                val setKey = y0.i_2.f
                if (composer.O || composer.M() != cursorPos) {
                    Y3.r_2.u(cursorPos, composer, cursorPos, setKey)
                }
                P.d_2.V(composer, width, y0.i_2.c)
                val value = item as String
                // Logo at size 20 comes before the label. For example, position 2 with value "X"
                // reads "3. X".
                TeamLogos.logo(value, 20, null, composer, 48, 4)
                v2_2.b("${position + 1}. $value", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.l(E2_2.a) as D2_2).k, composer, 0, 0, 65534)
                composer.q(true)
            }
            else -> {
                val composer = second as P.o_2
                val flag = (third as Number).toInt()
                if ((flag and 0x11) == 16 && composer.D()) {
                    composer.Q()
                } else {
                    val fillMax = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 12)
                    val aligned = y.T_2.a(y.k_2.g, b0.b_2.x, composer, 54)
                    val cursorPos = composer.P_3
                    val locals: k0_2 = composer.n()
                    val width = b0.a_2.c(composer, fillMax)
                    val nodeRef = y0.i_2.b
                    composer.a0()
                    if (composer.O) composer.m(nodeRef) else composer.j0()
                    P.d_2.V(composer, aligned, y0.i_2.e)
                    P.d_2.V(composer, locals, y0.i_2.d)
                    val setKey = y0.i_2.f
                    if (composer.O || composer.M() != cursorPos) {
                        Y3.r_2.u(cursorPos, composer, cursorPos, setKey)
                    }
                    P.d_2.V(composer, width, y0.i_2.c)
                    val entry = item as DailyChallengeAttemptEntity
                    // For example, position 0 with date D reads "#1 · D".
                    val label = "#" + (position + 1) + " \u00b7 " + entry.date
                    val typography: T0_2 = E2_2.a
                    v2_2.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.l(typography) as D2_2).k, composer,
                            0, 0, 65534)
                    // Score is shown as its plain toString, with no grouping.
                    val size = entry.score.toString()
                    val sizeStyle = (composer.l(typography) as D2_2).g
                    val hintColor: Long
                    if (position == 0) {
                        composer.W(-632495497)
                        hintColor = (composer.l(Y_2.a) as M.W_2).a
                    } else {
                        composer.W(-632494247)
                        hintColor = (composer.l(Y_2.a) as M.W_2).q
                    }
                    composer.q(false)
                    v2_2.b(size, null, hintColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, sizeStyle, composer, 0, 0, 65530)
                    composer.q(true)
                }
            }
        }
    }
}
