/*
 * Compose callback that draws the results section. It calls ComposeScreensKt.renderResultsSection
 * with the captured Reveal, the captured BettingViewModel and the incoming Composer, then returns
 * Unit.
 */
package app.betting;

import androidx.compose.runtime.Composer;
import app.state.ComposeSetter;
import app.ui.screens.ComposeScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionContent implements Function2 {
    public final int classId;
    public final Reveal item;
    public final BettingViewModel state;

    /**
     * The flags argument is dropped, and the last int becomes classId.
     */
    public SectionContent(Reveal reveal, BettingViewModel bettingViewModel, int flags, int i) {
        this.classId = i;
        this.item = reveal;
        this.state = bettingViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each classId makes the same call, so only the captured reveal and view model shape the
        // output. p1 must be a Composer.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) p1;
                int $changed = ComposeSetter.updateChangedFlags(73);
                ComposeScreensKt.renderResultsSection(this.item, this.state, composer, $changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                int $changed2 = ComposeSetter.updateChangedFlags(73);
                ComposeScreensKt.renderResultsSection(this.item, this.state, composer2, $changed2);
                return Unit.INSTANCE;
        }
    }
}
