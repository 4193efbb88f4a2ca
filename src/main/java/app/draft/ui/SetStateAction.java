/*
 * A zero-argument action that writes a fixed int into a MutableState when invoked. Every variant
 * branch runs the same setValue call, so the variant does not change the outcome: value 3 always
 * leaves the state holding Integer 3.
 */
package app.draft.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStateAction implements Function0<Object> {
    public final MutableState $state$delegate;
    public final int value;
    public final int variant;

    public SetStateAction(int value, MutableState state, int variant) {
        this.variant = variant;
        this.value = value;
        this.$state$delegate = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The value is boxed as an Integer, so the state's readers must expect an Integer.
                this.$state$delegate.setValue(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 1:
                this.$state$delegate.setValue(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            default:
                this.$state$delegate.setValue(Integer.valueOf(this.value));
                return Unit.INSTANCE;
        }
    }
}
