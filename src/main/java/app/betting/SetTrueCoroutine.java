/*
 * Coroutine body that sets a captured Compose MutableState to true when launched. create rebinds
 * the same state to a new continuation, and invoke creates and runs that copy. invokeSuspend does
 * the write without suspending.
 */
package app.betting;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetTrueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;

    public SetTrueCoroutine(MutableState $state, Continuation continuation) {
        super(2, continuation);
        this.state = $state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetTrueCoroutine(this.state, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SetTrueCoroutine set_true_coroutine = (SetTrueCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The value of invokeSuspend is dropped, and invoke always returns Unit.
        set_true_coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The write is unconditional, so running the coroutine again leaves the state true;
        // nothing here sets it back to false.
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
