package app.court.ui;

/** Composable lambda that calls one of the host's badge renderers, chosen by kind. */
public final class PlayerActionLambda implements k5.e {
    public final int kind;
    public final StatBadgeRenderer host;
    public final float speed;
    public final long duration;
    public final int mask;

    /**
     * The argument order differs from the field order: kind is the last argument and mask the one
     * before it.
     */
    public PlayerActionLambda(StatBadgeRenderer statBadgeRenderer, float f, long j, int i, int i2) {
        this.kind = i2;
        this.host = statBadgeRenderer;
        this.speed = f;
        this.duration = j;
        this.mask = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts the first argument to P.o_2 and unboxes the second, then discards it.
        // A wrong type throws ClassCastException and a null second argument throws
        // NullPointerException.
        switch (this.kind) {
            case 0:
                P.o_2 composer = (P.o_2) obj;
                ((Integer) obj2).intValue();
                // The mask goes in with its lowest bit forced on, as in every branch. For example,
                // mask 6 becomes 7 and mask 7 stays 7. Each branch passes speed and duration
                // unchanged.
                this.host.drawScoreBadgeV(this.speed, this.duration, composer, P.d_2.Y(this.mask | 1));
                // All branches return the same shared X4.F_2.a, so the return value never tells
                // which renderer ran.
                return X4.F_2.a;
            case 1:
                P.o_2 composer2 = (P.o_2) obj;
                ((Integer) obj2).intValue();
                this.host.drawAssist(this.speed, this.duration, composer2, P.d_2.Y(this.mask | 1));
                return X4.F_2.a;
            case 2:
                P.o_2 composer3 = (P.o_2) obj;
                ((Integer) obj2).intValue();
                this.host.drawPassBadge(this.speed, this.duration, composer3, P.d_2.Y(this.mask | 1));
                return X4.F_2.a;
            case 3:
                P.o_2 composer4 = (P.o_2) obj;
                ((Integer) obj2).intValue();
                this.host.drawScoreBadgeU(this.speed, this.duration, composer4, P.d_2.Y(this.mask | 1));
                return X4.F_2.a;
            case 4:
                P.o_2 composer5 = (P.o_2) obj;
                ((Integer) obj2).intValue();
                this.host.drawFastBreakScore(this.speed, this.duration, composer5, P.d_2.Y(this.mask | 1));
                return X4.F_2.a;
            case 5:
                P.o_2 composer6 = (P.o_2) obj;
                ((Integer) obj2).intValue();
                this.host.drawFreeThrowMade(this.speed, this.duration, composer6, P.d_2.Y(this.mask | 1));
                return X4.F_2.a;
            case 6:
                P.o_2 composer7 = (P.o_2) obj;
                ((Integer) obj2).intValue();
                this.host.drawDribbleBadge(this.speed, this.duration, composer7, P.d_2.Y(this.mask | 1));
                return X4.F_2.a;
            case 7:
                P.o_2 composer8 = (P.o_2) obj;
                ((Integer) obj2).intValue();
                this.host.drawScoreBadgeS(this.speed, this.duration, composer8, P.d_2.Y(this.mask | 1));
                return X4.F_2.a;
            case 8:
                P.o_2 composer9 = (P.o_2) obj;
                ((Integer) obj2).intValue();
                this.host.drawAndOne(this.speed, this.duration, composer9, P.d_2.Y(this.mask | 1));
                return X4.F_2.a;
            case 9:
                P.o_2 composer10 = (P.o_2) obj;
                ((Integer) obj2).intValue();
                this.host.drawFoul(this.speed, this.duration, composer10, P.d_2.Y(this.mask | 1));
                return X4.F_2.a;
            case 10:
                P.o_2 composer11 = (P.o_2) obj;
                ((Integer) obj2).intValue();
                this.host.drawBlock(this.speed, this.duration, composer11, P.d_2.Y(this.mask | 1));
                return X4.F_2.a;
            case 11:
                P.o_2 composer12 = (P.o_2) obj;
                ((Integer) obj2).intValue();
                this.host.drawScoreBadgeO(this.speed, this.duration, composer12, P.d_2.Y(this.mask | 1));
                return X4.F_2.a;
            case 12:
                P.o_2 composer13 = (P.o_2) obj;
                ((Integer) obj2).intValue();
                this.host.drawFreeThrowMiss(this.speed, this.duration, composer13, P.d_2.Y(this.mask | 1));
                return X4.F_2.a;
            case 13:
                P.o_2 composer14 = (P.o_2) obj;
                ((Integer) obj2).intValue();
                this.host.draw2PointScore(this.speed, this.duration, composer14, P.d_2.Y(this.mask | 1));
                return X4.F_2.a;
            case 14:
                P.o_2 composer15 = (P.o_2) obj;
                ((Integer) obj2).intValue();
                this.host.drawSteal(this.speed, this.duration, composer15, P.d_2.Y(this.mask | 1));
                return X4.F_2.a;
            case 15:
                P.o_2 composer16 = (P.o_2) obj;
                ((Integer) obj2).intValue();
                this.host.drawFlagrantFoul(this.speed, this.duration, composer16, P.d_2.Y(this.mask | 1));
                return X4.F_2.a;
            case 16:
                P.o_2 composer17 = (P.o_2) obj;
                ((Integer) obj2).intValue();
                this.host.drawOffensiveRebound(this.speed, this.duration, composer17, P.d_2.Y(this.mask | 1));
                return X4.F_2.a;
            case 17:
                P.o_2 composer18 = (P.o_2) obj;
                ((Integer) obj2).intValue();
                this.host.drawTurnover(this.speed, this.duration, composer18, P.d_2.Y(this.mask | 1));
                return X4.F_2.a;
            case 18:
                P.o_2 composer19 = (P.o_2) obj;
                ((Integer) obj2).intValue();
                this.host.drawScoreBadgeC(this.speed, this.duration, composer19, P.d_2.Y(this.mask | 1));
                return X4.F_2.a;
            case 19:
                P.o_2 composer20 = (P.o_2) obj;
                ((Integer) obj2).intValue();
                this.host.draw3PointScore(this.speed, this.duration, composer20, P.d_2.Y(this.mask | 1));
                return X4.F_2.a;
            // This catches every kind outside 0 to 19, so a mistyped kind still draws a badge
            // rather than failing.
            default:
                P.o_2 composer21 = (P.o_2) obj;
                ((Integer) obj2).intValue();
                this.host.drawScoreBadgeJ(this.speed, this.duration, composer21, P.d_2.Y(this.mask | 1));
                return X4.F_2.a;
        }
    }
}
