/*
 * A one-shot suspend block that plays the reject sound when the pending-opponent counter is
 * positive at the moment it runs. create copies the captured counter into a new instance, and
 * invoke builds that copy and runs invokeSuspend directly. The body never suspends.
 */
package app.draft.ui;

import androidx.compose.runtime.MutableIntState;

import app.court.ui.BingoScreens;
import app.court.ui.SoundPlayer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Plays the reject sound when the observed count is above zero. */
public final class RejectPendingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read once per run, when invokeSuspend executes, not when the block is created.
     */
    public final MutableIntState $pendingOpponent;

    public RejectPendingCoroutine(MutableIntState pendingOpponent, Continuation completion) {
        super(2, completion);
        this.$pendingOpponent = pendingOpponent;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RejectPendingCoroutine(this.$pendingOpponent, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RejectPendingCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the counter is read.
        ResultKt.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        // The sound plays once per run, whatever the count: both 1 and 5 play it once, while 0 or
        // a negative count plays nothing.
        if (this.$pendingOpponent.getIntValue() > 0) {
            SoundPlayer.playSound(BingoScreens.REJECT);
        }
        return unit;
    }
}
