package app.ui;

import M.D2_2;
import M.E2_2;
import M.v2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public static final ContentLambda DEFAULT_LAMBDA = new ContentLambda(0);
    public static final ContentLambda ALT_LAMBDA = new ContentLambda(1);
    public final int kind;

    public ContentLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                P.o_2 composer = (P.o_2) obj;
                // Draws the arrow unless the low two bits of the flags equal 2 and composer.D() is
                // true; flags 6 give 6 & 3 = 2, flags 7 give 3.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.D()) {
                    v2_2.b("←", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((D2_2) composer.l(E2_2.a)).g, composer, 6, 0, 65534);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            // This branch draws nothing; it only calls Q() under the same condition as the default
            // branch.
            default:
                P.o_2 composer2 = (P.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.D()) {
                    return Unit.INSTANCE;
                }
                composer2.Q();
                return Unit.INSTANCE;
        }
    }
}
