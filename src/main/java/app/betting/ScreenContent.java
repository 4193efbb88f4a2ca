/*
 * Builds the top app bar of a predictions screen inside Compose. invoke receives the Composer and
 * its change flags. Depending on a skip test, it either skips the whole group or calls
 * JavaCompose.topAppBar with title, navigation and action slots. Each slot is built from its own
 * subset of the eight captured values.
 */
package app.betting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.home.PredictionsContentKt;
import app.prefs.DailyBonusPrefs;
import app.ui.NavigationContent;
import app.util.compose.JavaCompose;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final State $header;
    public final State $body;
    public final MutableState selection;
    public final Function0 onClick;
    public final BettingViewModel viewModel;
    public final CoroutineScope scope;
    public final DailyBonusPrefs $theme;
    public final MutableState rows;

    public ScreenContent(State $header, State $body, MutableState $selection, Function0 onClick, BettingViewModel $viewModel, CoroutineScope $scope, DailyBonusPrefs $theme, MutableState $rows) {
        this.$header = $header;
        this.$body = $body;
        this.selection = $selection;
        this.onClick = onClick;
        this.viewModel = $viewModel;
        this.scope = $scope;
        this.$theme = $theme;
        this.rows = $rows;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        State composeState = this.$header;
        State composeState2 = this.$body;
        MutableState mutableState = this.selection;
        Function0 function0 = this.onClick;
        BettingViewModel bettingViewModel = this.viewModel;
        CoroutineScope screenScope = this.scope;
        DailyBonusPrefs dailyBonusPrefs = this.$theme;
        MutableState mutableState2 = this.rows;
        Composer composer = (Composer) p1;
        // p2 carries the change flags as an Integer, and only its low two bits are tested.
        int $changed = ((Number) p2).intValue();
        // The group is skipped only when the low two bits equal 2 and the composer reports that it
        // can skip. Flags 6 (binary 110) with skipping on skip the bar; flags 1 always recompose
        // it.
        if ((3 & $changed) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Header, body and selection feed the title slot. onClick feeds the navigation slot.
            // The view model, scope, $theme and rows feed the actions slot (the Reset button).
            // The title: PredictionsContent(coins, coinScale, coinHistory).
            Function2<Composer, Integer, Unit> title = (titleComposer, titleChanged) -> {
                // The title lambda repeats the same test on its own flags, so it can skip
                // independently of the bar around it.
                if ((titleChanged & 3) == 2 && titleComposer.getSkipping()) {
                    titleComposer.skipToGroupEnd();
                } else {
                    PredictionsContentKt.PredictionsContent(composeState, composeState2, mutableState, titleComposer, 0);
                }
                return Unit.INSTANCE;
            };
            // rememberComposableLambda keeps the title lambda across recompositions under a fixed
            // key. The navigation slot is a new NavigationContent over onClick with 15, and the
            // action slot a new ScreenContentLambda with id 0.
            JavaCompose.topAppBar(ComposableLambdaKt.rememberComposableLambda(-437214192, true, title, composer, 54), new NavigationContent(function0, 15), new ScreenContentLambda(bettingViewModel, screenScope, dailyBonusPrefs, mutableState2, 0), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
