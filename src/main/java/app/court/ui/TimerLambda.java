/*
 * Holds a host, a scale, a start and an end time and two flag words, and on invoke calls
 * drawTwoToneBadge with bit 0 of flags set before updateChangedFlags and mask passed unchanged.
 */
package app.court.ui;

/** Composable lambda that calls the host's two-tone badge renderer. */
public final class TimerLambda implements kotlin.jvm.functions.Function2 {
    public final StatBadgeRenderer host;
    public final float scale;
    public final long startTime;
    public final long endTime;
    public final int flags;
    public final int mask;

    /**
     * startTime and endTime are neighbouring longs, so passing them in reverse order compiles
     * without any warning.
     */
    public TimerLambda(StatBadgeRenderer statBadgeRenderer, float f, long j, long j2, int i, int i2) {
        this.host = statBadgeRenderer;
        this.scale = f;
        this.startTime = j;
        this.endTime = j2;
        this.flags = i;
        this.mask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        this.host.drawTwoToneBadge(this.scale, this.startTime, this.endTime, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.mask);
        return kotlin.Unit.INSTANCE;
    }
}
