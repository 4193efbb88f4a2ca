/*
 * Compose callback that draws a multiplier display. latest, multiplier, index and the ratings
 * function are captured once at construction. Each invoke hands them, together with the incoming
 * Composer, to ComposeScreensKt.renderMultiplier.
 */
package app.betting;

import androidx.compose.runtime.Composer;
import app.state.ComposeSetter;
import app.ui.screens.ComposeScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {
    public final int classId;
    public final int latest;
    public final double multiplier;
    public final int index;
    public final Function1 ratings;

    /**
     * The flags argument is not kept; the last int sets classId.
     */
    public ListContent(int latest, double multiplier, int index, Function1 function1, int flags, int i2) {
        this.classId = i2;
        this.latest = latest;
        this.multiplier = multiplier;
        this.index = index;
        this.ratings = function1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every classId takes the same path, so what is drawn depends only on the captured values.
        // p2 is never read.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) p1;
                int $changed = ComposeSetter.updateChangedFlags(1);
                ComposeScreensKt.renderMultiplier(this.latest, this.multiplier, this.index, this.ratings, composer, $changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                int $changed2 = ComposeSetter.updateChangedFlags(1);
                ComposeScreensKt.renderMultiplier(this.latest, this.multiplier, this.index, this.ratings, composer2, $changed2);
                return Unit.INSTANCE;
        }
    }
}
