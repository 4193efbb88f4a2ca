/*
 * Runs one of three button actions on a CoopViewModel, chosen by kind: a reroll that restarts the
 * formation load, a leave that ends the online session and returns the UI to setup, and a continue
 * that either starts the next duel or ends the series. Each branch changes the view model's fields
 * directly and publishes any new screen through uiEvents. Coroutines are launched in the view
 * model's scope.
 */
package app.coop;

import androidx.lifecycle.ViewModelKt;
import app.model.DraftState;
import app.multiplayer.RoomClient;
import app.results.DuelResult;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BattleUpdateAction implements Function0 {
    public final int kind;

    public final CoopViewModel model;

    public BattleUpdateAction(CoopViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                CoopViewModel vm = model;
                DraftState state = (DraftState) vm.onlineMatchFlow.getValue();
                // A reroll needs a loaded draft and a positive rerollsLeft; otherwise the tap does
                // nothing.
                if (state != null && state.getRerollsLeft() > 0) {
                    Job job = vm.runJob;
                    if (job != null) {
                        // Any earlier load is cancelled first, so runJob ends up referring only to
                        // the newest load.
                        job.cancel((java.util.concurrent.CancellationException) null);
                    }
                    vm.runJob = BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new LoadFormationAction(vm, state));
                }
                return Unit.INSTANCE;
            case 1:
                CoopViewModel vm2 = model;
                RoomClient connection = vm2.coopJob;
                if (connection != null) {
                    connection.disconnect();
                }
                // These fields are reset before CoopSetup is published, so no client, coop flag or
                // past duels carry into the next series.
                vm2.coopJob = null;
                vm2.coopActive = false;
                vm2.history.clear();
                CoopSetup idleState = CoopSetup.INSTANCE;
                MutableStateFlow mutableStateFlow = vm2.uiEvents;
                mutableStateFlow.setValue(idleState);
                return Unit.INSTANCE;
            default:
                CoopViewModel vm3 = model;
                // The series goes on while neither side has reached teamCount wins: with teamCount
                // 3, wins of 2 to 1 run another duel, while 3 to 1 ends it. Coop mode advances the
                // duel index and restarts the simulation; otherwise the simulation is updated.
                if (vm3.winsA < vm3.teamCount && vm3.winsB < vm3.teamCount) {
                    if (vm3.coopActive) {
                        vm3.matchIndex++;
                        vm3.resetSimulation();
                    } else {
                        vm3.updateSimulation();
                    }
                } else {
                    // The test is strict, so equal win counts count as a loss.
                    boolean matchWon = vm3.winsA > vm3.winsB;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(vm3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new Achievement(vm3, matchWon, null));
                    ArrayList<DuelResult> arrayList = vm3.history;
                    Iterator<DuelResult> it = arrayList.iterator();
                    // Both totals are plain sums over every recorded duel and stay 0 when the
                    // history is empty.
                    int p1ScoreSum = 0;
                    while (it.hasNext()) {
                        p1ScoreSum += it.next().getPlayer1Score();
                    }
                    Iterator<DuelResult> it2 = arrayList.iterator();
                    int p2ScoreSum = 0;
                    while (it2.hasNext()) {
                        p2ScoreSum += it2.next().getPlayer2Score();
                    }
                    // The MVP is the duel with the highest single score; the first one wins ties.
                    Iterator<DuelResult> it3 = arrayList.iterator();
                    DuelResult mvp = null;
                    if (it3.hasNext()) {
                        Object maxResult = it3.next();
                        if (it3.hasNext()) {
                            DuelResult currentMax = (DuelResult) maxResult;
                            int currentMaxVal = Math.max(currentMax.getPlayer1Score(), currentMax.getPlayer2Score());
                            do {
                                Object next = it3.next();
                                DuelResult nextResult = (DuelResult) next;
                                int nextVal = Math.max(nextResult.getPlayer1Score(), nextResult.getPlayer2Score());
                                // For duels scored (10,7), (5,12) and (12,3), the best values are
                                // 10, 12 and 12, and the second duel stays the MVP.
                                if (currentMaxVal < nextVal) {
                                    currentMaxVal = nextVal;
                                    maxResult = next;
                                }
                            } while (it3.hasNext());
                            mvp = (DuelResult) maxResult;
                        } else {
                            mvp = (DuelResult) maxResult;
                        }
                    }
                    String mvpName = mvp != null ? mvp.getMatch().getMvpName() : null;
                    // An empty history and an MVP with no name both give an empty string rather
                    // than null.
                    if (mvpName == null) {
                        mvpName = "";
                    }
                    SeriesOver seriesOver = new SeriesOver(matchWon, vm3.winsA, vm3.winsB, p1ScoreSum, p2ScoreSum, mvpName);
                    MutableStateFlow mutableStateFlow2 = vm3.uiEvents;
                    mutableStateFlow2.setValue(seriesOver);
                    RoomClient connection2 = vm3.coopJob;
                    // LEAVE is sent only when a room client exists.
                    if (connection2 != null) {
                        connection2.send("LEAVE", null);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
