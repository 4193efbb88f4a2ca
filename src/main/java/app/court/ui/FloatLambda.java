/*
 * Holds a host renderer, a scale and a time, and on invoke passes them to drawScoreBadgeF with a
 * fixed flag constant instead of any stored flags.
 */
package app.court.ui;

/** Composable lambda that calls the host's F score badge renderer with fixed flags. */
public final class FloatLambda implements kotlin.jvm.functions.Function2 {
    public final StatBadgeRenderer host;
    public final float scale;
    public final long time;

    public FloatLambda(StatBadgeRenderer statBadgeRenderer, float f, long j, int i) {
        this.host = statBadgeRenderer;
        this.scale = f;
        this.time = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        this.host.drawScoreBadgeF(this.scale, this.time, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(439));
        return kotlin.Unit.INSTANCE;
    }
}
