/*
 * Callback that writes its Float argument into a captured MutableFloatState and returns Unit, for
 * use where a value-change handler is expected.
 */
package app.betting;

import androidx.compose.runtime.MutableFloatState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatSetterAction implements Function1 {
    public final int classId;
    public final MutableFloatState state;

    public FloatSetterAction(MutableFloatState observableFloat, int i) {
        this.classId = i;
        this.state = observableFloat;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        // The argument must be a Float, and a null here fails on unboxing. Each classId branch
        // below writes the same value to the same state.
        float f = (Float) obj;
        switch (i) {
            case 0:
                this.state.setFloatValue(f);
                return Unit.INSTANCE;
            case 1:
                this.state.setFloatValue(f);
                return Unit.INSTANCE;
            default:
                this.state.setFloatValue(f);
                return Unit.INSTANCE;
        }
    }
}
