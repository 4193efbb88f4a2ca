package app.court.ui;

import app.online.OnlineComposables;

/** Composable lambda that calls OnlineComposables.showLoadingDots; both kinds do the same. */
public final class SwitchLambda implements k5.e {
    public final int kind;
    public final int value;
    public final b0.o_2 style;
    public final float scale;
    public final int flags;

    public SwitchLambda(int i, b0.o_2 modifier, float f, int i2, int i3) {
        // kind is the last constructor argument, not the first.
        this.kind = i3;
        this.value = i;
        this.style = modifier;
        this.scale = f;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the identical call, so kind does not change what is shown. Only flags
        // is altered, with its lowest bit set, for example 2 becomes 3.
        switch (this.kind) {
            case 0:
                P.o_2 composer = (P.o_2) obj;
                ((Integer) obj2).intValue();
                OnlineComposables.showLoadingDots(this.value, this.style, this.scale, composer, P.d_2.Y(this.flags | 1));
                return X4.F_2.a;
            default:
                P.o_2 composer2 = (P.o_2) obj;
                ((Integer) obj2).intValue();
                OnlineComposables.showLoadingDots(this.value, this.style, this.scale, composer2, P.d_2.Y(this.flags | 1));
                return X4.F_2.a;
        }
    }
}
