package app.settings;

import X.b_2;

public abstract class ScreenComposables {
    /**
     * Entry letters do not match what they wrap. A and B wrap the language row and its arrow, D
     * wraps dreamFiveRow, and W, X, Aa, Ab, Ae and Af wrap the data, version, license, feedback,
     * rate and share rows.
     */
    public static final b_2 screenEntryA = new b_2(
            773057118,
            SettingsRowContent.languageRow,
            false
    );
    public static final b_2 screenEntryB = new b_2(
            2100161213,
            SettingsRowContent.languageArrow,
            false
    );
    public static final b_2 screenEntryC = new b_2(
            -1754598293,
            SettingsButtonContent.DeleteLabelButton,
            false
    );
    public static final b_2 screenEntryD = new b_2(
            1382994109,
            SettingsRowContent.dreamFiveRow,
            false
    );
    /**
     * E through O wrap indicator styles in the order G, H, I, J, K, A, B, C, D, E, F. Check the
     * wrapped constant rather than the letter before swapping a badge.
     */
    public static final b_2 screenEntryE = new b_2(
            -1043610173,
            IndicatorContent.indicatorStyleG,
            false
    );
    public static final b_2 screenEntryF = new b_2(
            -116507078,
            IndicatorContent.indicatorStyleH,
            false
    );
    public static final b_2 screenEntryG = new b_2(
            -940317893,
            IndicatorContent.indicatorStyleI,
            false
    );
    public static final b_2 screenEntryH = new b_2(
            -781789638,
            IndicatorContent.indicatorStyleJ,
            false
    );
    public static final b_2 screenEntryI = new b_2(
            1106054385,
            IndicatorContent.indicatorStyleK,
            false
    );
    public static final b_2 screenEntryJ = new b_2(
            -302156366,
            IndicatorContent.indicatorStyleA,
            false
    );
    public static final b_2 screenEntryK = new b_2(
            -1710367117,
            IndicatorContent.indicatorStyleB,
            false
    );
    public static final b_2 screenEntryL = new b_2(
            1176389428,
            IndicatorContent.indicatorStyleC,
            false
    );
    public static final b_2 screenEntryM = new b_2(
            -231821323,
            IndicatorContent.indicatorStyleD,
            false
    );
    public static final b_2 screenEntryN = new b_2(
            -1640032074,
            IndicatorContent.indicatorStyleE,
            false
    );
    public static final b_2 screenEntryO = new b_2(
            1246724471,
            IndicatorContent.indicatorStyleF,
            false
    );
    /**
     * P through V and Y, Z, Ac and Ad all wrap SettingsButtonContent label buttons.
     */
    public static final b_2 screenEntryP = new b_2(
            -1908712107,
            SettingsButtonContent.ConfirmLabelButton,
            false
    );
    public static final b_2 screenEntryQ = new b_2(
            301417047,
            SettingsButtonContent.CancelLabelButton,
            false
    );
    public static final b_2 screenEntryR = new b_2(
            822162629,
            SettingsButtonContent.ResetLabelButton,
            false
    );
    public static final b_2 screenEntryS = new b_2(
            -83308292,
            SettingsButtonContent.SecondaryLabelButton,
            false
    );
    public static final b_2 screenEntryT = new b_2(
            -1491519043,
            SettingsButtonContent.WarningLabelButton,
            false
    );
    public static final b_2 screenEntryU = new b_2(
            -2035349528,
            SettingsButtonContent.TertiaryLabelButton,
            false
    );
    public static final b_2 screenEntryV = new b_2(
            -1789541654,
            SettingsButtonContent.DangerLabelButton,
            false
    );
    public static final b_2 screenEntryW = new b_2(
            -2098281745,
            SettingsRowContent.dataRow,
            false
    );
    public static final b_2 screenEntryX = new b_2(
            -1975377808,
            SettingsRowContent.versionRow,
            false
    );
    public static final b_2 screenEntryY = new b_2(
            905428433,
            SettingsButtonContent.ImportLabelButton,
            false
    );
    public static final b_2 screenEntryZ = new b_2(
            903594067,
            SettingsButtonContent.ExportLabelButton,
            false
    );
    public static final b_2 screenEntryAa = new b_2(
            557110040,
            SettingsRowContent.licenseRow,
            false
    );
    public static final b_2 screenEntryAb = new b_2(
            -1591290791,
            SettingsRowContent.feedbackRow,
            false
    );
    public static final b_2 screenEntryAc = new b_2(
            -1366039312,
            SettingsButtonContent.SaveLabelButton,
            false
    );
    public static final b_2 screenEntryAd = new b_2(
            -1367873678,
            SettingsButtonContent.DefaultLabelButton,
            false
    );
    public static final b_2 screenEntryAe = new b_2(
            -1714357705,
            SettingsRowContent.rateRow,
            false
    );
    public static final b_2 screenEntryAf = new b_2(
            432208760,
            SettingsRowContent.shareRow,
            false
    );
}
