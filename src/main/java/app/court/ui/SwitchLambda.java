/*
 * Stores a value, a style object, a scale and flags, and on invoke passes them to showLoadingDots
 * after setting bit 0 of flags before updateChangedFlags.
 */
package app.court.ui;

import app.online.OnlineComposables;

/** Composable lambda that calls OnlineComposables.showLoadingDots; both kinds do the same. */
public final class SwitchLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final int value;
    public final b0.androidx.compose.runtime.Composer style;
    public final float scale;
    public final int flags;

    /**
     * The parameter order is value, style, scale, flags, kind, so flags and kind are neighbouring
     * ints that can be swapped without a compile error.
     */
    public SwitchLambda(int i, b0.androidx.compose.runtime.Composer modifier, float f, int i2, int i3) {
        this.kind = i3;
        this.value = i;
        this.style = modifier;
        this.scale = f;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                OnlineComposables.showLoadingDots(this.value, this.style, this.scale, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            // Any kind other than 0, including a negative one, lands here.
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                OnlineComposables.showLoadingDots(this.value, this.style, this.scale, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
