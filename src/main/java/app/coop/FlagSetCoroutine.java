package app.coop;

import P.Z_2;

public final class FlagSetCoroutine extends d5.i_2 implements k5.e {
    public final Z_2 flagState;

    public FlagSetCoroutine(Z_2 flagState, b5.d_2 continuation) {
        super(2, continuation);
        this.flagState = flagState;
    }

    @Override
    public final b5.d_2 create(Object obj, b5.d_2 continuation) {
        // Each launch gets its own coroutine instance over the same shared flagState.
        return new FlagSetCoroutine(this.flagState, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((FlagSetCoroutine) create((u5.x_2) obj, (b5.d_2) obj2)).invokeSuspend(X4.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c5.a_2 coroutineSingletons = c5.a_2.COROUTINE_SUSPENDED;
        Y4.E_2.Y(obj);
        // This only ever sets the flag to true and never suspends. Nothing here sets it back to
        // false.
        this.flagState.setValue(Boolean.TRUE);
        return X4.F_2.a;
    }
}
