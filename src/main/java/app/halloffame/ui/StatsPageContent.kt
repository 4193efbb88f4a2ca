package app.halloffame.ui

import H0.I_2
import M.A_2
import M.D2_2
import M.E2_2
import M.N0_2
import M.T0_2
import M.W_2
import M.Y_2
import M.g1_2
import M.h1_2
import M.m2_2
import M.v2_2
import M0.u_2
import P.S0_2
import P.T_2
import P.Z_2
import P.k0_2
import X4.F_2
import Z1.z_2
import actions.ClickAction
import androidx.compose.foundation.layout.FillElement
import badges.BadgeContent
import components.ChipLabel
import components.LayerBlock
import components.SkillDetails
import game.GameSession
import hero.HeroSnapshot
import java.util.Locale
import lists.ListContent
import app.model.GameMode
import progress.CampaignProgress
import progress.ValueProvider
import rows.StatRows
import skills.Skill
import stats.Stats
import w0.E_2
import y.N_2
import y.U_2
import y.V_2
import y.t_2
import y.v_2
import y.w_2

/**
 * Composable content blocks of the stats, history and hero screens; [variant] selects the block.
 */
class StatsPageContent(
    val state: Z_2,
    val variant: Int,
) : k5.f_2<Any?, Any?, Any?, Any?> {

    /**
     * Rows for variant 10. state.value must be a Stats; each read casts it again rather than
     * keeping one local.
     */
    private fun roundStats(receiver: Any?, rawComposer: Any?, rawChanged: Any?): Any {
        val scope = receiver as w_2
        val composer = rawComposer as P.o_2
        val changed = (rawChanged as Number).toInt()
        // The test holds only when bit 0x10 is set and bit 0x01 is clear. For example, 0x10
        // matches and goes to composer.Q(), while 0x11 or 0 takes the else branch.
        if ((changed and 0x11) == 16 && composer.D()) {
            composer.Q()
        } else {
            val statsState: S0_2 = state
            // Integer division truncates. For example, 7 wins in 9 rounds gives 700 / 9 = 77,
            // shown as "77%".
            val winRate = (statsState.value as Stats).wins * 100 / (statsState.value as Stats).roundsPlayed
            StatRows.statRow("Rounds played", (statsState.value as Stats).roundsPlayed.toString(), 0, composer, 390)
            StatRows.statRow("Win rate", "$winRate%", 1, composer, 390)
            val averageGuesses = (statsState.value as Stats).averageGuesses
            // A null average leaves this row out. The rows above still use indices 0 and 1, so the
            // index 2 is never reused by another row.
            if (averageGuesses != null) {
                StatRows.statRow(
                    "Avg. guesses used",
                    String.format("%.1f", averageGuesses.toDouble()), 2, composer,
                    390,
                )
            }
        }
        return F_2.a
    }

    /**
     * List block for variant 12. It takes the padding value as receiver, like variants 0, 3 and
     * the default branch.
     */
    private fun paddedList(receiver: Any?, rawComposer: Any?, rawChanged: Any?): Any {
        val padding = receiver as N_2
        val composer = rawComposer as P.o_2
        val changed = (rawChanged as Number).toInt()
        // When bits 2 and 4 of changed are both clear, one is filled in: 4 if composer.g(padding)
        // is true, 2 otherwise. The masked value is 18 only with 0x10 and 0x02 set and 0x01 clear.
        // For example, changed = 0x10 with g false gives 0x12 and matches; with g true it gives
        // 0x14 & 0x13 = 0x10 and does not.
        if (((if ((changed and 6) == 0) changed or (if (composer.g(padding)) 4 else 2) else changed) and 0x13) == 18 && composer.D()) {
            composer.Q()
        } else {
            val paddedModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.a, padding)
            val gap = 8f
            // The same 8f value serves as the second modifier argument and as the spacing between
            // items.
            val listModifier = androidx.compose.foundation.layout.a_2.k(paddedModifier, 16f, gap)
            val spacing = y.k_2.g(gap)
            composer.W(-1129559265)
            val stateChanged = composer.g(state)
            var content = composer.M()
            // ListContent holds state, so a new instance is built only when composer.g(state) is
            // true or the slot still holds P.k_2.a. Otherwise the stored one from the last pass is
            // reused.
            if (stateChanged || content == P.k_2.a) {
                content = ListContent(state, 16)
                composer.g0(content)
            }
            val listContent = content as k5.c_2<*, *>
            // Closes the composer.W(-1129559265) group. It must come before the list call so the
            // cached lambda sits inside its own group.
            composer.q(false)
            a3.b_2.f(listModifier, null, null, spacing, null, null, false, listContent, composer, 24576, 238)
        }
        return F_2.a
    }

    /**
     * Each variant casts state.value to a fixed type, and a mismatch throws ClassCastException.
     * Variants 0, 3 and the default need a List; 1 needs CampaignProgress; 2 needs HeroSnapshot; 4
     * and 5 need a GameSession or null; 6 to 11 need Stats. Any variant outside 0 to 12 falls to
     * the default list branch.
     */
    override fun invoke(receiver: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val modifier = b0.l_2.a
        val empty: T_2 = P.k_2.a
        val unit = F_2.a
        when (variant) {
            0 -> {
                val padding = receiver as N_2
                val composer = rawComposer as P.o_2
                val changed = (rawChanged as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if (composer.g(padding)) 4 else 2) else changed) and 0x13) == 18 && composer.D()) {
                    composer.Q()
                } else {
                    // This group stays open across the empty check. Both branches must close it
                    // exactly once with composer.q(false).
                    composer.W(1228621107)
                    // An empty list shows a single message box, and a non-empty one shows the list
                    // built from ListContent(state, 2).
                    if ((state.value as List<*>).isEmpty()) {
                        val boxModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c,
                                padding)
                        val boxPolicy: E_2 = y.p_2.e(b0.b_2.r, false)
                        val hash = composer.P_3
                        val locals: k0_2 = composer.n()
                        val materialized = b0.a_2.c(composer, boxModifier)
                        val factory = y0.i_2.b
                        // composer.a0() opens a node that is closed by the composer.q(true) below.
                        // Everything between sets that node's policy, locals, hash and modifier,
                        // in this order.
                        composer.a0()
                        if (composer.O) {
                            composer.m(factory)
                        } else {
                            composer.j0()
                        }
                        P.d_2.V(composer, boxPolicy, y0.i_2.e)
                        P.d_2.V(composer, locals, y0.i_2.d)
                        val setHash = y0.i_2.f
                        // Runs on a pass where composer.O is true, or when the value composer.M()
                        // returns differs from the hash read at the start.
                        if (composer.O || composer.M() != hash) {
                            Y3.r_2.u(hash, composer, hash, setHash)
                        }
                        P.d_2.V(composer, materialized, y0.i_2.c)
                        val bodyStyle: I_2 = (composer.l(E2_2.a) as D2_2).k
                        val mutedColor = (composer.l(Y_2.a) as W_2).s
                        v2_2.b("No perfect runs yet \u2014 win a campaign with every game by 8+ points to frame it here.",
                                androidx.compose.foundation.layout.a_2.j(modifier, 24f), mutedColor, 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, bodyStyle, composer, 54, 0, 65528)
                        // Closes the node opened by composer.a0(). The following composer.q(false)
                        // closes the group from composer.W(1228621107), so the two calls cannot
                        // swap.
                        composer.q(true)
                        composer.q(false)
                    } else {
                        // In this branch the W(1228621107) group is closed first, before the list
                        // opens its own group at W(1228642810).
                        composer.q(false)
                        val listModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c,
                                padding), 16f)
                        val spacing = y.k_2.g(8f)
                        composer.W(1228642810)
                        val stateChanged = composer.g(state)
                        var content = composer.M()
                        if (stateChanged || content == empty) {
                            content = ListContent(state, 2)
                            composer.g0(content)
                        }
                        val listContent = content as k5.c_2<*, *>
                        composer.q(false)
                        a3.b_2.f(listModifier, null, null, spacing, null, null, false, listContent, composer, 24576, 238)
                    }
                }
                return unit
            }
            1 -> {
                val scope = receiver as w_2
                val composer = rawComposer as P.o_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.Q()
                } else {
                    val cardModifier = androidx.compose.foundation.layout.a_2.j(modifier, 16f)
                    val columnPolicy: v_2 = t_2.a(y.k_2.g(4f), b0.b_2.z, composer, 6)
                    val hash = composer.P_3
                    val locals: k0_2 = composer.n()
                    val materialized = b0.a_2.c(composer, cardModifier)
                    val factory = y0.i_2.b
                    composer.a0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.j0()
                    }
                    val setPolicy = y0.i_2.e
                    P.d_2.V(composer, columnPolicy, setPolicy)
                    val setLocals = y0.i_2.d
                    P.d_2.V(composer, locals, setLocals)
                    val setHash = y0.i_2.f
                    if (composer.O || composer.M() != hash) {
                        Y3.r_2.u(hash, composer, hash, setHash)
                    }
                    val setModifier = y0.i_2.c
                    P.d_2.V(composer, materialized, setModifier)
                    v2_2.b(q0.c_2.O(2131689656,
                            arrayOf<Any?>((state.value as CampaignProgress).name, (state.value as CampaignProgress).detail), composer), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    composer.W(1817340346)
                    val stateChanged = composer.g(state)
                    var remembered = composer.M()
                    if (stateChanged || remembered == empty) {
                        // ValueProvider holds state, so it is rebuilt under the same condition as
                        // the list content in other variants.
                        remembered = ValueProvider(state, 1)
                        composer.g0(remembered)
                    }
                    val progress = remembered as k5.a_2<*>
                    composer.q(false)
                    // Created after the title text, so the progress indicator sits between the
                    // title and the counts row inside the column.
                    N0_2.b(progress, androidx.compose.foundation.layout.c_2.a, 0L, 0L, 0, 0.0f, null, composer, 48, 124)
                    val centerVertically = b0.b_2.x
                    val rowPolicy: U_2 = y.T_2.a(y.k_2.a, centerVertically, composer, 48)
                    val rowHash = composer.P_3
                    val rowLocals: k0_2 = composer.n()
                    val rowMaterialized = b0.a_2.c(composer, modifier)
                    composer.a0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.j0()
                    }
                    // The row reuses the column's setter references and factory. Only the policy,
                    // locals, hash and modifier values differ.
                    P.d_2.V(composer, rowPolicy, setPolicy)
                    P.d_2.V(composer, rowLocals, setLocals)
                    if (composer.O || composer.M() != rowHash) {
                        Y3.r_2.u(rowHash, composer, rowHash, setHash)
                    }
                    P.d_2.V(composer, rowMaterialized, setModifier)
                    v2_2.b(q0.c_2.O(2131689657,
                            arrayOf<Any?>((state.value as CampaignProgress).count, (state.value as CampaignProgress).value,
                            (state.value as CampaignProgress).target), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 0, 0, 131070)
                    composer.W(714883406)
                    // The badge and its pulse exist only while count is above 1. At a count of 1
                    // or less, no pulse value is created on that pass.
                    if ((state.value as CampaignProgress).count > 1) {
                        val pulse: S0_2 = m5.a_2.B(1.15f, 0, composer, 6, 2)
                        val badgeColor = (composer.l(Y_2.a) as W_2).c
                        val badgeShape = (composer.l(h1_2.a) as g1_2).b
                        val badgeModifier = androidx.compose.foundation.layout.a_2.n(modifier, 8f, 0.0f, 0.0f, 0.0f, 14)
                        composer.W(714897144)
                        val pulseChanged = composer.g(pulse)
                        var layer = composer.M()
                        // LayerBlock holds pulse, so it is rebuilt whenever composer.g(pulse) is
                        // true.
                        if (pulseChanged || layer == empty) {
                            layer = LayerBlock(pulse, 1)
                            composer.g0(layer)
                        }
                        val layerBlock = layer as k5.c_2<*, *>
                        composer.q(false)
                        m2_2.a(androidx.compose.ui.graphics.a_2.a(badgeModifier, layerBlock), badgeShape, badgeColor, 0L, 0.0f, 0.0f, null,
                                X.c_2.c(627498738, BadgeContent(state, 1), composer), composer, 12582912, 120)
                    }
                    // Closes the W(714883406) group on both paths, whether or not the badge was
                    // drawn.
                    composer.q(false)
                    // The first composer.q(true) closes the row opened at the second
                    // composer.a0(), and the second closes the outer column. The order must mirror
                    // the opens.
                    composer.q(true)
                    composer.q(true)
                }
                return unit
            }
            2 -> {
                val scope = receiver as r.r_2
                val composer = rawComposer as P.o_2
                (rawChanged as Number).toInt()
                // This variant runs straight into layout with no check on rawChanged.
                val centerHorizontally = b0.b_2.A
                val columnPolicy: v_2 = t_2.a(y.k_2.g(12f), centerHorizontally, composer, 54)
                val hash = composer.P_3
                val locals: k0_2 = composer.n()
                val materialized = b0.a_2.c(composer, modifier)
                val factory = y0.i_2.b
                composer.a0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.j0()
                }
                val setPolicy = y0.i_2.e
                P.d_2.V(composer, columnPolicy, setPolicy)
                val setLocals = y0.i_2.d
                P.d_2.V(composer, locals, setLocals)
                val setHash = y0.i_2.f
                if (composer.O || composer.M() != hash) {
                    Y3.r_2.u(hash, composer, hash, setHash)
                }
                val setModifier = y0.i_2.c
                P.d_2.V(composer, materialized, setModifier)
                // Parts are joined with two spaces on each side of a middle dot. For example, name
                // A, team B and overall 87 give "A  ·  B  ·  OVR 87".
                val summary = (state.value as HeroSnapshot).name.toString() + "  \u00b7  " + (state.value as HeroSnapshot).team + "  \u00b7  OVR " +
                        (state.value as HeroSnapshot).overall
                val titleStyle: I_2 = T0_2.p(composer).h
                val bold = u_2.u
                v2_2.b(summary, null, 0L, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65502)
                val rowPolicy: U_2 = y.T_2.a(y.k_2.g(8f), b0.b_2.w, composer, 6)
                val rowHash = composer.P_3
                val rowLocals: k0_2 = composer.n()
                val rowMaterialized = b0.a_2.c(composer, modifier)
                composer.a0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.j0()
                }
                P.d_2.V(composer, rowPolicy, setPolicy)
                P.d_2.V(composer, rowLocals, setLocals)
                if (composer.O || composer.M() != rowHash) {
                    Y3.r_2.u(rowHash, composer, rowHash, setHash)
                }
                P.d_2.V(composer, rowMaterialized, setModifier)
                val position = (state.value as HeroSnapshot).position
                composer.W(461836391)
                // A null position draws nothing, but the W(461836391) group is still opened and
                // closed.
                if (position != null) {
                    val labelStyle: I_2 = T0_2.p(composer).l
                    v2_2.b(position, null, T0_2.n(composer).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0,
                            65530)
                }
                composer.q(false)
                val shirtNumber = (state.value as HeroSnapshot).shirtNumber
                composer.W(461841227)
                if (shirtNumber != null) {
                    // For example, a shirt number of 10 becomes "#10".
                    val numberText = "#" + shirtNumber.toInt()
                    val labelStyle: I_2 = T0_2.p(composer).l
                    v2_2.b(numberText, null, T0_2.n(composer).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0,
                            65530)
                }
                composer.q(false)
                // Closes the row of position and number labels. The scout line and skill chip that
                // follow belong to the outer column.
                composer.q(true)
                val scoutChance = (state.value as HeroSnapshot).scoutChance
                composer.W(2110637571)
                if (scoutChance != null) {
                    // For example, a chance of 25 renders as "… World Scout: 25% chance per skill
                    // on pick".
                    val scoutText = "\ud83d\udd0d World Scout: " + scoutChance.toInt() + "% chance per skill on pick"
                    val scoutStyle: I_2 = T0_2.p(composer).o
                    v2_2.b(scoutText, null, T0_2.n(composer).a, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, scoutStyle, composer, 196608, 0,
                            65498)
                }
                composer.q(false)
                val skill: Skill? = (state.value as HeroSnapshot).skill
                composer.W(2110652810)
                if (skill != null) {
                    composer.W(2110654138)
                    var remembered = composer.M()
                    // ClickAction(1) takes no state, so it is created once, when the slot holds
                    // P.k_2.a, and never rebuilt afterwards.
                    if (remembered == empty) {
                        remembered = ClickAction(1)
                        composer.g0(remembered)
                    }
                    val onClick = remembered as k5.a_2<*>
                    composer.q(false)
                    val chipLabel = X.c_2.c(-1005530571, ChipLabel(skill, 4), composer)
                    val chipColors: M.F_2
                    // A selected skill keeps the default chip colors unchanged. Only the
                    // unselected branch overrides the first two colors.
                    if (skill.selected) {
                        composer.W(1005934597)
                        chipColors = M.q_2.a(composer.l(Y_2.a) as W_2)
                        composer.q(false)
                    } else {
                        composer.W(1006047685)
                        val containerColor = T0_2.n(composer).c
                        val labelColor = T0_2.n(composer).d
                        val unspecified = i0.u_2.g
                        val defaults = M.q_2.a(composer.l(Y_2.a) as W_2)
                        // 16L is the unspecified color: such slots fall back to the defaults
                        val color1 = if (containerColor == 16L) defaults.a else containerColor
                        val color2 = if (labelColor == 16L) defaults.b else labelColor
                        // Colors 3 to 8 all take unspecified unless it equals 16L. color8 tests
                        // with == and swaps the branches, but picks the same way.
                        val color3 = if (unspecified != 16L) unspecified else defaults.c
                        val color4 = if (unspecified != 16L) unspecified else defaults.d
                        val color5 = if (unspecified != 16L) unspecified else defaults.e
                        val color6 = if (unspecified != 16L) unspecified else defaults.f
                        val color7 = if (unspecified != 16L) unspecified else defaults.g
                        val color8 = if (unspecified == 16L) defaults.h else unspecified
                        chipColors = M.F_2(color1, color2, color3, color4, color5, color6, color7, color8)
                        composer.q(false)
                    }
                    M.U_2.a(onClick, chipLabel, null, false, null, chipColors, null, null, composer, 54)
                    val detailsShape = (composer.l(h1_2.a) as g1_2).d
                    val border: A_2 = T0_2.k(T0_2.n(composer).r_3, composer)
                    T0_2.c(androidx.compose.foundation.layout.c_2.a, detailsShape, border, null, null,
                            X.c_2.c(1756940550, SkillDetails(skill, 6), composer), composer, 196614, 24)
                }
                composer.q(false)
                composer.q(true)
                return unit
            }
            3 -> {
                val padding = receiver as N_2
                val composer = rawComposer as P.o_2
                val changed = (rawChanged as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if (composer.g(padding)) 4 else 2) else changed) and 0x13) == 18 && composer.D()) {
                    composer.Q()
                } else {
                    composer.W(-383185962)
                    // Same structure as variant 0. Here an empty list shows "No campaigns finished
                    // yet." and the list uses spacing 6f with ListContent(state, 5).
                    if ((state.value as List<*>).isEmpty()) {
                        val boxModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c,
                                padding)
                        val boxPolicy: E_2 = y.p_2.e(b0.b_2.r, false)
                        val hash = composer.P_3
                        val locals: k0_2 = composer.n()
                        val materialized = b0.a_2.c(composer, boxModifier)
                        val factory = y0.i_2.b
                        composer.a0()
                        if (composer.O) {
                            composer.m(factory)
                        } else {
                            composer.j0()
                        }
                        P.d_2.V(composer, boxPolicy, y0.i_2.e)
                        P.d_2.V(composer, locals, y0.i_2.d)
                        val setHash = y0.i_2.f
                        if (composer.O || composer.M() != hash) {
                            Y3.r_2.u(hash, composer, hash, setHash)
                        }
                        P.d_2.V(composer, materialized, y0.i_2.c)
                        val bodyStyle: I_2 = (composer.l(E2_2.a) as D2_2).k
                        v2_2.b("No campaigns finished yet.", null, (composer.l(Y_2.a) as W_2).s, 0L, null, null, 0L, null,
                                0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 65530)
                        composer.q(true)
                        composer.q(false)
                    } else {
                        composer.q(false)
                        val listModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c,
                                padding), 16f)
                        val spacing = y.k_2.g(6f)
                        composer.W(-383168775)
                        val stateChanged = composer.g(state)
                        var content = composer.M()
                        if (stateChanged || content == empty) {
                            content = ListContent(state, 5)
                            composer.g0(content)
                        }
                        val listContent = content as k5.c_2<*, *>
                        composer.q(false)
                        a3.b_2.f(listModifier, null, null, spacing, null, null, false, listContent, composer, 24576, 238)
                    }
                }
                return unit
            }
            4 -> {
                val scope = receiver as V_2
                val composer = rawComposer as P.o_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.Q()
                } else {
                    // A null session shows "Continue". Only a non-null session whose
                    // seasonFinished is true shows "See Season Summary".
                    val session = state.value as GameSession?
                    v2_2.b(if (session != null && session.seasonFinished) "See Season Summary" else "Continue", null, 0L, 0L, u_2.u, null,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
                }
                return unit
            }
            5 -> {
                val scope = receiver as V_2
                val composer = rawComposer as P.o_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.Q()
                } else {
                    val session = state.value as GameSession?
                    v2_2.b(q0.c_2.N(if ((if (session != null) session.mode else null) == GameMode.IRONMAN) 2131689792 else 2131689793,
                            composer), null, 0L, 0L, u_2.u, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0,
                            131038)
                }
                return unit
            }
            6 -> {
                val scope = receiver as w_2
                val composer = rawComposer as P.o_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.Q()
                } else {
                    val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                    val rowPolicy: U_2 = y.T_2.a(y.k_2.g, b0.b_2.x, composer, 54)
                    val hash = composer.P_3
                    val locals: k0_2 = composer.n()
                    val materialized = b0.a_2.c(composer, fillWidth)
                    val factory = y0.i_2.b
                    composer.a0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.j0()
                    }
                    P.d_2.V(composer, rowPolicy, y0.i_2.e)
                    P.d_2.V(composer, locals, y0.i_2.d)
                    val setHash = y0.i_2.f
                    if (composer.O || composer.M() != hash) {
                        Y3.r_2.u(hash, composer, hash, setHash)
                    }
                    P.d_2.V(composer, materialized, y0.i_2.c)
                    val levelText = "Level " + (state.value as Stats).level
                    val typography: P.T0_2 = E2_2.a
                    val titleStyle: I_2 = (composer.l(typography) as D2_2).g
                    val bold = u_2.u
                    val colors: P.T0_2 = Y_2.a
                    v2_2.b(levelText, null, (composer.l(colors) as W_2).a, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608,
                            0, 65498)
                    val xpText = (state.value as Stats).xp.toString() + " XP"
                    val bodyStyle: I_2 = (composer.l(typography) as D2_2).k
                    v2_2.b(xpText, null, (composer.l(colors) as W_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0,
                            65530)
                    composer.q(true)
                    // barHeight sizes both the spacer above the bar and the bar itself. The 3f
                    // passed with the bar is half of it.
                    val barHeight = 6f
                    y.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, barHeight))
                    composer.W(1624865385)
                    val stateChanged = composer.g(state)
                    var remembered = composer.M()
                    if (stateChanged || remembered == empty) {
                        // ValueProvider(state, 17) holds state and is rebuilt when
                        // composer.g(state) is true or the slot holds P.k_2.a.
                        remembered = ValueProvider(state, 17)
                        composer.g0(remembered)
                    }
                    val progress = remembered as k5.a_2<*>
                    composer.q(false)
                    N0_2.b(progress, z_2.s(androidx.compose.foundation.layout.c_2.c(fillWidth, barHeight), F.e.a(3f)), 0L, 0L, 0, 0.0f,
                            null, composer, 0, 124)
                    // A 4f spacer sits between the bar and the remaining-XP text.
                    y.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 4f))
                    val remainingText = (state.value as Stats).xpToNextLevel.toString() + " XP to next level"
                    val smallStyle: I_2 = (composer.l(typography) as D2_2).o
                    v2_2.b(remainingText, null, (composer.l(colors) as W_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, smallStyle, composer, 0, 0,
                            65530)
                }
                return unit
            }
            7 -> {
                val scope = receiver as w_2
                val composer = rawComposer as P.o_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.Q()
                } else {
                    StatRows.statRow("Days played", (state.value as Stats).daysPlayed.toString(), 0, composer, 390)
                    StatRows.statRow("Total attempts", (state.value as Stats).totalAttempts.toString(), 1, composer, 390)
                    StatRows.statRow("Best score", (state.value as Stats).bestScore.toString(), 2, composer, 390)
                }
                return unit
            }
            8 -> {
                val scope = receiver as w_2
                val composer = rawComposer as P.o_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.Q()
                } else {
                    StatRows.statRow("Games played", (state.value as Stats).gamesPlayed.toString(), 0, composer, 390)
                    StatRows.statRow("Campaigns won", (state.value as Stats).campaignsWon.toString(), 1, composer, 390)
                    StatRows.statRow("Best capital", (state.value as Stats).bestCapital.toString(), 2, composer, 390)
                }
                return unit
            }
            9 -> {
                val scope = receiver as w_2
                val composer = rawComposer as P.o_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.Q()
                } else {
                    (state.value as Stats).modeRecords.forEachIndexed { index, record ->
                        val locale = Locale.ROOT
                        // Mode names are shown capitalized: first letter upper case, the rest lower case
                        val label = record.gameType.lowercase(locale).replaceFirstChar { it.uppercase(locale) }
                        // Losses are not stored, so they are derived as played minus wins.
                        val played = record.played
                        val wins = record.wins
                        // For example, played 10 and wins 6 give "6W / 4L". The row index follows
                        // the record's position in modeRecords.
                        StatRows.statRow(label, wins.toString() + "W / " + (played - wins) + "L", index, composer, 0)
                    }
                }
                return unit
            }
            10 -> return roundStats(receiver, rawComposer, rawChanged)
            11 -> {
                val scope = receiver as w_2
                val composer = rawComposer as P.o_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.Q()
                } else {
                    StatRows.statRow("Current win streak", (state.value as Stats).currentWinStreak.toString(), 0, composer, 390)
                    // A null player leaves only the streak row, so index 1 is skipped.
                    val player = (state.value as Stats).mostPickedPlayer
                    if (player != null) {
                        StatRows.statRow("Most-picked player",
                                player.playerName + " (" + player.pickCount + "\u00d7)", 1, composer, 390)
                    }
                }
                return unit
            }
            12 -> return paddedList(receiver, rawComposer, rawChanged)
            else -> {
                val padding = receiver as N_2
                val composer = rawComposer as P.o_2
                val changed = (rawChanged as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if (composer.g(padding)) 4 else 2) else changed) and 0x13) == 18 && composer.D()) {
                    composer.Q()
                } else {
                    composer.W(-1469124141)
                    // Same structure as variant 0. Here an empty list shows "No scores yet." and
                    // the list uses spacing 6f with ListContent(state, 29).
                    if ((state.value as List<*>).isEmpty()) {
                        val boxModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c,
                                padding)
                        val boxPolicy: E_2 = y.p_2.e(b0.b_2.r, false)
                        val hash = composer.P_3
                        val locals: k0_2 = composer.n()
                        val materialized = b0.a_2.c(composer, boxModifier)
                        val factory = y0.i_2.b
                        composer.a0()
                        if (composer.O) {
                            composer.m(factory)
                        } else {
                            composer.j0()
                        }
                        P.d_2.V(composer, boxPolicy, y0.i_2.e)
                        P.d_2.V(composer, locals, y0.i_2.d)
                        val setHash = y0.i_2.f
                        if (composer.O || composer.M() != hash) {
                            Y3.r_2.u(hash, composer, hash, setHash)
                        }
                        P.d_2.V(composer, materialized, y0.i_2.c)
                        val bodyStyle: I_2 = (composer.l(E2_2.a) as D2_2).k
                        v2_2.b("No scores yet.", null, (composer.l(Y_2.a) as W_2).s, 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, bodyStyle, composer, 6, 0, 65530)
                        composer.q(true)
                        composer.q(false)
                    } else {
                        composer.q(false)
                        val listModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c,
                                padding), 16f)
                        val spacing = y.k_2.g(6f)
                        composer.W(-1469107895)
                        val stateChanged = composer.g(state)
                        var content = composer.M()
                        if (stateChanged || content == empty) {
                            content = ListContent(state, 29)
                            composer.g0(content)
                        }
                        val listContent = content as k5.c_2<*, *>
                        composer.q(false)
                        a3.b_2.f(listModifier, null, null, spacing, null, null, false, listContent, composer, 24576, 238)
                    }
                }
                return unit
            }
        }
    }
}
