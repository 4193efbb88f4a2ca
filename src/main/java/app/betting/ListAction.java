/*
 * Compose callback that draws a trend chart. It calls ComposeScreensKt.renderTrendChart with the
 * captured item list, the captured ViewModifier and the Composer it receives, then returns Unit.
 */
package app.betting;

import java.util.List;
import androidx.compose.runtime.Composer;
import app.layout.ViewModifier;
import app.state.ComposeSetter;
import app.ui.screens.ComposeScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListAction implements Function2 {
    public final int classId;
    public final List $items;
    public final ViewModifier modifier;

    /**
     * The third int argument is not stored; the fourth becomes classId.
     */
    public ListAction(List list, ViewModifier viewModifier, int i, int i2) {
        this.classId = i2;
        this.$items = list;
        this.modifier = viewModifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both branches make the same call, so the output depends only on the captured list and
        // modifier. p1 must be a Composer.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) p1;
                int $changed = ComposeSetter.updateChangedFlags(49);
                ComposeScreensKt.renderTrendChart(this.$items, this.modifier, composer, $changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                int $changed2 = ComposeSetter.updateChangedFlags(49);
                ComposeScreensKt.renderTrendChart(this.$items, this.modifier, composer2, $changed2);
                return Unit.INSTANCE;
        }
    }
}
