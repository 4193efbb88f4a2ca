package app.court.ui;

/** Composable lambda that shows a nationality or a team badge, chosen by kind. */
public final class DualLambda implements k5.e {
    public final int kind;
    public final String text;
    public final float size;
    public final i0.u_2 textStyle;
    public final int flagsA;
    public final int flagsB;

    /**
     * kind is the last argument, after both flag values.
     */
    public DualLambda(String str, float f, i0.u_2 textStyle, int flagsA, int flagsB, int i) {
        this.kind = i;
        this.text = str;
        this.size = f;
        this.textStyle = textStyle;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind 0 shows the nationality and any other value shows the team badge.
        switch (this.kind) {
            case 0:
                P.o_2 composer = (P.o_2) obj;
                ((Integer) obj2).intValue();
                // Both branches set the lowest bit of flagsA, for example 2 becomes 3, and pass
                // flagsB unchanged.
                NationKits.showNationality(this.text, this.size, this.textStyle, composer, P.d_2.Y(this.flagsA | 1), this.flagsB);
                return X4.F_2.a;
            default:
                P.o_2 composer2 = (P.o_2) obj;
                ((Integer) obj2).intValue();
                TeamLogos.TeamBadge(this.text, this.size, this.textStyle, composer2, P.d_2.Y(this.flagsA | 1), this.flagsB);
                return X4.F_2.a;
        }
    }
}
