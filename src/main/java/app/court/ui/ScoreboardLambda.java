package app.court.ui;

import app.online.OnlineComposables;

/** Composable lambda that calls OnlineComposables.staggeredFadeIn. */
public final class ScoreboardLambda implements k5.e {
    public final boolean visible;
    public final int index;
    public final X.b_2 style;
    public final int flagsA;
    public final int flagsB;

    public ScoreboardLambda(boolean z, int i, X.b_2 composableLambda, int i2, int i3) {
        this.visible = z;
        this.index = i;
        this.style = composableLambda;
        this.flagsA = i2;
        this.flagsB = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        P.o_2 composer = (P.o_2) obj;
        ((Integer) obj2).intValue();
        // Only flagsA gets its lowest bit set, for example 0 becomes 1. flagsB is passed exactly
        // as stored.
        OnlineComposables.staggeredFadeIn(this.visible, this.index, this.style, composer, P.d_2.Y(this.flagsA | 1), this.flagsB);
        return X4.F_2.a;
    }
}
