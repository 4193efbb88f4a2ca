/*
 * Each time it is invoked, launches one startup coroutine on a stored scope, picking the work by
 * kind: the catalogue reset for 0, PrefToggleStep for 1, and PrefSyncStep for anything else. The
 * launch returns at once, so invoke never waits for the step to finish, and repeated calls start
 * independent coroutines.
 */
package app.settings;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.startup.PrefSyncStep;
import app.startup.PrefToggleStep;

import com.brarebex.Swish16Application;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class StartupEffects implements Function0<Unit> {

    /**
     * Any value other than 0 or 1 selects the PrefSyncStep branch.
     */
    public final int kind;
    public final CoroutineScope scope;
    // Kind 0 gets the catalogue status (a MutableState<String>); kinds 1 and 2 get a toggle's
    // current value (a State<Boolean> collected from the settings store).
    public final State preferences;
    public final Swish16Application application;

    /**
     * Fixes kind at 0, so invoke always launches resetCatalogueSuspend.
     */
    public StartupEffects(CoroutineScope scope, MutableState preferences, Swish16Application application) {
        this.kind = 0;
        this.scope = scope;
        this.preferences = preferences;
        this.application = application;
    }

    /**
     * Using kind 0 with this constructor needs preferences to be a MutableState. The kind 0 branch
     * casts it and would otherwise throw ClassCastException.
     */
    public StartupEffects(CoroutineScope scope, Swish16Application application, State preferences, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.application = application;
        this.preferences = preferences;
    }

    @Override
    public Unit invoke() {
        // Each branch launches its step on the scope with the same preferences and the
        // application, in the default context and start mode.
        switch (this.kind) {
            case 0: {
                CoroutineScope launchScope = this.scope;
                Swish16Application app = this.application;
                MutableState state = (MutableState) this.preferences;
                // The lambda captures state and app, not this, and runs resetCatalogueSuspend with
                // the launch's continuation.
                BuildersKt.launch(
                        launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) ->
                                ResetCatalogueSuspendKt.resetCatalogueSuspend(state, app, continuation));

                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineScope launchScope = this.scope;
                Swish16Application app = this.application;
                State state = this.preferences;
                // A new PrefToggleStep is built on each invoke, so no step object is shared
                // between launches.
                PrefToggleStep block = new PrefToggleStep(app, state);
                BuildersKt.launch(
                        launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> block.run(continuation));

                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope launchScope = this.scope;
                Swish16Application app = this.application;
                State state = this.preferences;
                // Works like kind 1 but with PrefSyncStep. The step is constructed before launch,
                // so its constructor runs on the calling thread.
                PrefSyncStep block = new PrefSyncStep(app, state);
                BuildersKt.launch(
                        launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> block.run(continuation));

                return Unit.INSTANCE;
            }
        }
    }
}
