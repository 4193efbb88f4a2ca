package app.navigation;

import H1.D_2;
import X4.F_2;
import app.ui.ScreenLambdas;
import k5.c_2;

/**
 * For every variant except 2 the argument must be a Long. Any other type fails the cast, and null
 * fails on unboxing.
 */
public final class DetailRouteAction implements c_2 {
    // Selects which detail route this instance opens.
    public final int variant;
    public final D_2 navigator;

    public DetailRouteAction(D_2 appNavigator, int i) {
        this.variant = i;
        this.navigator = appNavigator;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                long jLongValue = ((Long) obj).longValue();
                D_2 appNavigator = this.navigator;
                // For example, id 42 becomes "player_detail/42". Variants 0 and 1 build the same
                // route.
                D_2.l(appNavigator, "player_detail/" + jLongValue, null, 6);
                return F_2.a;
            case 1:
                long jLongValue2 = ((Long) obj).longValue();
                D_2 appNavigator2 = this.navigator;
                D_2.l(appNavigator2, "player_detail/" + jLongValue2, null, 6);
                return F_2.a;
            case 2:
                // This variant ignores the argument.
                this.navigator.k("result", new ScreenLambdas(13));
                return F_2.a;
            // Any other variant, for example 3 with id 7, builds "run_detail/7".
            default:
                long jLongValue4 = ((Long) obj).longValue();
                D_2 appNavigator3 = this.navigator;
                D_2.l(appNavigator3, "run_detail/" + jLongValue4, null, 6);
                return F_2.a;
        }
    }
}
