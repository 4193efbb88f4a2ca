package app.court.ui;

/** Composable lambda that calls the host's injury renderer. */
public final class LevelLambda implements k5.e {

    public final StatBadgeRenderer host;
    public final float scale;
    public final int flags;

    public LevelLambda(StatBadgeRenderer statBadgeRenderer, float f, int i) {
        host = statBadgeRenderer;
        scale = f;
        flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        P.o_2 composer = (P.o_2) obj;
        ((Integer) obj2).intValue();
        // Unlike the other badge calls this takes no duration. flags gets its lowest bit set, for
        // example 2 becomes 3.
        host.drawInjury(scale, composer, P.d_2.Y(flags | 1));
        return X4.F_2.a;
    }
}
