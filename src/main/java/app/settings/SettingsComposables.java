package app.settings;

import X.b_2;

public abstract class SettingsComposables {
    public static final b_2 versionEntry = new b_2(
            -1681784498,
            SettingsButtonContent.CopyHistoryButton,
            false
    );
    /**
     * Each entry pairs a fixed int key with a content lambda. Field names do not follow the
     * lambda: privacyPolicyEntry wraps exportImportArrow, which draws "←", and versionEntry wraps
     * CopyHistoryButton.
     */
    public static final b_2 exportImportEntry = new b_2(
            -1808632732,
            SettingsRowContent.exportImportRow,
            false
    );
    public static final b_2 privacyPolicyEntry = new b_2(
            487474469,
            SettingsRowContent.exportImportArrow,
            false
    );
    public static final b_2 languageEntry = new b_2(
            2001884453,
            SettingsButtonContent.ImportPlayersButton,
            false
    );
    public static final b_2 dataEntry = new b_2(
            -1470765213,
            SettingsButtonContent.ResetCatalogueButton,
            false
    );
    public static final b_2 feedbackEntry = new b_2(
            2056113783,
            SettingsButtonContent.ImportHistoryButton,
            false
    );
}
