package app.coop;

import P.Z_2;

public final class FlagNotifyCoroutine extends d5.i_2 implements k5.e {
    public final o0.a_2 listener;

    public final Z_2 flagState;

    public FlagNotifyCoroutine(o0.a_2 listener, Z_2 flagState, b5.d_2 continuation) {
        super(2, continuation);
        this.listener = listener;
        this.flagState = flagState;
    }

    @Override
    public final b5.d_2 create(Object obj, b5.d_2 continuation) {
        return new FlagNotifyCoroutine(this.listener, this.flagState, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((FlagNotifyCoroutine) create((u5.x_2) obj, (b5.d_2) obj2)).invokeSuspend(X4.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c5.a_2 coroutineSingletons = c5.a_2.COROUTINE_SUSPENDED;
        Y4.E_2.Y(obj);
        // The flag is set before the listener call, so anything that call reads already sees true.
        // This never suspends, so it finishes in one step.
        this.flagState.setValue(Boolean.TRUE);
        ((o0.b_2) this.listener).a(0);
        return X4.F_2.a;
    }
}
