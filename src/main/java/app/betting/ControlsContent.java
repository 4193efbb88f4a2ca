/*
 * Renders a stake card in Compose. The constructor captures the card's title, multiplier, entry,
 * path, callback and label. invoke receives a Composer and passes these values unchanged to
 * ComposeScreensKt.renderStakeCard, then returns Unit. All captured fields are final, so every
 * invoke on one instance draws the same card data.
 */
package app.betting;

import androidx.compose.runtime.Composer;
import app.core.ArchetypeEntry;
import app.state.ComposeSetter;
import app.ui.screens.ComposeScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ControlsContent implements Function2 {
    public final String title;
    public final double multiplier;
    public final ArchetypeEntry entry;
    public final int path;
    public final Function1 callback;
    public final Function0 label;

    /**
     * The trailing flags argument is not stored; only the six card values are kept.
     */
    public ControlsContent(String $title, double $multiplier, ArchetypeEntry $entry, int $path, Function1 $callback, Function0 $label, int flags) {
        this.title = $title;
        this.multiplier = $multiplier;
        this.entry = $entry;
        this.path = $path;
        this.callback = $callback;
        this.label = $label;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String str = this.title;
        double multiplierValue = this.multiplier;
        ArchetypeEntry archetypeEntry = this.entry;
        int pathValue = this.path;
        Function1 function1 = this.callback;
        Function0 function0 = this.label;
        // p1 must be a Composer or the cast throws; p2 is never read here.
        Composer composer = (Composer) p1;
        ComposeScreensKt.renderStakeCard(str, multiplierValue, archetypeEntry, pathValue, function1, function0, composer, ComposeSetter.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
