package app.draft.ui;

import M.D2_2;
import M.E2_2;
import M.v2_2;

/**
 * Draws a single text in the given color: primaryText when showPrimary is true, otherwise
 * secondaryText.
 */
public final class TitleContent implements k5.e {
    public final boolean showPrimary;
    public final String primaryText;
    public final String secondaryText;
    public final long color;

    public TitleContent(boolean showPrimary, String primaryText, String secondaryText, long color) {
        this.showPrimary = showPrimary;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.color = color;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        X4.F_2 result;
        P.o_2 composer = (P.o_2) rawComposer;
        // Text is emitted unless the low two bits of changed equal 2 and composer.D() returns
        // true; in that case composer.Q() is called instead.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.D()) {
            boolean showPrimary = this.showPrimary;
            String text = this.primaryText;
            // The choice is made on each composition from final fields, so switching text needs a
            // new instance.
            if (!showPrimary) {
                text = this.secondaryText;
            }
            v2_2.b(
                    text,
                    androidx.compose.foundation.layout.a_2.k(b0.l_2.a, 10, 6),
                    this.color,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    ((D2_2) composer.l(E2_2.a)).n,
                    composer,
                    48,
                    3120,
                    55288);
            result = X4.F_2.a;
        } else {
            composer.Q();
            result = X4.F_2.a;
        }
        return result;
    }
}
