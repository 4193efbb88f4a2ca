/*
 * Holds the composable lambda singletons used by the settings screen, each pairing a fixed group
 * key with one row, badge or button lambda. Entries E to O wrap the eleven IndicatorContent styles
 * in a rotated order: they start at style G and wrap round to F. So the badge drawn follows the
 * wrapped style's index, not the entry's letter. Row entries draw literal or resource text; button
 * entries forward SettingsButtonContent lambdas.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Abstract with only static fields, so it is not instantiated; callers read the entries directly.
 */
public abstract class ScreenComposables {
    /**
     * Draws the label from R.string.settings_row_label_a in headlineMedium (SettingsRowContent
     * index 4).
     */
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryA = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            773057118,
            false,
            SettingsRowContent.languageRow
    );
    /**
     * Draws "←" in titleLarge (index 5). Its output is the same as the other arrow rows at indices
     * 1 and 3.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryB = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            2100161213,
            false,
            SettingsRowContent.languageArrow
    );
    // C is the snackbar (SettingsButtonContent 15), the only entry of that holder used nowhere else.
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryC = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -1754598293,
            false,
            SettingsButtonContent.SnackbarContent
    );
    /**
     * Index 12, served by the default branch of SettingsRowContent.invoke, draws the literal
     * "Dream Five" with a null style.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryD = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            1382994109,
            false,
            SettingsRowContent.dreamFiveRow
    );
    /**
     * Style G draws the assist badge, the same as entry L.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryE = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -1043610173,
            false,
            IndicatorContent.indicatorStyleG
    );
    /**
     * Style H draws the free-throw-made badge, so F and J render alike.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryF = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -116507078,
            false,
            IndicatorContent.indicatorStyleH
    );
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryG = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -940317893,
            false,
            IndicatorContent.indicatorStyleI
    );
    /**
     * Style J also calls drawBadgeGlyph21, so entries G and H render identically for the same size
     * and color.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryH = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -781789638,
            false,
            IndicatorContent.indicatorStyleJ
    );
    /**
     * Style K draws the block badge, which is also what any out-of-range IndicatorContent index
     * draws.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryI = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            1106054385,
            false,
            IndicatorContent.indicatorStyleK
    );
    /**
     * Style A, the free-throw-made badge.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryJ = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -302156366,
            false,
            IndicatorContent.indicatorStyleA
    );
    /**
     * Style B, the and-one badge.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryK = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -1710367117,
            false,
            IndicatorContent.indicatorStyleB
    );
    /**
     * Style C, the assist badge.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryL = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            1176389428,
            false,
            IndicatorContent.indicatorStyleC
    );
    /**
     * Style D, the foul badge.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryM = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -231821323,
            false,
            IndicatorContent.indicatorStyleD
    );
    /**
     * Style E, the fast-break score badge.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryN = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -1640032074,
            false,
            IndicatorContent.indicatorStyleE
    );
    /**
     * Style F, the three-point score badge.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryO = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            1246724471,
            false,
            IndicatorContent.indicatorStyleF
    );
    /**
     * Entries P to V and Y to Ad forward SettingsButtonContent lambdas unchanged; this class only
     * adds the group key.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryP = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -1908712107,
            false,
            SettingsButtonContent.ConfirmLabelButton
    );
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryQ = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            301417047,
            false,
            SettingsButtonContent.CancelLabelButton
    );
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryR = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            822162629,
            false,
            SettingsButtonContent.ResetLabelButton
    );
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryS = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -83308292,
            false,
            SettingsButtonContent.SecondaryLabelButton
    );
    /**
     * Forwards WarningLabelButton. Any flag handling happens inside that lambda, not here.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryT = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -1491519043,
            false,
            SettingsButtonContent.WarningLabelButton
    );
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryU = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -2035349528,
            false,
            SettingsButtonContent.TertiaryLabelButton
    );
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryV = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -1789541654,
            false,
            SettingsButtonContent.DangerLabelButton
    );
    /**
     * Draws the settings_row_label_b string with a null style and mask 131070 (index 6). Rows W, X
     * and Aa to Af all read a string resource through the composer, so their text follows the
     * current configuration's resources.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryW = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -2098281745,
            false,
            SettingsRowContent.dataRow
    );
    /**
     * Draws settings_row_label_c, also without a style (index 7).
     */
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryX = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -1975377808,
            false,
            SettingsRowContent.versionRow
    );
    /**
     * Y and Z forward the import and export label buttons; how they draw is defined in
     * SettingsButtonContent.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryY = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            905428433,
            false,
            SettingsButtonContent.ImportLabelButton
    );
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryZ = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            903594067,
            false,
            SettingsButtonContent.ExportLabelButton
    );
    /**
     * Draws settings_row_label_f without a style (index 8).
     */
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryAa = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            557110040,
            false,
            SettingsRowContent.licenseRow
    );
    /**
     * Draws settings_row_label_g (index 9).
     */
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryAb = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -1591290791,
            false,
            SettingsRowContent.feedbackRow
    );
    /**
     * SaveLabelButton and DefaultLabelButton, at Ac and Ad, are forwarded as they are, like the
     * other button entries.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryAc = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -1366039312,
            false,
            SettingsButtonContent.SaveLabelButton
    );
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryAd = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -1367873678,
            false,
            SettingsButtonContent.DefaultLabelButton
    );
    /**
     * Draws settings_row_label_d (index 10). The resource letters do not follow the index order.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryAe = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -1714357705,
            false,
            SettingsRowContent.rateRow
    );
    /**
     * Draws settings_row_label_e (index 11).
     */
    public static final androidx.compose.runtime.internal.ComposableLambda screenEntryAf = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            432208760,
            false,
            SettingsRowContent.shareRow
    );
}
