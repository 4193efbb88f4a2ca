/*
 * Composable body that draws CoopScoreScreen for a MatchResult and a CoopViewModel captured at
 * construction.
 */
package app.coop;

import app.util.compose.DraftHelpersKt;

public final class PickTimeoutAction implements k5.e {
    public final int kind;

    public final CoopViewModel model;

    public final MatchResult settings;

    public PickTimeoutAction(MatchResult settings, CoopViewModel model, int changed, int kind) {
        this.kind = kind;
        this.settings = settings;
        this.model = model;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // Each kind makes the same call. The incoming flags are unboxed but not forwarded, and a
        // fixed value goes in their place.
        switch (kind) {
            case 0:
                P.o_2 composer2 = (P.o_2) composer;
                ((Integer) flags).intValue();
                DraftHelpersKt.CoopScoreScreen(settings, model, composer2, P.d_2.Y(1));
                return X4.F_2.a;
            default:
                P.o_2 composer_2 = (P.o_2) composer;
                ((Integer) flags).intValue();
                DraftHelpersKt.CoopScoreScreen(settings, model, composer_2, P.d_2.Y(1));
                return X4.F_2.a;
        }
    }
}
