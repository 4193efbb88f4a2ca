package app.navigation;

import H1.D_2;
import X4.F_2;
import app.ui.ScreenLambdas;
import k5.a_2;

/**
 * Variants 0, 1 and 4 pass route strings to D_2.l, and variants 14 and 15 call navigator.k with
 * "home". Every other variant calls navigator.m().
 */
public final class NavigateHomeAction implements a_2 {
    // Selects which navigation action this instance performs.
    public final int variant;
    public final D_2 navigator;

    public NavigateHomeAction(D_2 appNavigator, int i) {
        this.variant = i;
        this.navigator = appNavigator;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                D_2 appNavigator = this.navigator;
                D_2.l(appNavigator, "guess_who", null, 6);
                return F_2.a;
            case 1:
                D_2 appNavigator2 = this.navigator;
                D_2.l(appNavigator2, "history", null, 6);
                return F_2.a;
            case 2:
                this.navigator.m();
                return F_2.a;
            case 3:
                this.navigator.m();
                return F_2.a;
            case 4:
                D_2 appNavigator3 = this.navigator;
                D_2.l(appNavigator3, "predictions_leaderboard", null, 6);
                return F_2.a;
            case 5:
                this.navigator.m();
                return F_2.a;
            case 6:
                this.navigator.m();
                return F_2.a;
            case 7:
                this.navigator.m();
                return F_2.a;
            case 8:
                this.navigator.m();
                return F_2.a;
            case 9:
                this.navigator.m();
                return F_2.a;
            case 10:
                this.navigator.m();
                return F_2.a;
            case 11:
                this.navigator.m();
                return F_2.a;
            case 12:
                this.navigator.m();
                return F_2.a;
            case 13:
                this.navigator.m();
                return F_2.a;
            case 14:
                // Variants 14 and 15 differ only in the ScreenLambdas argument, 15 versus 18.
                this.navigator.k("home", new ScreenLambdas(15));
                return F_2.a;
            case 15:
                this.navigator.k("home", new ScreenLambdas(18));
                return F_2.a;
            case 16:
                this.navigator.m();
                return F_2.a;
            case 17:
                this.navigator.m();
                return F_2.a;
            case 18:
                this.navigator.m();
                return F_2.a;
            case 19:
                this.navigator.m();
                return F_2.a;
            case 20:
                this.navigator.m();
                return F_2.a;
            // Covers variant 21 and any other value outside 0-20.
            default:
                this.navigator.m();
                return F_2.a;
        }
    }
}
