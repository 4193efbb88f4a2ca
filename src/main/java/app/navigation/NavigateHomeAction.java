/*
 * Each instance binds one navigator and one variant at construction and performs the same
 * navigation step every time it is invoked, so it can be remembered and given to a screen as its
 * callback. Only the navigator's navigate and popBackStack are called. DailyChallengeRoute creates
 * variant 6 for the predict high score list, and that variant pops the back stack.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;
import kotlin.Unit;
import app.ui.ScreenLambdas;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Variants 0, 1 and 4 pass route strings to NavHostController.l, and variants 14 and 15 call navigator.k with
 * "home". Every other variant calls navigator.m().
 */
public final class NavigateHomeAction implements Function0<Unit> {
    // Selects which navigation action this instance performs.
    public final int variant;
    public final NavHostController navigator;

    /**
     * Nothing is checked here. Any int is stored, and values without a case fall to the default
     * branch when invoked.
     */
    public NavigateHomeAction(NavHostController appNavigator, int i) {
        this.variant = i;
        this.navigator = appNavigator;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            // Variant 0 opens "guess_who", 1 opens "history" and 4 opens
            // "predictions_leaderboard". Each uses default options, so each call pushes a new
            // entry.
            case 0:
                NavHostController appNavigator = this.navigator;
                appNavigator.navigate("guess_who");
                return Unit.INSTANCE;
            case 1:
                NavHostController appNavigator2 = this.navigator;
                appNavigator2.navigate("history");
                return Unit.INSTANCE;
            case 2:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 3:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 4:
                NavHostController appNavigator3 = this.navigator;
                appNavigator3.navigate("predictions_leaderboard");
                return Unit.INSTANCE;
            case 5:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 6:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 7:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 8:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 9:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 10:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 11:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 12:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 13:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 14:
                // Variants 14 and 15 both go to "home", but each passes its own ScreenLambdas
                // instance (15 or 18) as the options builder.
                this.navigator.navigate("home", (Function1<NavOptionsBuilder, Unit>) (Function1) new ScreenLambdas(15));
                return Unit.INSTANCE;
            case 15:
                this.navigator.navigate("home", (Function1<NavOptionsBuilder, Unit>) (Function1) new ScreenLambdas(18));
                return Unit.INSTANCE;
            case 16:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 17:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 18:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 19:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 20:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            // Variant 21, negative values and any value above 21 land here and pop the back stack,
            // like 2, 3, 5 to 13 and 16 to 20. The boolean result is discarded.
            default:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
