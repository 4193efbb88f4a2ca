/*
 * Stores a visibility flag, an index, a composable lambda and two flag words, and on invoke passes
 * them to staggeredFadeIn; flagsA gets bit 0 set before updateChangedFlags, while flagsB is passed
 * unchanged.
 */
package app.court.ui;

import app.online.OnlineComposables;

/** Composable lambda that calls OnlineComposables.staggeredFadeIn. */
public final class ScoreboardLambda implements kotlin.jvm.functions.Function2 {
    public final boolean visible;
    public final int index;
    /**
     * Handed to staggeredFadeIn as its third argument without being invoked here.
     */
    public final androidx.compose.runtime.internal.ComposableLambda style;
    public final int flagsA;
    public final int flagsB;

    public ScoreboardLambda(boolean z, int i, androidx.compose.runtime.internal.ComposableLambda composableLambda, int i2, int i3) {
        this.visible = z;
        this.index = i;
        this.style = composableLambda;
        this.flagsA = i2;
        this.flagsB = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        OnlineComposables.staggeredFadeIn(this.visible, this.index, this.style, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), this.flagsB);
        return kotlin.Unit.INSTANCE;
    }
}
