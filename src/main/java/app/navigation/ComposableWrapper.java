package app.navigation;

import H1.D_2;
import P.d_2;
import P.o_2;
import X4.F_2;
import app.court.ui.ViewModelFactory;
import app.prefs.ScreenState;
import app.util.compose.DraftHelpersKt;
import k5.a_2;

/**
 * Holds the arguments for one DraftHelpersKt.OnboardingGate call, so the call can be made later
 * with a composer as the first argument. The second argument, obj2, is ignored.
 */
public final class ComposableWrapper implements k5.e {
    public final int variant;
    public final ViewModelFactory field$navController;
    public final ScreenState field$destination;
    public final boolean field$flagQ;
    public final a_2 field$onEnter;
    public final boolean field$flagS;
    public final a_2 field$onExit;
    public final boolean field$flagU;
    public final a_2 field$onBack;
    public final D_2 field$navigator;
    public final int field$changedBits;

    /**
     * The last two ints are swapped relative to the fields: i is stored as field$changedBits and
     * i2 as variant.
     */
    public ComposableWrapper(ViewModelFactory bundle, ScreenState screenState, boolean z, a_2 function0, boolean z2, a_2 function02, boolean z3, a_2 function03, D_2 appNavigator, int i, int i2) {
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
    public final Object invoke(Object obj, Object obj2) {
        // Every variant value, unknown ones included, makes the same OnboardingGate call.
        switch (this.variant) {
            case 0:
                o_2 composer = (o_2) obj;
                // The lowest bit of field$changedBits is always set before the value goes through
                // d_2.Y.
                int iUpdateChangedFlags = d_2.Y(this.field$changedBits | 1);
                DraftHelpersKt.OnboardingGate(this.field$navController, this.field$destination, this.field$flagQ, this.field$onEnter, this.field$flagS, this.field$onExit, this.field$flagU, this.field$onBack, this.field$navigator, composer, iUpdateChangedFlags);
                return F_2.a;
            default:
                o_2 composer2 = (o_2) obj;
                int iUpdateChangedFlags2 = d_2.Y(this.field$changedBits | 1);
                DraftHelpersKt.OnboardingGate(this.field$navController, this.field$destination, this.field$flagQ, this.field$onEnter, this.field$flagS, this.field$onExit, this.field$flagU, this.field$onBack, this.field$navigator, composer2, iUpdateChangedFlags2);
                return F_2.a;
        }
    }
}
