package app.settings;

import P.o_2;

import X4.F_2;

/**
 * Icon lambdas selected by index. Each computes the Compose change flags for
 * size and color and skips drawing when nothing changed.
 */
public final class IndicatorContent implements k5.g {

    public static final IndicatorContent indicatorStyleA = new IndicatorContent(0);
    public static final IndicatorContent indicatorStyleB = new IndicatorContent(1);
    public static final IndicatorContent indicatorStyleC = new IndicatorContent(2);
    public static final IndicatorContent indicatorStyleD = new IndicatorContent(3);
    public static final IndicatorContent indicatorStyleE = new IndicatorContent(4);
    public static final IndicatorContent indicatorStyleF = new IndicatorContent(5);
    public static final IndicatorContent indicatorStyleG = new IndicatorContent(6);
    public static final IndicatorContent indicatorStyleH = new IndicatorContent(7);
    public static final IndicatorContent indicatorStyleI = new IndicatorContent(8);
    public static final IndicatorContent indicatorStyleJ = new IndicatorContent(9);
    public static final IndicatorContent indicatorStyleK = new IndicatorContent(10);

    public final int index;

    public IndicatorContent(int index) {
        this.index = index;
    }

    /**
     * p1 is unwrapped through field n to a float size and p2 through field a_3 to a long color.
     * Wrong argument types throw ClassCastException before anything is drawn.
     */
    @Override
    public Object g(Object p1, Object p2, Object p3, Object p4) {
        switch (this.index) {
            case 0:
                return invokeStyleA(
                        ((T0.e) p1).n,
                        ((i0.u_2) p2).a_3,
                        (o_2) p3,
                        ((Number) p4).intValue()
                );
            case 1:
                return invokeStyleB(
                        ((T0.e) p1).n,
                        ((i0.u_2) p2).a_3,
                        (o_2) p3,
                        ((Number) p4).intValue()
                );
            case 2:
                return invokeStyleC(
                        ((T0.e) p1).n,
                        ((i0.u_2) p2).a_3,
                        (o_2) p3,
                        ((Number) p4).intValue()
                );
            case 3:
                return invokeStyleD(
                        ((T0.e) p1).n,
                        ((i0.u_2) p2).a_3,
                        (o_2) p3,
                        ((Number) p4).intValue()
                );
            case 4:
                return invokeStyleE(
                        ((T0.e) p1).n,
                        ((i0.u_2) p2).a_3,
                        (o_2) p3,
                        ((Number) p4).intValue()
                );
            case 5:
                return invokeStyleF(
                        ((T0.e) p1).n,
                        ((i0.u_2) p2).a_3,
                        (o_2) p3,
                        ((Number) p4).intValue()
                );
            case 6:
                return invokeStyleG(
                        ((T0.e) p1).n,
                        ((i0.u_2) p2).a_3,
                        (o_2) p3,
                        ((Number) p4).intValue()
                );
            case 7:
                // Index 7 passes the raw arguments and lets invokeStyleH do the same casts itself.
                return invokeStyleH(p1, p2, p3, p4);
            case 8:
                return invokeStyleI(
                        ((T0.e) p1).n,
                        ((i0.u_2) p2).a_3,
                        (o_2) p3,
                        ((Number) p4).intValue()
                );
            case 9:
                return invokeStyleJ(
                        ((T0.e) p1).n,
                        ((i0.u_2) p2).a_3,
                        (o_2) p3,
                        ((Number) p4).intValue()
                );
            // Index 10 (indicatorStyleK) lands here, and so does any index outside 0 to 9.
            default:
                return invokeStyleK(
                        ((T0.e) p1).n,
                        ((i0.u_2) p2).a_3,
                        (o_2) p3,
                        ((Number) p4).intValue()
                );
        }
    }

    /**
     * Bits 1 to 2 (mask 6) carry size state and bits 4 to 5 (mask 48) carry color state. For
     * example, changed = 0, d(size) true and f(color) false give 4, then 4 | 16 = 20. Since 20 &
     * 147 = 16, not 146, the badge is drawn.
     */
    private final F_2 invokeStyleA(float size, long color, o_2 composer, int changed) {
        int sizeFlags = changed;
        // composer.d is consulted only when the caller left both size bits clear. Otherwise the
        // caller's bits are kept as given.
        if ((changed & 6) == 0) {
            sizeFlags = changed | (composer.d(size) ? 4 : 2);
        }

        var flags = sizeFlags;
        if ((changed & 48) == 0) {
            flags = sizeFlags | (composer.f(color) ? 32 : 16);
        }

        // 147 masks bits 0, 1, 4 and 7. Drawing can be skipped only when size bit 2, color bit 16
        // and bit 128 are set and bit 1 is clear. For example, changed = 130 with f false gives
        // 146, which then depends on composer.D().
        if ((flags & 147) == 146 && composer.D()) {
            composer.Q();
        } else {
            // Keeps bits 1 to 3 and 4 to 6 and adds 384 (bits 7 and 8). For example, flags = 146
            // gives 2 | 384 | 16 = 402.
            app.court.ui.StatBadgeRenderer.INSTANCE.drawFreeThrowMade(size, color, composer, flags & 14 | 384 | flags & 112);
        }

        return F_2.a;
    }

    private final F_2 invokeStyleB(float size, long color, o_2 composer, int changed) {
        int sizeFlags = changed;
        if ((changed & 6) == 0) {
            sizeFlags = changed | (composer.d(size) ? 4 : 2);
        }

        var flags = sizeFlags;
        if ((changed & 48) == 0) {
            flags = sizeFlags | (composer.f(color) ? 32 : 16);
        }

        if ((flags & 147) == 146 && composer.D()) {
            composer.Q();
        } else {
            app.court.ui.StatBadgeRenderer.INSTANCE.drawAndOne(size, color, composer, flags & 14 | 384 | flags & 112);
        }

        return F_2.a;
    }

    private final F_2 invokeStyleC(float size, long color, o_2 composer, int changed) {
        int sizeFlags = changed;
        if ((changed & 6) == 0) {
            sizeFlags = changed | (composer.d(size) ? 4 : 2);
        }

        var flags = sizeFlags;
        if ((changed & 48) == 0) {
            flags = sizeFlags | (composer.f(color) ? 32 : 16);
        }

        if ((flags & 147) == 146 && composer.D()) {
            composer.Q();
        } else {
            app.court.ui.StatBadgeRenderer.INSTANCE.drawAssist(size, color, composer, flags & 14 | 384 | flags & 112);
        }

        return F_2.a;
    }

    private final F_2 invokeStyleD(float size, long color, o_2 composer, int changed) {
        int sizeFlags = changed;
        if ((changed & 6) == 0) {
            sizeFlags = changed | (composer.d(size) ? 4 : 2);
        }

        var flags = sizeFlags;
        if ((changed & 48) == 0) {
            flags = sizeFlags | (composer.f(color) ? 32 : 16);
        }

        if ((flags & 147) == 146 && composer.D()) {
            composer.Q();
        } else {
            app.court.ui.StatBadgeRenderer.INSTANCE.drawFoul(size, color, composer, flags & 14 | 384 | flags & 112);
        }

        return F_2.a;
    }

    private final F_2 invokeStyleE(float size, long color, o_2 composer, int changed) {
        int sizeFlags = changed;
        if ((changed & 6) == 0) {
            sizeFlags = changed | (composer.d(size) ? 4 : 2);
        }

        var flags = sizeFlags;
        if ((changed & 48) == 0) {
            flags = sizeFlags | (composer.f(color) ? 32 : 16);
        }

        if ((flags & 147) == 146 && composer.D()) {
            composer.Q();
        } else {
            app.court.ui.StatBadgeRenderer.INSTANCE.drawFastBreakScore(size, color, composer, flags & 14 | 384 | flags & 112);
        }

        return F_2.a;
    }

    private final F_2 invokeStyleF(float size, long color, o_2 composer, int changed) {
        int sizeFlags = changed;
        if ((changed & 6) == 0) {
            sizeFlags = changed | (composer.d(size) ? 4 : 2);
        }

        var flags = sizeFlags;
        if ((changed & 48) == 0) {
            flags = sizeFlags | (composer.f(color) ? 32 : 16);
        }

        if ((flags & 147) == 146 && composer.D()) {
            composer.Q();
        } else {
            app.court.ui.StatBadgeRenderer.INSTANCE.draw3PointScore(size, color, composer, flags & 14 | 384 | flags & 112);
        }

        return F_2.a;
    }

    private final F_2 invokeStyleG(float size, long color, o_2 composer, int changed) {
        int sizeFlags = changed;
        if ((changed & 6) == 0) {
            sizeFlags = changed | (composer.d(size) ? 4 : 2);
        }

        var flags = sizeFlags;
        if ((changed & 48) == 0) {
            flags = sizeFlags | (composer.f(color) ? 32 : 16);
        }

        if ((flags & 147) == 146 && composer.D()) {
            composer.Q();
        } else {
            // Draws the same badge as invokeStyleC. Indices 2 and 6 render identically.
            app.court.ui.StatBadgeRenderer.INSTANCE.drawAssist(size, color, composer, flags & 14 | 384 | flags & 112);
        }

        return F_2.a;
    }

    private final F_2 invokeStyleH(Object p1, Object p2, Object p3, Object p4) {
        float size = ((T0.e) p1).n;
        long color = ((i0.u_2) p2).a_3;
        o_2 composer = (o_2) p3;
        int changed = ((Number) p4).intValue();
        int sizeFlags = changed;
        if ((changed & 6) == 0) {
            sizeFlags = changed | (composer.d(size) ? 4 : 2);
        }

        var flags = sizeFlags;
        if ((changed & 48) == 0) {
            flags = sizeFlags | (composer.f(color) ? 32 : 16);
        }

        if ((flags & 147) == 146 && composer.D()) {
            composer.Q();
        } else {
            // Same computation and badge as invokeStyleA, reached with uncast arguments.
            app.court.ui.StatBadgeRenderer.INSTANCE.drawFreeThrowMade(size, color, composer, flags & 14 | 384 | flags & 112);
        }

        return F_2.a;
    }

    private final F_2 invokeStyleI(float size, long color, o_2 composer, int changed) {
        int sizeFlags = changed;
        if ((changed & 6) == 0) {
            sizeFlags = changed | (composer.d(size) ? 4 : 2);
        }

        var flags = sizeFlags;
        if ((changed & 48) == 0) {
            flags = sizeFlags | (composer.f(color) ? 32 : 16);
        }

        if ((flags & 147) == 146 && composer.D()) {
            composer.Q();
        } else {
            app.court.ui.StatBadgeRenderer.INSTANCE.drawScoreBadgeV(size, color, composer, flags & 14 | 384 | flags & 112);
        }

        return F_2.a;
    }

    private final F_2 invokeStyleJ(float size, long color, o_2 composer, int changed) {
        int sizeFlags = changed;
        if ((changed & 6) == 0) {
            sizeFlags = changed | (composer.d(size) ? 4 : 2);
        }

        var flags = sizeFlags;
        if ((changed & 48) == 0) {
            flags = sizeFlags | (composer.f(color) ? 32 : 16);
        }

        if ((flags & 147) == 146 && composer.D()) {
            composer.Q();
        } else {
            // Draws the same badge as invokeStyleI. Indices 8 and 9 render identically.
            app.court.ui.StatBadgeRenderer.INSTANCE.drawScoreBadgeV(size, color, composer, flags & 14 | 384 | flags & 112);
        }

        return F_2.a;
    }

    private final F_2 invokeStyleK(float size, long color, o_2 composer, int changed) {
        int sizeFlags = changed;
        if ((changed & 6) == 0) {
            sizeFlags = changed | (composer.d(size) ? 4 : 2);
        }

        var flags = sizeFlags;
        if ((changed & 48) == 0) {
            flags = sizeFlags | (composer.f(color) ? 32 : 16);
        }

        if ((flags & 147) == 146 && composer.D()) {
            composer.Q();
        } else {
            // The only style that calls drawBlock.
            app.court.ui.StatBadgeRenderer.INSTANCE.drawBlock(size, color, composer, flags & 14 | 384 | flags & 112);
        }

        return F_2.a;
    }
}
