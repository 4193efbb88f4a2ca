/*
 * Renders the settings screen for its navigation destination from values captured at construction.
 * On each call it takes the run repository and coin manager from the application held by the
 * ViewModelFactory. It then remembers three navigation actions in three consecutive replace
 * groups. It passes the stored flags and callbacks, the two data objects and the three actions to
 * ComposeScreensKt.renderSettingsScreen. changedInNextGroup closes one group and opens the next,
 * so the start at key 492343710 and the end after the third action enclose all three groups.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import app.court.ui.ViewModelFactory;
import app.data.run.RunRepository;
import app.hashutil.Helpers;
import app.prefs.CoinManager;
import app.ui.screens.ComposeScreensKt;
import com.brarebex.Swish16Application;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import androidx.compose.animation.AnimatedContentScope;

public final class HomeScreenRoute implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    public final ViewModelFactory field$navHost;
    public final NavHostController field$navigator;
    public final Function0<Unit> field$onOpenHistory;
    public final Function0<Unit> field$onOpenSettings;
    public final Function0<Unit> field$onOpenStats;
    public final boolean field$showBar;
    public final boolean field$showFooter;
    public final boolean field$showHeader;

    /**
     * The constructor pairs each flag with the callback after it: z with function0, z2 with
     * function02 and z3 with function03. The same pairs go to renderSettingsScreen in that order.
     */
    public HomeScreenRoute(boolean z, Function0<Unit> function0, boolean z2, Function0<Unit> function02, boolean z3, Function0<Unit> function03, ViewModelFactory bundle, NavHostController appNavigator) {
        this.field$showBar = z;
        this.field$onOpenStats = function0;
        this.field$showHeader = z2;
        this.field$onOpenHistory = function02;
        this.field$showFooter = z3;
        this.field$onOpenSettings = function03;
        this.field$navHost = bundle;
        this.field$navigator = appNavigator;
    }

    @Override
    public final Unit invoke(AnimatedContentScope obj, NavBackStackEntry obj2, Composer obj3, Integer obj4) {
        Helpers.checkNamedArgs(obj4, obj, "$this$composable", obj2, "it");
        Composer composer = (Composer) obj3;
        // The application is read from the factory on every invocation, so the repository and coin
        // manager are fetched again each time this route is invoked.
        Swish16Application application = this.field$navHost.application;
        RunRepository runRepository = application.getRunRepository();
        CoinManager coinManager = (CoinManager) application.coinManager.getValue();
        // Three actions are cached in sequence, for NavigateAction variants 10 ("privacy_policy"),
        // 11 ("export_import") and 12 (navigator.m()). Each is recreated only when the navigator
        // changes or the stored value is Composer.Companion.getEmpty().
        composer.startReplaceGroup(492343710);
        NavHostController appNavigator = this.field$navigator;
        boolean zChanged = composer.changedInstance(appNavigator);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new NavigateAction(appNavigator, 10);
            composer.updateRememberedValue(objRememberedValue);
        }
        Function0<Unit> function0 = (Function0<Unit>) objRememberedValue;
        // Keys and their order must stay the same across calls, because the value read next is the
        // one stored in the group just opened. Reordering would give one action's slot to another.
        boolean zChanged2 = changedInNextGroup(composer, 492346397, appNavigator);
        Object objRememberedValue2 = composer.rememberedValue();
        if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
            objRememberedValue2 = new NavigateAction(appNavigator, 11);
            composer.updateRememberedValue(objRememberedValue2);
        }
        Function0<Unit> function02 = (Function0<Unit>) objRememberedValue2;
        boolean zChanged3 = changedInNextGroup(composer, 492348781, appNavigator);
        Object objRememberedValue3 = composer.rememberedValue();
        if (zChanged3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
            objRememberedValue3 = new NavigateAction(appNavigator, 12);
            composer.updateRememberedValue(objRememberedValue3);
        }
        Function0<Unit> function03 = (Function0<Unit>) objRememberedValue3;
        // Closes the third group, which the second changedInNextGroup call opened. Without this
        // line the groups would be left unbalanced when the screen is called.
        composer.endReplaceGroup();
        // The arguments are three flag-callback pairs, the repository and the coin manager, then
        // the privacy policy, export-import and back actions. The last argument is a fixed
        // changed-flags value.
        ComposeScreensKt.renderSettingsScreen(this.field$showBar, this.field$onOpenStats, this.field$showHeader, this.field$onOpenHistory, this.field$showFooter, this.field$onOpenSettings, runRepository, coinManager, function0, function02, function03, composer, 16777216);
        return Unit.INSTANCE;
    }

    /** Ends the current replace group and starts the next one, then reports whether obj changed. */
    private static boolean changedInNextGroup(Composer composer, int key, Object obj) {
        // The caller must already have a replace group open. Ending it here keeps each remembered
        // value in a group of its own.
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        // Compares obj with the instance recorded at this position in the newly opened group.
        return composer.changedInstance(obj);
    }
}
