/*
 * Coroutine body that adds one to an Integer held in a captured Compose MutableState. create
 * builds a copy bound to a new continuation, and invoke builds and runs that copy. invokeSuspend
 * does the increment without ever suspending.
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

public final class IncrementCounterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;

    public IncrementCounterCoroutine(MutableState $state, Continuation continuation) {
        super(2, continuation);
        this.state = $state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new IncrementCounterCoroutine(this.state, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        IncrementCounterCoroutine increment_counter_coroutine = (IncrementCounterCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The value of invokeSuspend is dropped and invoke returns Unit; the body has no
        // suspension point.
        increment_counter_coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableState mutableState = this.state;
        // Reads the value and writes it back plus one, so 4 becomes 5. The state must hold a
        // Number or the cast throws.
        mutableState.setValue(Integer.valueOf(((Number) mutableState.getValue()).intValue() + 1));
        return Unit.INSTANCE;
    }
}
