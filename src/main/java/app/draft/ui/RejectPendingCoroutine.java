package app.draft.ui;

import P.d0_2;

import app.court.ui.SoundEffect;
import app.court.ui.SoundPlayer;

/** Plays the reject sound when the observed count is above zero. */
public final class RejectPendingCoroutine extends d5.i_2 implements k5.e {
    public final d0_2 $pendingOpponent;

    public RejectPendingCoroutine(d0_2 pendingOpponent, b5.d_2 completion) {
        super(2, completion);
        this.$pendingOpponent = pendingOpponent;
    }

    @Override
    public final b5.d_2 create(Object value, b5.d_2 completion) {
        return new RejectPendingCoroutine(this.$pendingOpponent, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RejectPendingCoroutine) create((u5.x_2) scope, (b5.d_2) continuation)).invokeSuspend(X4.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        c5.a_2 suspended = c5.a_2.COROUTINE_SUSPENDED;
        Y4.E_2.Y(result);
        X4.F_2 unit = X4.F_2.a;
        // The test is strictly greater than zero, so a value of zero or below plays nothing. The
        // body never suspends and finishes in one pass.
        if (this.$pendingOpponent.h() > 0) {
            SoundPlayer.play(SoundEffect.REJECT);
        }
        return unit;
    }
}
