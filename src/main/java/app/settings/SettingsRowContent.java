/*
 * Implements thirteen two-argument composable bodies, each drawing one line of settings text
 * through AppText.show, picked by the index fixed at construction. invoke casts the Composer and
 * the changed flags and switches to the body, which either skips its group or draws. Text comes
 * either from a literal or from a string resource read through the composer. The style is
 * headlineMedium, titleLarge or null depending on the row.
 */
package app.settings;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import app.material.AppText;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import com.brarebex.R;

/** Text lambdas for the settings rows, selected by index. */
public final class SettingsRowContent implements kotlin.jvm.functions.Function2 {

    /**
     * Field order does not follow index order; the index, not the field's position, picks the
     * body.
     */
    public static final SettingsRowContent privacyPolicyRow = new SettingsRowContent(2);
    public static final SettingsRowContent privacyPolicyArrow = new SettingsRowContent(3);
    /**
     * Indices 0 and 1 form the export/import heading and its arrow. Pairs 2 and 3, and 4 and 5,
     * follow the same heading-then-arrow pattern.
     */
    public static final SettingsRowContent exportImportRow = new SettingsRowContent(0);
    public static final SettingsRowContent exportImportArrow = new SettingsRowContent(1);
    public static final SettingsRowContent languageRow = new SettingsRowContent(4);
    public static final SettingsRowContent languageArrow = new SettingsRowContent(5);
    /**
     * Indices 6 to 11 draw string resources with no typography; 12 draws a literal, also with
     * none.
     */
    public static final SettingsRowContent dataRow = new SettingsRowContent(6);
    public static final SettingsRowContent versionRow = new SettingsRowContent(7);
    public static final SettingsRowContent licenseRow = new SettingsRowContent(8);
    public static final SettingsRowContent feedbackRow = new SettingsRowContent(9);
    public static final SettingsRowContent rateRow = new SettingsRowContent(10);
    public static final SettingsRowContent shareRow = new SettingsRowContent(11);
    /**
     * Index 12 is reached through the default branch, so any index other than 0 to 11 draws this
     * row.
     */
    public static final SettingsRowContent dreamFiveRow = new SettingsRowContent(12);

    /**
     * Fixed at construction and read by invoke on every call.
     */
    public final int index;

    /**
     * Any int is accepted. Values outside 0 to 11 act as 12.
     */
    public SettingsRowContent(int index) {
        this.index = index;
    }

    /**
     * p1 must be an androidx.compose.runtime.Composer and p2 a Number, or the cast throws ClassCastException. p2 is narrowed
     * with intValue before the call.
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        // invoke is the entry point called with (composer, changed). An unknown index never
        // throws, because default covers it.
        switch (this.index) {
            case 0:
                // Each case forwards the same two cast arguments; only the body differs.
                return invokeExportImportRow((androidx.compose.runtime.Composer) p1, ((Number) p2).intValue());
            case 1:
                return invokeExportImportArrow((androidx.compose.runtime.Composer) p1, ((Number) p2).intValue());
            case 2:
                return invokePrivacyPolicyRow((androidx.compose.runtime.Composer) p1, ((Number) p2).intValue());
            case 3:
                return invokePrivacyPolicyArrow((androidx.compose.runtime.Composer) p1, ((Number) p2).intValue());
            case 4:
                return invokeLanguageRow((androidx.compose.runtime.Composer) p1, ((Number) p2).intValue());
            case 5:
                return invokeLanguageArrow((androidx.compose.runtime.Composer) p1, ((Number) p2).intValue());
            case 6:
                return invokeDataRow((androidx.compose.runtime.Composer) p1, ((Number) p2).intValue());
            case 7:
                return invokeVersionRow((androidx.compose.runtime.Composer) p1, ((Number) p2).intValue());
            case 8:
                return invokeLicenseRow((androidx.compose.runtime.Composer) p1, ((Number) p2).intValue());
            case 9:
                return invokeFeedbackRow((androidx.compose.runtime.Composer) p1, ((Number) p2).intValue());
            case 10:
                return invokeRateRow((androidx.compose.runtime.Composer) p1, ((Number) p2).intValue());
            case 11:
                return invokeShareRow((androidx.compose.runtime.Composer) p1, ((Number) p2).intValue());
            // Catches 12 and every other unlisted value.
            default:
                return invokeDreamFiveRow((androidx.compose.runtime.Composer) p1, ((Number) p2).intValue());
        }
    }

    /**
     * Text is emitted unless (changed & 3) == 2 and composer.getSkipping() returns true; in that case only
     * composer.skipToGroupEnd() runs. For example, changed = 6 gives 6 & 3 = 2 and may skip, while changed = 5
     * gives 1 and always draws. kotlin.Unit.INSTANCE is returned either way.
     */
    private final kotlin.Unit invokeExportImportRow(androidx.compose.runtime.Composer composer, int changed) {
        // changed & 3 keeps the two lowest bits. Only the value 2 allows skipping; 0, 1 and 3
        // always draw.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Literal-text rows pass 6 in the first int slot after composer. Rows 0 to 5 take
            // style field e (text) or g (arrow) from composer.consume(E2_2.a) and use mask 65534.
            app.material.AppText.show(
                    "Export / Import",
                    null,
                    0L,
                    0L, null,
                    null,
                    null,
                    0L, null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0, null,
                    ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getHeadlineMedium(),
                    composer,
                    6,
                    0,
                    65534
            );
        }

        // Unit is returned on both branches to satisfy Function2's Object result.
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Uses the same skip rule as the export/import row and draws "←" in titleLarge, with 6 in the
     * first int slot.
     */
    private final kotlin.Unit invokeExportImportArrow(androidx.compose.runtime.Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // composer.consume reads the current LocalTypography, so the arrow follows whatever
            // typography the enclosing theme supplies.
            app.material.AppText.show(
                    "←",
                    null,
                    0L,
                    0L, null,
                    null,
                    null,
                    0L, null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0, null,
                    ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getTitleLarge(),
                    composer,
                    6,
                    0,
                    65534
            );
        }

        return kotlin.Unit.INSTANCE;
    }

    /**
     * Heading for the privacy policy entry: literal text in headlineMedium, with the same flags as
     * the export/import row. With changed = 2 and a skipping composer, the group is skipped and no
     * typography lookup happens. With changed = 0 the text is drawn even if nothing changed.
     */
    private final kotlin.Unit invokePrivacyPolicyRow(androidx.compose.runtime.Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Takes headlineMedium from the same LocalTypography lookup as the export/import
            // heading.
            app.material.AppText.show(
                    "Privacy Policy",
                    null,
                    0L,
                    0L, null,
                    null,
                    null,
                    0L, null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0, null,
                    ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getHeadlineMedium(),
                    composer,
                    6,
                    0,
                    65534
            );
        }

        return kotlin.Unit.INSTANCE;
    }

    /**
     * Arrow paired with the privacy policy heading; its output is identical to indices 1 and 5.
     */
    private final kotlin.Unit invokePrivacyPolicyArrow(androidx.compose.runtime.Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // This call matches the export/import arrow call exactly, including the 6 for a
            // literal argument. If one arrow body changes, keep the others in step.
            app.material.AppText.show(
                    "←",
                    null,
                    0L,
                    0L, null,
                    null,
                    null,
                    0L, null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0, null,
                    ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getTitleLarge(),
                    composer,
                    6,
                    0,
                    65534
            );
        }

        return kotlin.Unit.INSTANCE;
    }

    /**
     * The label comes from a resource instead of a literal, and 0 replaces 6 in the first int slot
     * after composer.
     */
    private final kotlin.Unit invokeLanguageRow(androidx.compose.runtime.Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // stringResource is itself composable: it takes the composer and a changed value of 0.
            // It runs only on the drawing branch, so a skipped group reads no resource.
            String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.settings_row_label_a, composer, 0);
            // Only the text argument and the first int slot differ from the export/import heading
            // call.
            app.material.AppText.show(
                    label,
                    null,
                    0L,
                    0L, null,
                    null,
                    null,
                    0L, null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0, null,
                    ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getHeadlineMedium(),
                    composer,
                    0,
                    0,
                    65534
            );
        }

        return kotlin.Unit.INSTANCE;
    }

    /**
     * Third copy of the arrow body; its output matches indices 1 and 3.
     */
    private final kotlin.Unit invokeLanguageArrow(androidx.compose.runtime.Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            app.material.AppText.show(
                    "←",
                    null,
                    0L,
                    0L, null,
                    null,
                    null,
                    0L, null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0, null,
                    ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getTitleLarge(),
                    composer,
                    6,
                    0,
                    65534
            );
        }

        return kotlin.Unit.INSTANCE;
    }

    /**
     * Resource row with a null style: AppText.show gets null for the style and 131070 as the last
     * int, whereas the rows with a typography style pass 65534.
     */
    private final kotlin.Unit invokeDataRow(androidx.compose.runtime.Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Looks up settings_row_label_b each time the row is drawn.
            String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.settings_row_label_b, composer, 0);
            // Unlike the headline rows, this body makes no composer.consume call, so it does not
            // read LocalTypography.
            app.material.AppText.show(
                    label,
                    null,
                    0L,
                    0L, null,
                    null,
                    null,
                    0L, null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0, null,
                    null,
                    composer,
                    0,
                    0,
                    131070
            );
        }

        return kotlin.Unit.INSTANCE;
    }

    /**
     * Same shape as the data row, but reads settings_row_label_c.
     */
    private final kotlin.Unit invokeVersionRow(androidx.compose.runtime.Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.settings_row_label_c, composer, 0);
            app.material.AppText.show(
                    label,
                    null,
                    0L,
                    0L, null,
                    null,
                    null,
                    0L, null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0, null,
                    null,
                    composer,
                    0,
                    0,
                    131070
            );
        }

        return kotlin.Unit.INSTANCE;
    }

    /**
     * Reads settings_row_label_f. The resource letters do not follow index order: index 8 uses f
     * and index 10 uses d.
     */
    private final kotlin.Unit invokeLicenseRow(androidx.compose.runtime.Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.settings_row_label_f, composer, 0);
            app.material.AppText.show(
                    label,
                    null,
                    0L,
                    0L, null,
                    null,
                    null,
                    0L, null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0, null,
                    null,
                    composer,
                    0,
                    0,
                    131070
            );
        }

        return kotlin.Unit.INSTANCE;
    }

    /**
     * Reads settings_row_label_g at index 9.
     */
    private final kotlin.Unit invokeFeedbackRow(androidx.compose.runtime.Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.settings_row_label_g, composer, 0);
            app.material.AppText.show(
                    label,
                    null,
                    0L,
                    0L, null,
                    null,
                    null,
                    0L, null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0, null,
                    null,
                    composer,
                    0,
                    0,
                    131070
            );
        }

        return kotlin.Unit.INSTANCE;
    }

    /**
     * Rate row: the same null-style call as rows 6 to 9, with text from settings_row_label_d.
     */
    private final kotlin.Unit invokeRateRow(androidx.compose.runtime.Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.settings_row_label_d, composer, 0);
            app.material.AppText.show(
                    label,
                    null,
                    0L,
                    0L, null,
                    null,
                    null,
                    0L, null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0, null,
                    null,
                    composer,
                    0,
                    0,
                    131070
            );
        }

        return kotlin.Unit.INSTANCE;
    }

    /**
     * Reads settings_row_label_e at index 11, the last resource row.
     */
    private final kotlin.Unit invokeShareRow(androidx.compose.runtime.Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.settings_row_label_e, composer, 0);
            app.material.AppText.show(
                    label,
                    null,
                    0L,
                    0L, null,
                    null,
                    null,
                    0L, null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0, null,
                    null,
                    composer,
                    0,
                    0,
                    131070
            );
        }

        return kotlin.Unit.INSTANCE;
    }

    /**
     * Draws the literal "Dream Five" with a null style. It combines the 6 used by literal rows
     * with the 131070 used by rows without a style.
     */
    private final kotlin.Unit invokeDreamFiveRow(androidx.compose.runtime.Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // No resource or typography is read, so this body uses the composer only for the skip
            // check and this call.
            app.material.AppText.show(
                    "Dream Five",
                    null,
                    0L,
                    0L, null,
                    null,
                    null,
                    0L, null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0, null,
                    null,
                    composer,
                    6,
                    0,
                    131070
            );
        }

        return kotlin.Unit.INSTANCE;
    }
}
