/*
 * Stores a host, a scale and caller flags; invoke casts the composer and calls drawInjury after
 * setting the lowest bit of the flags before updateChangedFlags, so flags 4 become 5 and flags 5
 * stay 5.
 */
package app.court.ui;

/** Composable lambda that calls the host's injury renderer. */
public final class LevelLambda implements kotlin.jvm.functions.Function2 {

    public final StatBadgeRenderer host;
    public final float scale;
    public final int flags;

    public LevelLambda(StatBadgeRenderer statBadgeRenderer, float f, int i) {
        host = statBadgeRenderer;
        scale = f;
        flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        host.drawInjury(scale, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
