/*
 * Runs BettingViewModel actions as a no-argument callback. It reads and replaces values held in
 * the view model's MutableStateFlows: the betting state, the capital and the capital history. The
 * double-or-nothing, reveal and default branches first check that the current betting state has
 * the subtype they need, and do nothing otherwise. A callback fired after the state has moved on
 * therefore leaves it untouched.
 */
package app.betting;

import java.util.Collection;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 serves several view-model actions, chosen by classId. 0 and 1 settle bets, 2
 * resolves a double-or-nothing on capital, 3 goes back to the intro (EmptyState), 4 advances from a reveal, and any
 * other value rewrites the current Betting state.
 */
public final class GameActions implements Function0 {
    public final int classId;
    public final BettingViewModel state;

    public GameActions(BettingViewModel bettingViewModel, int i) {
        this.classId = i;
        this.state = bettingViewModel;
    }

    @Override
    public final Object invoke() {
        Boolean bool;
        Unit unit = Unit.INSTANCE;
        BettingViewModel bettingViewModel = this.state;
        switch (this.classId) {
            case 0:
                bettingViewModel.settleBets();
                return unit;
            case 1:
                bettingViewModel.settleBets();
                return unit;
            case 2:
                MutableStateFlow mutableStateFlow = bettingViewModel.getMutableBetting();
                Object value = mutableStateFlow.getValue();
                // Any state other than FinishedState makes this branch a no-op.
                FinishedState finishedState = value instanceof FinishedState ? (FinishedState) value : null;
                if (finishedState != null) {
                    Random defaultRandom = Random.Default;
                    boolean w = defaultRandom.nextBoolean();
                    MutableStateFlow mutableStateFlow2 = bettingViewModel.getMutableCapital();
                    // A win doubles the capital and a loss sets it to 0, so 150 becomes 300 or 0.
                    // Doubling a capital above Integer.MAX_VALUE / 2 overflows int to a negative
                    // value.
                    Integer num = w ? Integer.valueOf(((Number) mutableStateFlow2.getValue()).intValue() * 2) : 0;
                    mutableStateFlow2.setValue(num);
                    MutableStateFlow mutableStateFlow3 = bettingViewModel.getMutableCapitalHistory();
                    // The history gets the new capital only after the capital is set, so its last
                    // entry matches the current capital.
                    mutableStateFlow3.setValue(CollectionsKt.plus((Collection) mutableStateFlow3.getValue(), mutableStateFlow2.getValue()));
                    // Achievement checks run after both capital and history are updated, so they
                    // see the new values.
                    bettingViewModel.checkCapitalAchievements();
                    if (((Number) mutableStateFlow2.getValue()).intValue() > 0) {
                        bool = Boolean.FALSE;
                    } else {
                        bool = Boolean.TRUE;
                    }
                    // Champion and eliminated carry over from the previous state. Only busted is
                    // recomputed: it is true when the capital is 0 or less, for example after a
                    // lost flip.
                    mutableStateFlow.setValue(new FinishedState(finishedState.champion, finishedState.eliminated, bool.booleanValue()));
                }
                return unit;
            case 3:
                EmptyState status = EmptyState.INSTANCE;
                MutableStateFlow mutableStateFlow4 = bettingViewModel.getMutableBetting();
                mutableStateFlow4.setValue(status);
                return unit;
            case 4:
                MutableStateFlow mutableStateFlow5 = bettingViewModel.getMutableBetting();
                Object value2 = mutableStateFlow5.getValue();
                Reveal reveal = value2 instanceof Reveal ? (Reveal) value2 : null;
                if (reveal != null) {
                    if (((Number) bettingViewModel.getMutableCapital().getValue()).intValue() <= 0) {
                        // With no capital left after a reveal, the game ends as not champion,
                        // eliminated and busted, and no further match opens.
                        mutableStateFlow5.setValue(new FinishedState(false, true, true));
                    } else {
                        // Otherwise play moves on to the match after the revealed one; a reveal at
                        // index 2 opens match 3.
                        bettingViewModel.openMatch(reveal.getMatchIndex() + 1);
                    }
                }
                return unit;
            default:
                MutableStateFlow mutableStateFlow6 = bettingViewModel.getMutableBetting();
                Object value3 = mutableStateFlow6.getValue();
                Betting betting = value3 instanceof Betting ? (Betting) value3 : null;
                if (betting != null) {
                    // Copies every Betting field unchanged except the last constructor argument,
                    // which becomes null. This happens only while the state is Betting.
                    mutableStateFlow6.setValue(new Betting(betting.getMatchIndex(), betting.getOdds(), betting.getPendingBets(), betting.isCombo(), betting.getComboStake(), betting.getOpponentName(), betting.getHomeStats(), betting.getOpponentStats(), betting.getSquad(), betting.getPlayerProp(), null));
                }
                return unit;
        }
    }
}
