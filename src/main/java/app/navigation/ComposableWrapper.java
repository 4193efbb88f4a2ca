/*
 * Stores the nine inputs of one DraftHelpersKt.appNavigation call, plus a changed-flags value, and
 * makes that call when it is invoked with a composer. The constructor only copies its arguments
 * into final fields. Each invoke reads those fields back unchanged, so every call renders with the
 * same factory, screen state, flags, callbacks and navigator.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import app.court.ui.ViewModelFactory;
import app.prefs.ScreenState;
import app.util.compose.DraftHelpersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments for one DraftHelpersKt.appNavigation call, so the call can be made later
 * with a composer as the first argument. The second argument, obj2, is ignored.
 */
public final class ComposableWrapper implements Function2<Composer, Integer, Unit> {
    /**
     * Set from the constructor's last argument, i2. invoke switches on it, but the call it makes
     * is the same for every value.
     */
    public final int variant;
    public final ViewModelFactory field$navController;
    public final ScreenState field$destination;
    public final boolean field$flagQ;
    public final Function0<Unit> field$onEnter;
    public final boolean field$flagS;
    public final Function0<Unit> field$onExit;
    public final boolean field$flagU;
    public final Function0<Unit> field$onBack;
    public final NavHostController field$navigator;
    /**
     * Set from the constructor's tenth argument, i. invoke sets bit 0 before passing the value on,
     * so 6 becomes 7 and 7 stays 7.
     */
    public final int field$changedBits;

    /**
     * The order of the arguments differs from the order of the fields: i2 becomes variant and i
     * becomes the changed bits. The nine arguments before them map one to one, in order, to the
     * first nine appNavigation arguments.
     */
    public ComposableWrapper(ViewModelFactory bundle, ScreenState screenState, boolean z, Function0<Unit> function0, boolean z2, Function0<Unit> function02, boolean z3, Function0<Unit> function03, NavHostController appNavigator, int i, int i2) {
        this.variant = i2;
        this.field$navController = bundle;
        this.field$destination = screenState;
        this.field$flagQ = z;
        this.field$onEnter = function0;
        this.field$flagS = z2;
        this.field$onExit = function02;
        this.field$flagU = z3;
        this.field$onBack = function03;
        this.field$navigator = appNavigator;
        this.field$changedBits = i;
    }

    @Override
    public final Unit invoke(Composer obj, Integer obj2) {
        // Every variant value, unknown ones included, makes the same appNavigation call.
        switch (this.variant) {
            case 0:
                Composer composer = obj;
                // The lowest bit of field$changedBits is always set before the value goes through
                // updateChangedFlags.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.field$changedBits | 1);
                // The composer comes from invoke's first argument and the rest from the fields.
                // The trailing 0 is passed as the last appNavigation argument on every call.
                DraftHelpersKt.appNavigation(this.field$navController, this.field$destination, this.field$flagQ, this.field$onEnter, this.field$flagS, this.field$onExit, this.field$flagU, this.field$onBack, this.field$navigator, composer, iUpdateChangedFlags, 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = obj;
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.field$changedBits | 1);
                DraftHelpersKt.appNavigation(this.field$navController, this.field$destination, this.field$flagQ, this.field$onEnter, this.field$flagS, this.field$onExit, this.field$flagU, this.field$onBack, this.field$navigator, composer2, iUpdateChangedFlags2, 0);
                return Unit.INSTANCE;
        }
    }
}
