package app.settings;

import P.Z_2;

import app.startup.PrefSyncStep;
import app.startup.PrefToggleStep;

import com.brarebex.Swish16Application;

import X4.F_2;

public final class StartupEffects implements k5.a_2 {

    public final int kind;
    public final z5.e scope;
    public final Z_2 preferences;
    public final Swish16Application application;

    /**
     * Fixes kind at 0, so invoke always launches ResetCatalogueSuspend.
     */
    public StartupEffects(z5.e scope, Z_2 preferences, Swish16Application application) {
        this.kind = 0;
        this.scope = scope;
        this.preferences = preferences;
        this.application = application;
    }

    /**
     * The argument order differs from the other constructor: application comes before preferences.
     * Swapping them is caught only by the types.
     */
    public StartupEffects(z5.e scope, Swish16Application application, Z_2 preferences, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.application = application;
        this.preferences = preferences;
    }

    @Override
    public Object invoke() {
        // Each branch builds its block with the same preferences, a null second argument and the
        // application, then passes it to u5.y_2.q with the scope, null and 3.
        switch (this.kind) {
            case 0: {
                z5.e launchScope = this.scope;
                Swish16Application app = this.application;
                Z_2 state = this.preferences;
                ResetCatalogueSuspend block = new ResetCatalogueSuspend(state, null, app);
                u5.y_2.q(launchScope, null, block, 3);

                return F_2.a;
            }
            case 1: {
                z5.e launchScope = this.scope;
                Swish16Application app = this.application;
                Z_2 state = this.preferences;
                PrefToggleStep block = new PrefToggleStep(state, null, app);
                u5.y_2.q(launchScope, null, block, 3);

                return F_2.a;
            }
            // Any kind other than 0 or 1 launches PrefSyncStep.
            default: {
                z5.e launchScope = this.scope;
                Swish16Application app = this.application;
                Z_2 state = this.preferences;
                PrefSyncStep block = new PrefSyncStep(state, null, app);
                u5.y_2.q(launchScope, null, block, 3);

                return F_2.a;
            }
        }
    }
}
