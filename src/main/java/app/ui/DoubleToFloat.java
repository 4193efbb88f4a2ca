/*
 * Holds a double and returns it narrowed to a boxed Float each time the no-argument function is
 * invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DoubleToFloat implements Function0 {
    public final double $value;

    public DoubleToFloat(double d) {
        this.$value = d;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Float.valueOf((float) this.$value);
    }
}
