/*
 * Captures a play event, a scale and a time so that a Compose caller can run them as a
 * two-argument function; invoke casts the first argument to Composer and passes everything to the
 * host's drawEventBadge.
 */
package app.court.ui;

import app.model.PlayEvent;

/** Composable lambda that draws the badge for a play event. */
public final class DataLambda implements kotlin.jvm.functions.Function2 {

    public final PlayEvent source;
    public final StatBadgeRenderer host;
    public final float scale;
    public final long time;

    public DataLambda(StatBadgeRenderer statBadgeRenderer, PlayEvent source, float scale, long j, int i) {
        host = statBadgeRenderer;
        this.source = source;
        this.scale = scale;
        this.time = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from a fixed constant, not from a stored field, and a null second
        // argument throws NullPointerException before any drawing happens.
        host.drawEventBadge(this.source, scale, time, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3121));
        return kotlin.Unit.INSTANCE;
    }
}
