/*
 * Performs one fixed navigation step on a stored NavHostController, chosen by the variant given at
 * construction, so callers can pass it around as a no-argument callback. Ten variants (0, 1, 3, 4,
 * 5, 7, 8, 9, 12 and 13) pop the back stack. The others each open one named route, from
 * "leaderboard" at 2 to "bingo" at 28. The default branch opens "career" for 29 and for every
 * value that no case matches, negatives included. invoke reads only the two final fields, so an
 * instance performs the same step every time it is called.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateAction implements Function0<Unit> {
    // Selects which navigation action this instance performs.
    public final int variant;
    public final NavHostController navigator;

    /**
     * The constructor stores its arguments and does nothing else. An unknown variant is accepted
     * here and only falls to the default branch when invoked.
     */
    public NavigateAction(NavHostController appNavigator, int i) {
        this.variant = i;
        this.navigator = appNavigator;
    }

    @Override
    public final Unit invoke() {
        // Variants 0, 1, 3-5, 7-9, 12 and 13 all call navigator.m(). The others pass a fixed route
        // string to NavHostController.l with null and 6. DailyChallengeRoute uses variants 4 and 13, and
        // HomeScreenRoute uses 10, 11 and 12.
        switch (this.variant) {
            // popBackStack's boolean result is discarded, so when nothing can be popped the call
            // still returns Unit, with no sign that nothing happened.
            case 0:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 1:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            // Each route string must match a destination in the navigator's graph. navigate throws
            // IllegalArgumentException for a route that is not found.
            case 2:
                NavHostController appNavigator = this.navigator;
                appNavigator.navigate("leaderboard");
                return Unit.INSTANCE;
            case 3:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 4:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 5:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 6:
                NavHostController appNavigator2 = this.navigator;
                appNavigator2.navigate("trainer_perk");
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
            // Variants 10 and 11 are the two forward actions that HomeScreenRoute passes to the
            // settings screen, after the flag-callback pairs.
            case 10:
                NavHostController appNavigator3 = this.navigator;
                appNavigator3.navigate("privacy_policy");
                return Unit.INSTANCE;
            case 11:
                NavHostController appNavigator4 = this.navigator;
                appNavigator4.navigate("export_import");
                return Unit.INSTANCE;
            // Variant 12 pops instead of navigating, so the third action HomeScreenRoute builds
            // returns to the previous destination.
            case 12:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 13:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            // Variants 14 to 28 each open one feature route with default options, so repeated
            // calls push further entries onto the back stack.
            case 14:
                NavHostController appNavigator5 = this.navigator;
                appNavigator5.navigate("draft_flow");
                return Unit.INSTANCE;
            case 15:
                NavHostController appNavigator6 = this.navigator;
                appNavigator6.navigate("album");
                return Unit.INSTANCE;
            case 16:
                NavHostController appNavigator7 = this.navigator;
                appNavigator7.navigate("collection");
                return Unit.INSTANCE;
            case 17:
                NavHostController appNavigator8 = this.navigator;
                appNavigator8.navigate("hall_of_fame");
                return Unit.INSTANCE;
            case 18:
                NavHostController appNavigator9 = this.navigator;
                appNavigator9.navigate("dream_book");
                return Unit.INSTANCE;
            case 19:
                NavHostController appNavigator10 = this.navigator;
                appNavigator10.navigate("achievements");
                return Unit.INSTANCE;
            case 20:
                NavHostController appNavigator11 = this.navigator;
                appNavigator11.navigate("daily_challenge");
                return Unit.INSTANCE;
            case 21:
                NavHostController appNavigator12 = this.navigator;
                appNavigator12.navigate("weekly_missions");
                return Unit.INSTANCE;
            case 22:
                NavHostController appNavigator13 = this.navigator;
                appNavigator13.navigate("level_detail");
                return Unit.INSTANCE;
            case 23:
                NavHostController appNavigator14 = this.navigator;
                appNavigator14.navigate("stats");
                return Unit.INSTANCE;
            case 24:
                NavHostController appNavigator15 = this.navigator;
                appNavigator15.navigate("settings");
                return Unit.INSTANCE;
            case 25:
                NavHostController appNavigator16 = this.navigator;
                appNavigator16.navigate("coop");
                return Unit.INSTANCE;
            case 26:
                NavHostController appNavigator17 = this.navigator;
                appNavigator17.navigate("predictions");
                return Unit.INSTANCE;
            case 27:
                NavHostController appNavigator18 = this.navigator;
                appNavigator18.navigate("quiz");
                return Unit.INSTANCE;
            case 28:
                NavHostController appNavigator19 = this.navigator;
                appNavigator19.navigate("bingo");
                return Unit.INSTANCE;
            // Variant 29 opens "career", and so do 30 and -1, because no case bounds the variant.
            default:
                NavHostController appNavigator20 = this.navigator;
                appNavigator20.navigate("career");
                return Unit.INSTANCE;
        }
    }
}
