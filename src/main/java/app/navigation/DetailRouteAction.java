/*
 * Opens a detail route for an id given as a boxed Long, or opens the result route, depending on
 * the variant fixed at construction. Variants 0 and 1 both open player_detail. Variant 2 ignores
 * its argument and opens result, with navigation options from a ScreenLambdas instance. Every
 * other variant opens run_detail.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;
import kotlin.Unit;
import app.ui.ScreenLambdas;
import kotlin.jvm.functions.Function1;

public final class DetailRouteAction implements Function1<Object, Unit> {
    // Selects which detail route this instance opens.
    public final int variant;
    public final NavHostController navigator;

    public DetailRouteAction(NavHostController appNavigator, int i) {
        this.variant = i;
        this.navigator = appNavigator;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The argument must be a non-null Long. The id is appended in decimal, so 42 opens
                // "player_detail/42".
                long jLongValue = ((Long) obj).longValue();
                NavHostController appNavigator = this.navigator;
                appNavigator.navigate("player_detail/" + jLongValue);
                return Unit.INSTANCE;
            case 1:
                long jLongValue2 = ((Long) obj).longValue();
                NavHostController appNavigator2 = this.navigator;
                appNavigator2.navigate("player_detail/" + jLongValue2);
                return Unit.INSTANCE;
            case 2:
                // The argument is not read here, so any value, null included, is accepted.
                this.navigator.navigate("result", (Function1<NavOptionsBuilder, Unit>) (Function1) new ScreenLambdas(13));
                return Unit.INSTANCE;
            default:
                // A negative id keeps its sign, so -3 opens "run_detail/-3".
                long jLongValue4 = ((Long) obj).longValue();
                NavHostController appNavigator3 = this.navigator;
                appNavigator3.navigate("run_detail/" + jLongValue4);
                return Unit.INSTANCE;
        }
    }
}
