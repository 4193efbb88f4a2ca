package app.settings;

import M.D2_2;
import M.E2_2;
import M.v2_2;

import P.o_2;

import X4.F_2;

/** Text lambdas for the settings rows, selected by index. */
public final class SettingsRowContent implements k5.e {

    /**
     * Declared out of index order. Only the index passed to the constructor picks the branch in
     * invoke, not the position here.
     */
    public static final SettingsRowContent privacyPolicyRow = new SettingsRowContent(2);
    public static final SettingsRowContent privacyPolicyArrow = new SettingsRowContent(3);
    public static final SettingsRowContent exportImportRow = new SettingsRowContent(0);
    public static final SettingsRowContent exportImportArrow = new SettingsRowContent(1);
    public static final SettingsRowContent languageRow = new SettingsRowContent(4);
    public static final SettingsRowContent languageArrow = new SettingsRowContent(5);
    public static final SettingsRowContent dataRow = new SettingsRowContent(6);
    public static final SettingsRowContent versionRow = new SettingsRowContent(7);
    public static final SettingsRowContent licenseRow = new SettingsRowContent(8);
    public static final SettingsRowContent feedbackRow = new SettingsRowContent(9);
    public static final SettingsRowContent rateRow = new SettingsRowContent(10);
    public static final SettingsRowContent shareRow = new SettingsRowContent(11);
    public static final SettingsRowContent dreamFiveRow = new SettingsRowContent(12);

    public final int index;

    public SettingsRowContent(int index) {
        this.index = index;
    }

    /**
     * p1 must be an o_2 and p2 a Number, or the cast throws ClassCastException. p2 is narrowed
     * with intValue before the call.
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        switch (this.index) {
            case 0:
                return invokeExportImportRow((o_2) p1, ((Number) p2).intValue());
            case 1:
                return invokeExportImportArrow((o_2) p1, ((Number) p2).intValue());
            case 2:
                return invokePrivacyPolicyRow((o_2) p1, ((Number) p2).intValue());
            case 3:
                return invokePrivacyPolicyArrow((o_2) p1, ((Number) p2).intValue());
            case 4:
                return invokeLanguageRow((o_2) p1, ((Number) p2).intValue());
            case 5:
                return invokeLanguageArrow((o_2) p1, ((Number) p2).intValue());
            case 6:
                return invokeDataRow((o_2) p1, ((Number) p2).intValue());
            case 7:
                return invokeVersionRow((o_2) p1, ((Number) p2).intValue());
            case 8:
                return invokeLicenseRow((o_2) p1, ((Number) p2).intValue());
            case 9:
                return invokeFeedbackRow((o_2) p1, ((Number) p2).intValue());
            case 10:
                return invokeRateRow((o_2) p1, ((Number) p2).intValue());
            case 11:
                return invokeShareRow((o_2) p1, ((Number) p2).intValue());
            default:
                // Index 12 (dreamFiveRow) lands here, and so does any index outside 0 to 11,
                // including a negative one.
                return invokeDreamFiveRow((o_2) p1, ((Number) p2).intValue());
        }
    }

    /**
     * Text is emitted unless (changed & 3) == 2 and composer.D() returns true; in that case only
     * composer.Q() runs. For example, changed = 6 gives 6 & 3 = 2 and may skip, while changed = 5
     * gives 1 and always draws. F_2.a is returned either way.
     */
    private final F_2 invokeExportImportRow(o_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.D()) {
            composer.Q();
        } else {
            // Literal-text rows pass 6 in the first int slot after composer. Rows 0 to 5 take
            // style field e (text) or g (arrow) from composer.l(E2_2.a) and use mask 65534.
            v2_2.b(
                    "Export / Import",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    ((D2_2) composer.l(E2_2.a)).e,
                    composer,
                    6,
                    0,
                    65534
            );
        }

        return F_2.a;
    }

    private final F_2 invokeExportImportArrow(o_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.D()) {
            composer.Q();
        } else {
            // The arrow rows (indices 1, 3 and 5) draw the same "←" glyph with style field g. Only
            // the row they are wrapped by differs.
            v2_2.b(
                    "←",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    ((D2_2) composer.l(E2_2.a)).g,
                    composer,
                    6,
                    0,
                    65534
            );
        }

        return F_2.a;
    }

    private final F_2 invokePrivacyPolicyRow(o_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.D()) {
            composer.Q();
        } else {
            v2_2.b(
                    "Privacy Policy",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    ((D2_2) composer.l(E2_2.a)).e,
                    composer,
                    6,
                    0,
                    65534
            );
        }

        return F_2.a;
    }

    private final F_2 invokePrivacyPolicyArrow(o_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.D()) {
            composer.Q();
        } else {
            v2_2.b(
                    "←",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    ((D2_2) composer.l(E2_2.a)).g,
                    composer,
                    6,
                    0,
                    65534
            );
        }

        return F_2.a;
    }

    private final F_2 invokeLanguageRow(o_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.D()) {
            composer.Q();
        } else {
            // The label comes from q0.c_2.N with a resource id instead of a literal. This call
            // passes 0 where the literal rows pass 6.
            String label = q0.c_2.N(2131689857, composer);
            v2_2.b(
                    label,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    ((D2_2) composer.l(E2_2.a)).e,
                    composer,
                    0,
                    0,
                    65534
            );
        }

        return F_2.a;
    }

    private final F_2 invokeLanguageArrow(o_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.D()) {
            composer.Q();
        } else {
            v2_2.b(
                    "←",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    ((D2_2) composer.l(E2_2.a)).g,
                    composer,
                    6,
                    0,
                    65534
            );
        }

        return F_2.a;
    }

    private final F_2 invokeDataRow(o_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.D()) {
            composer.Q();
        } else {
            String label = q0.c_2.N(2131689852, composer);
            // Rows 6 to 11 pass null in the style slot and mask 131070. That mask sets one more
            // bit (0x10000) than 65534, so keep the mask and the style argument in step when
            // changing either.
            v2_2.b(
                    label,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    0,
                    0,
                    131070
            );
        }

        return F_2.a;
    }

    private final F_2 invokeVersionRow(o_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.D()) {
            composer.Q();
        } else {
            String label = q0.c_2.N(2131689850, composer);
            v2_2.b(
                    label,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    0,
                    0,
                    131070
            );
        }

        return F_2.a;
    }

    private final F_2 invokeLicenseRow(o_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.D()) {
            composer.Q();
        } else {
            String label = q0.c_2.N(2131689829, composer);
            v2_2.b(
                    label,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    0,
                    0,
                    131070
            );
        }

        return F_2.a;
    }

    private final F_2 invokeFeedbackRow(o_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.D()) {
            composer.Q();
        } else {
            String label = q0.c_2.N(2131689827, composer);
            v2_2.b(
                    label,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    0,
                    0,
                    131070
            );
        }

        return F_2.a;
    }

    private final F_2 invokeRateRow(o_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.D()) {
            composer.Q();
        } else {
            String label = q0.c_2.N(2131689848, composer);
            v2_2.b(
                    label,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    0,
                    0,
                    131070
            );
        }

        return F_2.a;
    }

    private final F_2 invokeShareRow(o_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.D()) {
            composer.Q();
        } else {
            String label = q0.c_2.N(2131689846, composer);
            v2_2.b(
                    label,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    0,
                    0,
                    131070
            );
        }

        return F_2.a;
    }

    private final F_2 invokeDreamFiveRow(o_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.D()) {
            composer.Q();
        } else {
            // A literal label like the rows at indices 0 to 3, so it passes 6. It passes no style,
            // so it uses mask 131070 like rows 6 to 11.
            v2_2.b(
                    "Dream Five",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    6,
                    0,
                    131070
            );
        }

        return F_2.a;
    }
}
