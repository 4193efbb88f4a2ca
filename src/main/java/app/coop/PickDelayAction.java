/*
 * Composable body that draws RosterSummary for a view model and a transform captured at
 * construction.
 */
package app.coop;

import app.util.compose.DraftHelpersKt;

public final class PickDelayAction implements k5.e {
    public final int kind;

    public final CoopViewModel model;

    public final k5.c_2 transform;

    public PickDelayAction(CoopViewModel model, k5.c_2 transform, int changed, int kind) {
        this.kind = kind;
        this.model = model;
        this.transform = transform;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // Both cases make the identical call, so kind does not change what is drawn. The incoming
        // flags are only unboxed, and a fixed value is passed in their place.
        switch (kind) {
            case 0:
                P.o_2 composer2 = (P.o_2) composer;
                ((Integer) flags).intValue();
                DraftHelpersKt.RosterSummary(model, transform, composer2, P.d_2.Y(7));
                return X4.F_2.a;
            default:
                P.o_2 composer_2 = (P.o_2) composer;
                ((Integer) flags).intValue();
                DraftHelpersKt.RosterSummary(model, transform, composer_2, P.d_2.Y(7));
                return X4.F_2.a;
        }
    }
}
