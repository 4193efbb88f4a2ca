/*
 * Emits one of three fixed text labels. The label is chosen by the variant stored in each of three
 * shared singleton instances. invoke takes a composer and a changed value, applies the same skip
 * test in every branch, and either shows the text through AppText.show or calls skipToGroupEnd.
 * Only the back-arrow branch reads a style from the composition.
 */
package app.draft.ui;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import app.material.AppText;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RosterHeaderContent implements Function2<Object, Object, Object> {
    /**
     * The singletons hold variants 0, 1 and 2. They are stateless apart from the variant, so the
     * same instance can be reused everywhere.
     */
    public static final RosterHeaderContent nameRosterHeader = new RosterHeaderContent(0);
    public static final RosterHeaderContent backButton = new RosterHeaderContent(1);
    public static final RosterHeaderContent playerNameLabel = new RosterHeaderContent(2);
    public final int variant;

    public RosterHeaderContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) rawComposer;
                // The text is emitted unless the low two bits of changed equal 2 and composer.getSkipping()
                // returns true; in that case composer.skipToGroupEnd() is called instead.
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    AppText.show("Name The Roster", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            // Uses the same skip test as case 0.
            case 1:
                Composer composer2 = (Composer) rawComposer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // Reads titleLarge from LocalTypography through composer.consume. Because of
                    // this, the arrow follows the current theme's typography, while the other two
                    // labels pass null for the style.
                    AppText.show("←", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getTitleLarge(), composer2, 6, 0, 65534);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            // Handles variant 2, and any other variant, with the same skip test.
            default:
                Composer composer3 = (Composer) rawComposer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    AppText.show("Player name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
        }
        return Unit.INSTANCE;
    }
}
