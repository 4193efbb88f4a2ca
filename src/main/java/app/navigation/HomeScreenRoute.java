package app.navigation;

import H1.D_2;
import H1.k_2;
import P.o_2;
import X4.F_2;
import app.court.ui.ViewModelFactory;
import app.data.run.RunRepository;
import app.hashutil.Helpers;
import app.prefs.CoinManager;
import app.ui.screens.ComposeScreensKt;
import com.brarebex.Swish16Application;
import k5.a_2;
import r.h_2;

public final class HomeScreenRoute implements k5.g {
    public final ViewModelFactory field$navHost;
    public final D_2 field$navigator;
    public final a_2 field$onOpenHistory;
    public final a_2 field$onOpenSettings;
    public final a_2 field$onOpenStats;
    public final boolean field$showBar;
    public final boolean field$showFooter;
    public final boolean field$showHeader;

    /**
     * Each boolean is paired with the callback after it: z with function0 goes to showBar and
     * onOpenStats, z2 with function02 to showHeader and onOpenHistory, and z3 with function03 to
     * showFooter and onOpenSettings.
     */
    public HomeScreenRoute(boolean z, a_2 function0, boolean z2, a_2 function02, boolean z3, a_2 function03, ViewModelFactory bundle, D_2 appNavigator) {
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
    public final Object g(Object obj, Object obj2, Object obj3, Object obj4) {
        Helpers.checkNamedArgs((Number) obj4, (h_2) obj, "$this$composable", (k_2) obj2, "it");
        o_2 composer = (o_2) obj3;
        // The repository and the coin manager both come from the application held by
        // field$navHost.
        Swish16Application application = this.field$navHost.application;
        RunRepository runRepository = application.getRunRepository();
        CoinManager coinManager = (CoinManager) application.coins.getValue();
        // Three actions are cached in sequence, for NavigateAction variants 10 ("privacy_policy"),
        // 11 ("export_import") and 12 (navigator.m()). Each is recreated only when the navigator
        // changes or the stored value is P.k_2.a.
        composer.W(492343710);
        D_2 appNavigator = this.field$navigator;
        boolean zChanged = composer.i(appNavigator);
        Object objRememberedValue = composer.M();
        if (zChanged || objRememberedValue == P.k_2.a) {
            objRememberedValue = new NavigateAction(appNavigator, 10);
            composer.g0(objRememberedValue);
        }
        a_2 function0 = (a_2) objRememberedValue;
        // The second and third lookups each go through Helpers.changedInNextGroup with their own
        // key. composer.q(false) is called only once, after all three lookups.
        boolean zChanged2 = Helpers.changedInNextGroup(composer, false, 492346397, appNavigator);
        Object objRememberedValue2 = composer.M();
        if (zChanged2 || objRememberedValue2 == P.k_2.a) {
            objRememberedValue2 = new NavigateAction(appNavigator, 11);
            composer.g0(objRememberedValue2);
        }
        a_2 function02 = (a_2) objRememberedValue2;
        boolean zChanged3 = Helpers.changedInNextGroup(composer, false, 492348781, appNavigator);
        Object objRememberedValue3 = composer.M();
        if (zChanged3 || objRememberedValue3 == P.k_2.a) {
            objRememberedValue3 = new NavigateAction(appNavigator, 12);
            composer.g0(objRememberedValue3);
        }
        a_2 function03 = (a_2) objRememberedValue3;
        composer.q(false);
        // The argument order follows renderSettingsScreen, not the field declaration order.
        ComposeScreensKt.renderSettingsScreen(this.field$showBar, this.field$onOpenStats, this.field$showHeader, this.field$onOpenHistory, this.field$showFooter, this.field$onOpenSettings, runRepository, coinManager, function0, function02, function03, composer, 16777216);
        return F_2.a;
    }
}
