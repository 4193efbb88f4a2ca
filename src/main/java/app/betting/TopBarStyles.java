/*
 * Wraps the title and back-arrow TopBarContent instances in composable lambda instances once, at
 * class initialization. The predictions top bar and the back top bar are each a single shared
 * instance.
 */
package app.betting;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TopBarStyles {
    public static final ComposableLambda BACK_TOP_BAR;
    public static final ComposableLambda PREDICTIONS_TOP_BAR;

    static {
        TopBarContent topBarContent = TopBarContent.PREDICTIONS_TITLE;
        PREDICTIONS_TOP_BAR = ComposableLambdaKt.composableLambdaInstance(167859541, false, topBarContent);
        TopBarContent topBarContent2 = TopBarContent.BACK_ICON;
        BACK_TOP_BAR = ComposableLambdaKt.composableLambdaInstance(1490498326, false, topBarContent2);
    }
}
