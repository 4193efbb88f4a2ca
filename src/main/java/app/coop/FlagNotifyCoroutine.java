/*
 * Coroutine body that sets a boolean Compose state to true and then triggers a haptic pulse
 * through HapticBridge with code 0. It has no suspension point, so invokeSuspend runs to
 * completion in one call and returns Unit.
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
import androidx.compose.ui.hapticfeedback.HapticFeedback;


public final class FlagNotifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HapticFeedback listener;

    public final MutableState flagState;

    public FlagNotifyCoroutine(HapticFeedback listener, MutableState flagState, Continuation continuation) {
        super(2, continuation);
        this.listener = listener;
        this.flagState = flagState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the two captured fields into a fresh instance bound to the given continuation.
        // invoke relies on this to start each run.
        return new FlagNotifyCoroutine(this.listener, this.flagState, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((FlagNotifyCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The flag is set before the haptic call, so an exception from the haptic side still
        // leaves the flag true.
        this.flagState.setValue(Boolean.TRUE);
        HapticBridge.performHaptic(this.listener, 0);
        return Unit.INSTANCE;
    }
}
