/*
 * Coroutine body that only sets a boolean Compose state to true; with no suspension point, it
 * finishes on its first step.
 */
package app.coop;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;


public final class FlagSetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState flagState;

    public FlagSetCoroutine(MutableState flagState, Continuation continuation) {
        super(2, continuation);
        this.flagState = flagState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlagSetCoroutine(this.flagState, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Builds a new instance for the given scope and continuation and runs it at once, with
        // Unit as the resumed value.
        return ((FlagSetCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the flag is set only on a
        // normal start.
        ResultKt.throwOnFailure(obj);
        this.flagState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
