package app.ui

import M.T0_2
import P.Z_2
import P.k0_2
import app.model.DraftState
import app.model.PlayerCard

class ChallengeList(
    @JvmField val selection: Z_2<*>,
    @JvmField val viewModel: SquadViewModel,
    @JvmField val palette: PlayerCard,
    @JvmField val round: DraftState
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        val c1 = first as P.o_2
        // When the flag's low two bits equal 2 and D() is true, the whole list is skipped through
        // Q().
        if (((second as Number).toInt() and 3) == 2 && c1.D()) {
            c1.Q()
        } else {
            val containerMod = b0.l_2.a
            val rowAlign = y.t_2.a(y.k_2.c, b0.b_2.z, c1, 0)
            val cursorPos = c1.P_3
            val locals: k0_2 = c1.n()
            val mod = b0.a_2.c(c1, containerMod)
            val nodeRef = y0.i_2.b
            c1.a0()
            if (c1.O) c1.m(nodeRef) else c1.j0()
            P.d_2.V(c1, rowAlign, y0.i_2.e)
            P.d_2.V(c1, locals, y0.i_2.d)
            val setKey = y0.i_2.f
            if (c1.O || c1.M() != cursorPos) {
                Y3.r_2.u(cursorPos, c1, cursorPos, setKey)
            }
            P.d_2.V(c1, mod, y0.i_2.c)
            c1.W(584302562)
            // One row for each open slot index in the current selection. An empty list emits no
            // rows, only the container.
            for (number in (selection.value as SquadUiState).openSlotIndices as List<Number>) {
                val idx = number.intValue()
                c1.W(-1948505813)
                val model = viewModel
                val viewModelValue = c1.i(model)
                val card = palette
                // The cached click action is rebuilt only when the view model, card or index
                // changed, or nothing is stored yet (P.k_2.a). Otherwise recomposition reuses the
                // same TapAction.
                val actionKey = viewModelValue or c1.i(card) or c1.e(idx)
                var action = c1.M()
                if (actionKey || action == P.k_2.a) {
                    // Kind 0 plays the score sound and picks this card into slot idx.
                    action = TapAction(model, card, idx, 0)
                    c1.g0(action)
                }
                val onClick = action as () -> Unit
                c1.q(false)
                // Each row's content is a kind 0 ChallengeRow, which shows the roster slot's
                // position name for idx.
                T0_2.j(onClick, null, false, null, null, null, X.c_2.c(-1780461280, ChallengeRow(idx, 0, round), c1), c1,
                        805306368, 510)
            }
            c1.q(false)
            c1.q(true)
        }
    }
}
