package app.draft.ui;

import P.Z_2;

import app.online.Connected;

/**
 * Effect body that sends the player name through submitCode at most once. It does nothing when the
 * name is null, when it has already been submitted, or when the state is not an OnlineLobby with a
 * Connected status.
 */
public final class NameSubmitCoroutine extends d5.i_2 implements k5.e {
    public final String $playerName;
    public final Z_2 $state$delegate;
    public final GameViewModel $viewModel$delegate;
    public final Z_2 $submitted$delegate;

    public NameSubmitCoroutine(String playerName, GameViewModel viewModel, Z_2 submitted, Z_2 state, b5.d_2 completion) {
        super(2, completion);
        this.$playerName = playerName;
        this.$viewModel$delegate = viewModel;
        this.$submitted$delegate = submitted;
        this.$state$delegate = state;
    }

    @Override
    public final b5.d_2 create(Object value, b5.d_2 completion) {
        return new NameSubmitCoroutine(this.$playerName, this.$viewModel$delegate, this.$submitted$delegate, this.$state$delegate, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NameSubmitCoroutine) create((u5.x_2) scope, (b5.d_2) continuation)).invokeSuspend(X4.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        c5.a_2 suspended = c5.a_2.COROUTINE_SUSPENDED;
        Y4.E_2.Y(result);
        X4.F_2 unit = X4.F_2.a;
        String str = this.$playerName;
        if (str != null) {
            Z_2 mutableState = this.$submitted$delegate;
            if (!((Boolean) mutableState.getValue()).booleanValue()) {
                RoomUiState roomUiState = (RoomUiState) this.$state$delegate.getValue();
                // Submit once, only after the lobby reports a connected status.
                if ((roomUiState instanceof OnlineLobby) && (((OnlineLobby) roomUiState).status instanceof Connected)) {
                    // The flag is set before submitCode runs, so a rerun of this effect caused by
                    // that call already finds it true and cannot submit twice.
                    mutableState.setValue(Boolean.TRUE);
                    GameViewModel gameViewModel = this.$viewModel$delegate;
                    gameViewModel.submitCode(str);
                }
            }
        }
        return unit;
    }
}
