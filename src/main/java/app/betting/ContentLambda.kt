/*
 * Renders one lazy list or grid item as a card; invoke gets the item scope, the index, the
 * Composer and the change flags. The constructor's kind picks the item: 0 a betting option with
 * odds and selection, 1 an option's stake card with balance, 2 an album grid cell, any other value
 * a team name row. Constructors put different objects in the untyped state, callback and view
 * fields, and invoke casts them back per kind, so constructor and kind must match. Each branch
 * runs the same skip test, then opens a replace group, emits one Card and closes that group.
 */
package app.betting

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import android.view.View
import app.results.Bet
import app.results.Choice
import app.ui.HapticClickAction
import app.ui.animation.staggeredEntrance
import app.util.compose.invokeComposable
import app.util.compose.invokeComposableForResult
import app.game2.CardContent
import app.game2.RoundPlaying
import app.game2.CareerViewModel
import kotlin.math.roundToInt
import app.halloffame.ui.ScreenContentLambda
import com.brarebex.data.db.entity.AlbumEntity

/** Item content for the lazy lists; [kind] selects which list it renders. */
class ContentLambda : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Set to 1 and 2 by the first two constructors and passed in by the third; invoke draws option
     * cards for 0, stake cards for 1, album cells for 2 and team rows for every other value.
     */
    val kind: Int
    /**
     * Indexed by invoke's index argument; kinds 0 and 1 cast it to ArrayList and so need one,
     * while kind 2 and the team rows read it as a plain List.
     */
    val items: List<*>
    /**
     * Holds the Betting for kinds 0 and 1, the click function for kind 2 and the RoundPlaying for
     * team rows; callback and view change meaning per kind in the same way.
     */
    val state: Any?
    val callback: Any?
    val view: Any?

    constructor(items: ArrayList<*>, betting: Betting, viewModel: BettingViewModel, balance: MutableState<*>) {
        // The balance state is kept in view; kind 1 reads it back as a MutableState to work out the
        // available amount.
        kind = 1
        this.items = items
        state = betting
        callback = viewModel
        view = balance
    }

    /**
     * Album grid cells: invoke builds the click action from view, state and the album entity, and
     * hands callback on to ScreenContentLambda.
     */
    constructor(items: List<*>, view: View, onAlbumClick: Function1<*, *>, albumState: MutableState<*>) {
        kind = 2
        this.items = items
        this.view = view
        state = onAlbumClick
        callback = albumState
    }

    /**
     * Used for option cards and team rows; callers pass 0 or a value other than 1 or 2, since
     * kinds 1 and 2 expect the field contents laid out by the other constructors.
     */
    constructor(items: List<*>, state: Any?, view: View, viewModel: androidx.lifecycle.ViewModel, kind: Int) {
        this.kind = kind
        this.items = items
        this.state = state
        this.view = view
        callback = viewModel
    }

    /**
     * Each branch emits or skips exactly one item and returns Unit; index must lie inside items,
     * or the lookup throws IndexOutOfBoundsException.
     */
    override fun invoke(receiver: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = receiver as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Bits under mask 6 carry the scope's change state and bits under 0x30 the
                // index's; when the caller left them zero, the composer is asked, and 4 or 32
                // means changed, 2 or 16 unchanged. Example: changed 0 with both unchanged gives
                // dirty 18, which under 0x93 is 0x12, not 146, so the item is composed.
                var dirty = if (changed and 6 == 0) (if (composer.changed(itemScope)) 4 else 2) or changed else changed
                if (changed and 0x30 == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // 146 is 0x92 under mask 0x93. It means unchanged scope and index plus bit 128,
                // with bit 1 clear. Only then, and only if composer.skipping is true, is the item
                // skipped.
                if (dirty and 0x93 == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val option = (items as ArrayList<*>)[index] as Choice
                    // This group is closed by the endReplaceGroup at the end of the branch; the
                    // nested colour group below must close first, or the composer's groups no
                    // longer pair up.
                    composer.startReplaceGroup(1697734430)
                    val betting = state as Betting
                    val odds = oddsFor(option, betting.odds)
                    val selections = betting.pendingBets as Iterable<*>
                    // Choices are enum constants, so matching by identity (===) matches the bet's choice.
                    val selected = selections.any { (it as Bet).type === option }
                    // An option that is already selected is never blocked; otherwise expandOppositeBets
                    // decides, given the options already chosen (true = blocked).
                    val blocked = if (!selected) {
                        expandOppositeBets(option, selections.map { (it as Bet).type })
                    } else {
                        false
                    }
                    val shape = invokeComposableForResult(composer) { MaterialTheme.shapes.medium }
                    val containerColor: Color
                    if (selected) {
                        // Each side of the colour choice opens a group with its own key, and the
                        // one endReplaceGroup after the if closes whichever was opened, so
                        // toggling selected swaps groups instead of reusing the other side's
                        // slots.
                        composer.startReplaceGroup(-1746335846)
                        containerColor = invokeComposableForResult(composer) { MaterialTheme.colorScheme.primaryContainer }
                    } else {
                        composer.startReplaceGroup(-1746334319)
                        containerColor = invokeComposableForResult(composer) { MaterialTheme.colorScheme.surface }
                    }
                    composer.endReplaceGroup()
                    val colors = invokeComposableForResult(composer) { CardDefaults.cardColors(containerColor) }
                    val fill: Modifier = Modifier.fillMaxWidth()
                    val viewModel = callback as BettingViewModel
                    val cardView = view as View
                    // The Card's content lambda runs LabeledCard on the card's column scope,
                    // passing the blocked and selected flags worked out above along with the view
                    // model and betting.
                    invokeComposable(composer) { Card(
                        fill, shape, colors, content =
                        { LabeledCard(option, odds, blocked, cardView, selected, viewModel, betting)(this) }
                    )
                    }
                    composer.endReplaceGroup()
                }
                return Unit
            }
            1 -> {
                val itemScope = receiver as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty = if (changed and 6 == 0) (if (composer.changed(itemScope)) 4 else 2) or changed else changed
                if (changed and 0x30 == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (dirty and 0x93 == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val option = (items as ArrayList<*>)[index] as Choice
                    composer.startReplaceGroup(1700527933)
                    val betting = state as Betting
                    val odds = oddsFor(option, betting.odds)
                    val selections = betting.pendingBets as Iterable<*>
                    // Only the first pending bet on this option is taken; any further bets on the
                    // same option still count in staked below.
                    val selection = selections.firstOrNull { (it as Bet).type === option } as Bet?
                    val balance = ((view as MutableState<*>).value as Number).toInt()
                    // staked adds up the stakes of every pending bet, whatever option it is on.
                    var staked = 0
                    for (entry in selections) {
                        staked += (entry as Bet).stake
                    }
                    val pending = betting.pendingPlayerPropBet
                    // Example: balance 500, pending stakes 100 and 50 and a pending player prop
                    // stake of 25 give available 325; with no prop bet that term is 0, and nothing
                    // here stops the result going below zero.
                    val available = balance - staked - (pending?.stake ?: 0)
                    val label = option.label
                    // Stays null when this option has no pending bet, and CardContent is then
                    // given null.
                    var stakeAndPayout: Pair<*, *>? = null
                    if (selection != null) {
                        val stake = selection.stake
                        // Payout uses the odds stored on the bet, not the current odds looked up
                        // above; stake 15 at odds 2.5 gives 37.5, which roundToInt makes 38.
                        stakeAndPayout = Pair(stake, (stake * selection.odds).roundToInt())
                    }
                    composer.startReplaceGroup(-1746243180)
                    val viewModel = callback as BettingViewModel
                    // The stake lambda is kept in the composer slot. It is rebuilt only when
                    // viewModel or option changed, or when the slot still holds Composer.Empty; otherwise
                    // the same instance is reused.
                    val stakeChanged = composer.changedInstance(viewModel) or composer.changed(option)
                    var onStake = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (stakeChanged || onStake === empty) {
                        onStake = { stake: Int -> viewModel.addBet(option, stake) }
                        composer.updateRememberedValue(onStake)
                    }
                    val stakeAction = onStake as (Int) -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1746240659)
                    // Keyed on selection, which may be null; the remove action then does nothing.
                    val removeChanged = composer.changedInstance(viewModel) or composer.changedInstance(selection)
                    var onRemove = composer.rememberedValue()
                    if (removeChanged || onRemove === empty) {
                        // selection is captured when the lambda is built, and since the key
                        // includes it, a new Bet object for this option rebuilds the lambda rather
                        // than keeping the old one.
                        onRemove = { if (selection != null) viewModel.removeBet(selection) }
                        composer.updateRememberedValue(onRemove)
                    }
                    val removeAction = onRemove as () -> Unit
                    composer.endReplaceGroup()
                    // The option card: CardContent with the stake bar, or the placed stake and payout.
                    invokeComposable(composer) {
                        // progress and expanded are keyed on option, so when this index comes to
                        // show a different option they restart at 0f and false.
                        val progress = remember(option) { mutableFloatStateOf(0f) }
                        val expanded = remember(option) { mutableStateOf(false) }
                        @Suppress("UNCHECKED_CAST")
                        Card(Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.medium) {
                            // LocalView.current supplies the View here because kind 1's view field
                            // holds the balance state, not a View.
                            CardContent(stakeAndPayout as Pair<Int, Int>?, available, label, odds, LocalView.current, removeAction, progress, expanded, stakeAction)(this)
                        }
                    }
                    composer.endReplaceGroup()
                }
                return Unit
            }
            2 -> {
                val itemScope = receiver as LazyGridItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty = if (changed and 6 == 0) (if (composer.changed(itemScope)) 4 else 2) or changed else changed
                if (changed and 0x30 == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (dirty and 0x93 == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike kinds 0 and 1, items is read through List, so any list type works;
                    // the receiver here is a LazyGridItemScope.
                    val entity = items[index] as AlbumEntity
                    composer.startReplaceGroup(954168400)
                    val modifier = Modifier.staggeredEntrance(index, 30)
                    composer.startReplaceGroup(1416257618)
                    val albumView = view as View
                    val viewChanged = composer.changedInstance(albumView)
                    val onAlbumClick = state as Function1<*, *>
                    // The click action is rebuilt when the view, click function or entity changes,
                    // or when the slot still holds Composer.Empty on first composition; otherwise
                    // the remembered HapticClickAction is reused.
                    val clickChanged = viewChanged or composer.changed(onAlbumClick) or composer.changed(entity)
                    var onClick = composer.rememberedValue()
                    if (clickChanged || onClick === Composer.Empty) {
                        onClick = HapticClickAction(albumView, onAlbumClick, entity, 6)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as () -> Any?
                    composer.endReplaceGroup()
                    val clickable = modifier.clickable(onClick = { clickAction() })
                    val albumState = callback as MutableState<*>
                    // ScreenContentLambda gets the entity, 6 and the album state and is invoked
                    // with currentComposer and change flags 0, so no change information is passed
                    // down from here.
                    invokeComposable(composer) { Card(
                        clickable, content =
                        { ScreenContentLambda(entity, 6, albumState)(this, currentComposer, 0) }
                    )
                    }
                    composer.endReplaceGroup()
                }
                return Unit
            }
            else -> {
                val itemScope = receiver as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty = if (changed and 6 == 0) (if (composer.changed(itemScope)) 4 else 2) or changed else changed
                if (changed and 0x30 == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (dirty and 0x93 == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val name = items[index] as String
                    composer.startReplaceGroup(406861837)
                    // Selection is by position, so two rows with the same name are picked
                    // separately and reordering items changes which rows look selected.
                    val selected = (state as RoundPlaying).pickedIndices.contains(index)
                    val background: Color
                    if (selected) {
                        composer.startReplaceGroup(-1372345602)
                        background = invokeComposableForResult(composer) { MaterialTheme.colorScheme.surfaceVariant }
                    } else {
                        composer.startReplaceGroup(-1372344137)
                        background = invokeComposableForResult(composer) { MaterialTheme.colorScheme.surface }
                    }
                    composer.endReplaceGroup()
                    // When selected flips, the colour animates over 300 ms between surfaceVariant
                    // and surface; the card colours are rebuilt from the animated value on each
                    // recomposition.
                    val animatedBackground: State<Color> = invokeComposableForResult(composer) { animateColorAsState(background, tween(300), label = "teamBg") }
                    val shape = invokeComposableForResult(composer) { MaterialTheme.shapes.medium }
                    val colors = invokeComposableForResult(composer) { CardDefaults.cardColors(animatedBackground.value) }
                    val modifier = Modifier.fillMaxWidth().staggeredEntrance(index)
                    val viewModel = callback as CareerViewModel
                    val teamView = view as View
                    invokeComposable(composer) { Card(
                        modifier, shape, colors, content =
                        { CardContent(teamView, viewModel, index, selected, name) }
                    )
                    }
                    composer.endReplaceGroup()
                }
                return Unit
            }
        }
    }
}
