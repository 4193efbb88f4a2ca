package app.betting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.compose.ComposableLambdas;
import app.coroutines.internal.ScreenScope;
import app.home.PredictionsContent;
import app.material.AppScaffoldKt;
import app.prefs.DailyBonusPrefs;
import app.state.ComposeState;
import app.ui.NavigationContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Content for the betting screen. All values are captured at construction, and each call hands
 * them into three remembered slots of topAppBar.
 */
public final class ScreenContent implements Function2 {
    public final ComposeState $header;
    public final ComposeState $body;
    public final MutableState selection;
    public final Function0 onClick;
    public final BettingViewModel viewModel;
    public final ScreenScope scope;
    public final DailyBonusPrefs $theme;
    public final MutableState rows;

    public ScreenContent(ComposeState $header, ComposeState $body, MutableState $selection, Function0 onClick, BettingViewModel $viewModel, ScreenScope $scope, DailyBonusPrefs $theme, MutableState $rows) {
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
        ComposeState composeState = this.$header;
        ComposeState composeState2 = this.$body;
        MutableState mutableState = this.selection;
        Function0 function0 = this.onClick;
        BettingViewModel bettingViewModel = this.viewModel;
        ScreenScope screenScope = this.scope;
        DailyBonusPrefs dailyBonusPrefs = this.$theme;
        MutableState mutableState2 = this.rows;
        Composer composer = (Composer) p1;
        int $changed = ((Number) p2).intValue();
        // When the low two bits of $changed equal 2 and the composer is skipping, nothing this
        // content reads has changed, so the group is skipped rather than emitted again.
        if ((3 & $changed) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Header, body and selection feed the title slot. onClick feeds the navigation slot.
            // The view model, scope, $theme and rows feed the main content slot.
            AppScaffoldKt.topAppBar(ComposableLambdas.rememberLambda(-437214192, new PredictionsContent(composeState, composeState2, mutableState, 1), composer), null, ComposableLambdas.rememberLambda(720318098, new NavigationContent(function0, 15), composer), ComposableLambdas.rememberLambda(2047467899, new ScreenContentLambda(bettingViewModel, screenScope, dailyBonusPrefs, mutableState2, 0), composer), 0.0f, null, null, composer, 3462, 242);
        }
        return Unit.INSTANCE;
    }
}
