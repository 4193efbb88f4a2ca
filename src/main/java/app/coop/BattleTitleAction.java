/*
 * Draws one of two fixed toolbar texts as a composable body called with a composer and a
 * changed-flags value. Kind 0 shows a bold "Draft Battle" label, and every other kind shows a left
 * arrow in the theme's titleLarge style. The two shared instances below are the ones ToolbarItems
 * wraps as composable lambdas.
 */
package app.coop;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import app.material.AppText;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BattleTitleAction implements Function2 {
    /**
     * Selects the branch in invoke. Only 0 is tested, so 1 or any other value draws the arrow.
     */
    public final int kind;

    public BattleTitleAction(int kind) {
        this.kind = kind;
    }

    /**
     * Shared instance for the title text, created once when the class loads; ToolbarItems wraps
     * this same object.
     */
    public static final BattleTitleAction draftTitle = new BattleTitleAction(0);

    public static final BattleTitleAction backArrow = new BattleTitleAction(1);

    @Override
    public Object invoke(Object composer, Object flags) {
        // Both branches cast the first argument to Composer and unbox the second as the changed
        // bitmask, so a call with other argument types throws ClassCastException.
        switch (kind) {
            case 0:
                Composer composer_1 = (Composer) composer;
                int changed = ((Number) flags).intValue();
                // Nothing changed and the composer may skip: reuse the previous output.
                if ((changed & 3) == 2 && composer_1.getSkipping()) {
                    composer_1.skipToGroupEnd();
                } else {
                    AppText.show(
                            "Draft Battle",
                            null,
                            0L,
                            0L,
                            null,
                            FontWeight.Companion.getBold(),
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer_1,
                            196614,
                            0,
                            131038);
                }
                // Both branches, skipped or drawn, return the same Unit.INSTANCE value.
                return Unit.INSTANCE;
            // Reached for kind 1 and for any other kind; it repeats the same skip test as case 0.
            default:
                Composer composer_2 = (Composer) composer;
                int changed2 = ((Number) flags).intValue();
                if ((changed2 & 3) == 2 && composer_2.getSkipping()) {
                    composer_2.skipToGroupEnd();
                } else {
                    // The arrow reads LocalTypography through the composer at draw time, so it
                    // follows the enclosing theme, while the title text only overrides the font
                    // weight.
                    AppText.show(
                            "←",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            ((Typography) composer_2.consume(TypographyKt.getLocalTypography())).getTitleLarge(),
                            composer_2,
                            6,
                            0,
                            65534);
                }
                return Unit.INSTANCE;
        }
    }
}
