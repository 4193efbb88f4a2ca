package app.rundetail

import M.D2_2
import M.E2_2
import M.W_2
import M.Y_2
import M.v2_2
import M0.u_2
import P.Z_2
import P.o_2
import app.court.ui.StatBadgeRenderer
import app.dailychallenge.DailyChallengeUiState
import app.game.ui2.GameViewModel
import app.home.ClickLambda
import app.home.HomeUiState
import app.playerdetail.PlayerDetailState
import app.perks.ProgressionUiState
import app.settings.ScreenComposables
import app.util.ComposeNodeUpdater
import y.T_2

// Composable content blocks; [arity] selects which one this instance renders.
class RunDetailComposables(
    val state: Z_2<*>,
    val arity: Int,
) : (Any?, Any?) -> Any {
    /**
     * Arity picks the block and the type state.value must hold: 0 RunDetailUiState, 1 HomeUiState,
     * 2 PlayerDetailState, 3 and 4 ProgressionUiState, 8 a List, 9 and 12 a String, and any other
     * unlisted value DailyChallengeUiState. A mismatch throws ClassCastException. Blocks 5 to 7,
     * 10, 11 and 13 hand state to ClickLambda without a cast. p1 must be an o_2 and p2 a Number.
     * The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (arity) {
            0 -> {
                val composer = p1 as o_2
                val changed = (p2 as Number).toInt()
                // Each block draws its content unless the low two bits of changed are exactly
                // 0b010 and composer.D() is true; in that case it calls composer.Q() instead.
                if ((changed and 0b011) != 0b010 || !composer.D()) {
                    // Falls back to "Run" both when no run is loaded yet and when the loaded run
                    // has no formation.
                    val text = (state.value as RunDetailUiState).run?.formation ?: "Run"
                    v2_2.b(
                        text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.l(E2_2.a) as D2_2).e, composer, 0, 0, 65534,
                    )
                } else {
                    composer.Q()
                }
            }
            1 -> {
                val composer = p1 as o_2
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.D()) {
                    // Row layout node holding the badge and the streak text
                    val modifier = androidx.compose.foundation.layout.a_2.k(b0.l_2.a, 6, 2)
                    val measurePolicy = T_2.a(y.k_2.a, b0.b_2.x, composer, 48)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = b0.a_2.c(composer, modifier)
                    val factory = y0.i_2.b
                    composer.a0()
                    // Exactly one of m(factory) and j0() runs, and composer.O decides which.
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.j0()
                    }
                    P.d_2.V(composer, measurePolicy, y0.i_2.e)
                    P.d_2.V(composer, localMap, y0.i_2.d)
                    val setKeyHash = y0.i_2.f
                    // The key hash is written only when O is set or when the value from M()
                    // differs from keyHash, so an unchanged hash is not written again.
                    if (composer.O || composer.M() != keyHash) {
                        ComposeNodeUpdater.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    P.d_2.V(composer, materialized, y0.i_2.c)
                    val colorLocal = Y_2.a
                    // Badge and text both read colorLocal, so they always share one color.
                    StatBadgeRenderer.drawAndOne(12, (composer.l(colorLocal) as W_2).d, composer, 390)
                    // The leading space separates the text from the badge; a streak of 5 shows "
                    // 5W".
                    val text = " ${(state.value as HomeUiState).currentStreak}W"
                    val style = (composer.l(E2_2.a) as D2_2).o
                    val fontWeight = u_2.v
                    v2_2.b(
                        text, null, (composer.l(colorLocal) as W_2).d, 0L, fontWeight, null, 0L, null, 0L, 0,
                        false, 0, 0, style, composer, 196608, 0, 65498,
                    )
                    composer.q(true)
                } else {
                    composer.Q()
                }
            }
            2 -> {
                val composer = p1 as o_2
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.D()) {
                    // Only an empty name falls back to "Player"; a name made of spaces is shown as
                    // it is.
                    v2_2.b(
                        (state.value as PlayerDetailState).name.takeIf { it.isNotEmpty() } ?: "Player",
                        null, 0L, 0L, u_2.v, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 196608, 0, 131038,
                    )
                } else {
                    composer.Q()
                }
            }
            3 -> {
                val composer = p1 as o_2
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.D()) {
                    v2_2.b(
                        "Coach Level ${(state.value as ProgressionUiState).level}",
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.l(E2_2.a) as D2_2).e, composer, 0, 0, 65534,
                    )
                } else {
                    composer.Q()
                }
            }
            4 -> {
                val composer = p1 as o_2
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.D()) {
                    v2_2.b(
                        "Coach Perks — ${(state.value as ProgressionUiState).perkPointsAvailable} available",
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.l(E2_2.a) as D2_2).e, composer, 0, 0, 65534,
                    )
                } else {
                    composer.Q()
                }
            }
            5 -> {
                val composer = p1 as o_2
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.D()) {
                    // Click handler is remembered across recompositions
                    composer.W(1227428379)
                    // ClickLambda is built only when M() returns the sentinel P.k_2.a, and is then
                    // stored with g0; later passes reuse the stored instance instead of building a
                    // new one.
                    var onClick: Any? = composer.M()
                    if (onClick === P.k_2.a) {
                        // Code 8 goes with firstButtonContent, 9 with secondButtonContent and 10
                        // with thirdButtonContent; each code must stay paired with its content.
                        onClick = ClickLambda(state, 8)
                        composer.g0(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composer.q(false)
                    M.T0_2.j(
                        onClickAction, null, false, null, null, null,
                        ScreenComposables.firstButtonContent, composer, 805306374, 510,
                    )
                } else {
                    composer.Q()
                }
            }
            6 -> {
                val composer = p1 as o_2
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.D()) {
                    composer.W(1227470973)
                    var onClick: Any? = composer.M()
                    if (onClick === P.k_2.a) {
                        onClick = ClickLambda(state, 9)
                        composer.g0(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composer.q(false)
                    M.T0_2.j(
                        onClickAction, null, false, null, null, null,
                        ScreenComposables.secondButtonContent, composer, 805306374, 510,
                    )
                } else {
                    composer.Q()
                }
            }
            7 -> {
                val composer = p1 as o_2
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.D()) {
                    composer.W(1227501883)
                    var onClick: Any? = composer.M()
                    if (onClick === P.k_2.a) {
                        onClick = ClickLambda(state, 10)
                        composer.g0(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composer.q(false)
                    M.T0_2.j(
                        onClickAction, null, false, null, null, null,
                        ScreenComposables.thirdButtonContent, composer, 805306374, 510,
                    )
                } else {
                    composer.Q()
                }
            }
            8 -> {
                val composer = p1 as o_2
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.D()) {
                    v2_2.b(
                        "Legend Album (${(state.value as List<*>).size} collected)",
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.l(E2_2.a) as D2_2).e, composer, 0, 0, 65534,
                    )
                } else {
                    composer.Q()
                }
            }
            9 -> {
                val composer = p1 as o_2
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.D()) {
                    // Renders the same way as arity 12: the String state in style h.
                    val value = state.value as String
                    v2_2.b(
                        value, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.l(E2_2.a) as D2_2).h, composer, 0, 0, 65534,
                    )
                } else {
                    composer.Q()
                }
            }
            10 -> {
                val composer = p1 as o_2
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.D()) {
                    composer.W(431056330)
                    var onClick: Any? = composer.M()
                    if (onClick === P.k_2.a) {
                        // Here the pairing is crossed: code 22 goes with thirdButtonContent, 23
                        // with firstButtonContent under arity 11, and 24 with secondButtonContent
                        // under arity 13.
                        onClick = ClickLambda(state, 22)
                        composer.g0(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composer.q(false)
                    M.T0_2.j(
                        onClickAction, null, false, null, null, null,
                        GameViewModel.thirdButtonContent, composer, 805306374, 510,
                    )
                } else {
                    composer.Q()
                }
            }
            11 -> {
                val composer = p1 as o_2
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.D()) {
                    composer.W(430938158)
                    var onClick: Any? = composer.M()
                    if (onClick === P.k_2.a) {
                        onClick = ClickLambda(state, 23)
                        composer.g0(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composer.q(false)
                    M.T0_2.j(
                        onClickAction, null, false, null, null, null,
                        GameViewModel.firstButtonContent, composer, 805306374, 510,
                    )
                } else {
                    composer.Q()
                }
            }
            12 -> {
                val composer = p1 as o_2
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.D()) {
                    val value = state.value as String
                    v2_2.b(
                        value, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.l(E2_2.a) as D2_2).h, composer, 0, 0, 65534,
                    )
                } else {
                    composer.Q()
                }
            }
            13 -> {
                val composer = p1 as o_2
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.D()) {
                    composer.W(430954956)
                    var onClick: Any? = composer.M()
                    if (onClick === P.k_2.a) {
                        onClick = ClickLambda(state, 24)
                        composer.g0(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composer.q(false)
                    M.T0_2.j(
                        onClickAction, null, false, null, null, null,
                        GameViewModel.secondButtonContent, composer, 805306374, 510,
                    )
                } else {
                    composer.Q()
                }
            }
            else -> {
                // Every arity outside 0 to 13 lands here, negative values included.
                val composer = p1 as o_2
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.D()) {
                    v2_2.b(
                        "Daily Challenge: ${(state.value as DailyChallengeUiState).nation}",
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.l(E2_2.a) as D2_2).e, composer, 0, 0, 65534,
                    )
                } else {
                    composer.Q()
                }
            }
        }
        return Unit
    }
}
