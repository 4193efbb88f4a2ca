/*
 * A one-shot suspend block that submits the player name to the view model once the room state
 * shows an online lobby whose lobby is Connected. create copies the four captured values into a
 * new instance bound to a new continuation. invoke builds that copy and runs invokeSuspend at
 * once. The body never suspends, so each launch either submits or returns without doing anything.
 */
package app.draft.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.result.Connected;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NameSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $playerName;
    public final State $state$delegate;
    public final GameViewModel $viewModel$delegate;
    public final MutableState $submitted$delegate;

    public NameSubmitCoroutine(String playerName, GameViewModel viewModel, MutableState submitted, State state, Continuation completion) {
        super(2, completion);
        this.$playerName = playerName;
        this.$viewModel$delegate = viewModel;
        this.$submitted$delegate = submitted;
        this.$state$delegate = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored; only the captured name, view model and state holders
        // carry over to the copy.
        return new NameSubmitCoroutine(this.$playerName, this.$viewModel$delegate, this.$submitted$delegate, this.$state$delegate, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NameSubmitCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is read.
        ResultKt.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        String str = this.$playerName;
        // A null name, or a submitted flag that is already true, ends the run without reading the
        // room state.
        if (str != null) {
            MutableState mutableState = this.$submitted$delegate;
            if (!((Boolean) mutableState.getValue()).booleanValue()) {
                RoomUiState roomUiState = (RoomUiState) this.$state$delegate.getValue();
                // Submit once, only after the lobby reports a connected status.
                if ((roomUiState instanceof OnlineLobby) && (((OnlineLobby) roomUiState).getLobby() instanceof Connected)) {
                    // The flag is set before submitCode is called, so another run of this block
                    // sees true and skips. The name is then sent only once while the flag stays
                    // true.
                    mutableState.setValue(Boolean.TRUE);
                    GameViewModel gameViewModel = this.$viewModel$delegate;
                    gameViewModel.submitCode(str);
                }
            }
        }
        return unit;
    }
}
