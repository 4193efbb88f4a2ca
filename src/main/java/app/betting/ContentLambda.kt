package app.betting

import M.T0_2
import M.g1_2
import M.h1_2
import P.S0_2
import android.view.View
import androidx.compose.foundation.layout.FillElement
import app.albums.HapticItemAction
import app.betting.data.BetOption
import app.betting.data.BetSelection
import app.game2.CardContent
import app.game2.CareerState
import app.game2.CareerViewModel
import app.halloffame.ui.ScreenContentLambda
import com.brarebex.data.db.entity.AlbumEntity

/** Item content for the lazy lists; [kind] selects which list it renders. */
class ContentLambda : kotlin.jvm.internal.r_2, k5.g {
    /**
     * The first constructor always sets kind 1 and the second sets kind 2. Only the third can set
     * 0 or any other value. state, callback and view hold different types per constructor, and
     * each branch of g casts them back to the types its constructor stored.
     */
    val kind: Int
    val items: List<*>
    val state: Any?
    val callback: Any?
    val view: Any?

    constructor(items: ArrayList<*>, betting: Betting, viewModel: BettingViewModel, balance: P.Z_2) : super(4) {
        // The balance state is kept in view; kind 1 reads it back as P.Z_2 to work out the
        // available amount.
        kind = 1
        this.items = items
        state = betting
        callback = viewModel
        view = balance
    }

    /**
     * Here state holds the click callback and callback holds the album state.
     */
    constructor(items: List<*>, view: View, onAlbumClick: k5.c_2, albumState: P.Z_2) : super(4) {
        kind = 2
        this.items = items
        this.view = view
        state = onAlbumClick
        callback = albumState
    }

    /**
     * Items must be an ArrayList when kind is 0 or 1, because those branches cast it.
     */
    constructor(items: List<*>, state: Any?, view: View, viewModel: androidx.lifecycle.Q_2, kind: Int) : super(4) {
        this.kind = kind
        this.items = items
        this.state = state
        this.view = view
        callback = viewModel
    }

    override fun g(receiver: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = receiver as z.a_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as P.o_2
                val changed = (changedArg as Number).toInt()
                // The scope bits (6) and index bits (0x30) are filled in only when the caller left
                // them unknown: 4 or 32 when changed, 2 or 16 when unchanged.
                var dirty = if (changed and 6 == 0) (if (composer.g(itemScope)) 4 else 2) or changed else changed
                if (changed and 0x30 == 0) {
                    dirty = dirty or (if (composer.e(index)) 32 else 16)
                }
                // 146 is 0x92 under mask 0x93. It means unchanged scope and index plus bit 128,
                // with bit 1 clear. Only then, and only if composer.D() is true, is the item
                // skipped through Q.
                if (dirty and 0x93 == 146 && composer.D()) {
                    composer.Q()
                } else {
                    val option = (items as ArrayList<*>)[index] as BetOption
                    composer.W(1697734430)
                    val betting = state as Betting
                    val odds = Y4.E_2.R(option, betting.match)
                    val selections = betting.selections as Iterable<*>
                    // Matching uses identity (===), so an equal but distinct BetOption instance
                    // does not count as selected.
                    val selected = selections.any { (it as BetSelection).option === option }
                    // An option that is already selected is never selectable; otherwise Y4.E_2.O
                    // decides, given the options already chosen.
                    val selectable = if (!selected) {
                        Y4.E_2.O(option, selections.map { (it as BetSelection).option })
                    } else {
                        false
                    }
                    val shape = (composer.l(h1_2.a) as g1_2).c
                    val containerColor: Long
                    if (selected) {
                        // The two branches pass different keys to W; the single q(false) after the
                        // if follows whichever one ran.
                        composer.W(-1746335846)
                        containerColor = (composer.l(M.Y_2.a) as M.W_2).c
                    } else {
                        composer.W(-1746334319)
                        containerColor = (composer.l(M.Y_2.a) as M.W_2).p
                    }
                    composer.q(false)
                    val colors = T0_2.k(containerColor, composer)
                    val fill: FillElement = androidx.compose.foundation.layout.c_2.a
                    val viewModel = callback as BettingViewModel
                    val cardView = view as View
                    T0_2.c(
                        fill, shape, colors, null, null,
                        X.c_2.c(-847312262, OptionCardContent(option, odds, selectable, cardView, selected, viewModel, betting), composer),
                        composer, 196614, 24
                    )
                    composer.q(false)
                }
                return Unit
            }
            1 -> {
                val itemScope = receiver as z.a_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as P.o_2
                val changed = (changedArg as Number).toInt()
                var dirty = if (changed and 6 == 0) (if (composer.g(itemScope)) 4 else 2) or changed else changed
                if (changed and 0x30 == 0) {
                    dirty = dirty or (if (composer.e(index)) 32 else 16)
                }
                if (dirty and 0x93 == 146 && composer.D()) {
                    composer.Q()
                } else {
                    val option = (items as ArrayList<*>)[index] as BetOption
                    composer.W(1700527933)
                    val betting = state as Betting
                    val odds = Y4.E_2.R(option, betting.match)
                    val selections = betting.selections as Iterable<*>
                    // Same identity match as kind 0; null means this option has no selection yet.
                    val selection = selections.firstOrNull { (it as BetSelection).option === option } as BetSelection?
                    val balance = ((view as P.Z_2).value as Number).toInt()
                    var staked = 0
                    for (entry in selections) {
                        staked += (entry as BetSelection).stake
                    }
                    val pending = betting.pendingBet
                    // Not clamped at zero. Example: balance 100, selection stakes 20 and 30, and a
                    // pending stake of 10 give 40. Stakes above the balance give a negative value.
                    val available = balance - staked - (pending?.stake ?: 0)
                    val label = option.label
                    // Stays null for an unselected option, so no stake or payout is passed on.
                    var stakeAndPayout: Pair<*, *>? = null
                    if (selection != null) {
                        val stake = selection.stake
                        stakeAndPayout = Pair(stake, m5.a_2.E(stake * selection.odds))
                    }
                    composer.W(-1746243180)
                    val viewModel = callback as BettingViewModel
                    // The stake lambda is kept in the composer slot. It is rebuilt only when
                    // viewModel or option changed, or when the slot still holds P.k_2.a; otherwise
                    // the same instance is reused.
                    val stakeChanged = composer.i(viewModel) or composer.g(option)
                    var onStake = composer.M()
                    val empty = P.k_2.a
                    if (stakeChanged || onStake === empty) {
                        onStake = OptionAction(viewModel, option, 0)
                        composer.g0(onStake)
                    }
                    val stakeAction = onStake as k5.c_2
                    composer.q(false)
                    composer.W(-1746240659)
                    // Keyed on selection, which may be null; SelectionAction then receives null.
                    val removeChanged = composer.i(viewModel) or composer.i(selection)
                    var onRemove = composer.M()
                    if (removeChanged || onRemove === empty) {
                        onRemove = SelectionAction(viewModel, selection, 0)
                        composer.g0(onRemove)
                    }
                    val removeAction = onRemove as k5.a_2
                    composer.q(false)
                    Y4.E_2.d(label, odds, stakeAndPayout, available, stakeAction, removeAction, composer, 0)
                    composer.q(false)
                }
                return Unit
            }
            2 -> {
                val itemScope = receiver as A.q_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as P.o_2
                val changed = (changedArg as Number).toInt()
                var dirty = if (changed and 6 == 0) (if (composer.g(itemScope)) 4 else 2) or changed else changed
                if (changed and 0x30 == 0) {
                    dirty = dirty or (if (composer.e(index)) 32 else 16)
                }
                if (dirty and 0x93 == 146 && composer.D()) {
                    composer.Q()
                } else {
                    // Unlike kinds 0 and 1, items is read through List, so any list type works;
                    // the receiver here is A.q_2.
                    val entity = items[index] as AlbumEntity
                    composer.W(954168400)
                    // Bits 0x70 of dirty carry the index state computed above.
                    val modifier = M5.l_2.W(b0.l_2.a, index, 30, composer, dirty and 0x70 or 0x186, 0)
                    composer.W(1416257618)
                    val albumView = view as View
                    val viewChanged = composer.i(albumView)
                    val onAlbumClick = state as k5.c_2
                    // The click action is rebuilt if the view, the callback or the entity changed.
                    val clickChanged = viewChanged or composer.g(onAlbumClick) or composer.g(entity)
                    var onClick = composer.M()
                    if (clickChanged || onClick === P.k_2.a) {
                        onClick = HapticItemAction(albumView, onAlbumClick, entity, 6)
                        composer.g0(onClick)
                    }
                    val clickAction = onClick as k5.a_2
                    composer.q(false)
                    val clickable = androidx.compose.foundation.a_2.e(modifier, false, null, clickAction, 7)
                    val albumState = callback as P.Z_2
                    T0_2.c(
                        clickable, null, null, null, null,
                        X.c_2.c(961116524, ScreenContentLambda(entity, 6, albumState), composer),
                        composer, 196608, 30
                    )
                    composer.q(false)
                }
                return Unit
            }
            else -> {
                val itemScope = receiver as z.a_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as P.o_2
                val changed = (changedArg as Number).toInt()
                var dirty = if (changed and 6 == 0) (if (composer.g(itemScope)) 4 else 2) or changed else changed
                if (changed and 0x30 == 0) {
                    dirty = dirty or (if (composer.e(index)) 32 else 16)
                }
                if (dirty and 0x93 == 146 && composer.D()) {
                    composer.Q()
                } else {
                    val name = items[index] as String
                    composer.W(406861837)
                    // Selection is tracked by position, so after a reorder it stays with the
                    // index, not the team name.
                    val selected = (state as CareerState).selectedTeams.contains(index)
                    val background: Long
                    if (selected) {
                        composer.W(-1372345602)
                        background = (composer.l(M.Y_2.a) as M.W_2).r_3
                    } else {
                        composer.W(-1372344137)
                        background = (composer.l(M.Y_2.a) as M.W_2).p
                    }
                    composer.q(false)
                    val animatedBackground: S0_2 = r.N_2.a(background, s.d_2.q(300, 0, null, 6), "teamBg", composer, 432, 8)
                    val shape = (composer.l(h1_2.a) as g1_2).c
                    val colors = T0_2.k((animatedBackground.value as i0.u_2).a_3, composer)
                    val modifier = M5.l_2.W(androidx.compose.foundation.layout.c_2.a, index, 0, composer, dirty and 0x70 or 6, 2)
                    val viewModel = callback as CareerViewModel
                    val teamView = view as View
                    T0_2.c(
                        modifier, shape, colors, null, null,
                        X.c_2.c(1884105379, CardContent(teamView, viewModel, index, selected, name), composer),
                        composer, 196608, 24
                    )
                    composer.q(false)
                }
                return Unit
            }
        }
    }
}
