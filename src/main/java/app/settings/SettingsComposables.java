/*
 * Holds six composable lambda singletons. What each one draws is decided by the lambda passed as
 * its last argument, not by the field's own name.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SettingsComposables {
    /**
     * Wraps SettingsButtonContent.CopyHistoryButton; this class itself draws no version text.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda versionEntry = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -1681784498,
            false,
            SettingsButtonContent.CopyHistoryButton
    );
    /**
     * Draws "Export / Import" in headlineMedium (SettingsRowContent index 0).
     */
    public static final androidx.compose.runtime.internal.ComposableLambda exportImportEntry = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -1808632732,
            false,
            SettingsRowContent.exportImportRow
    );
    /**
     * Draws the "←" arrow in titleLarge (index 1), not a privacy-policy row.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda privacyPolicyEntry = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            487474469,
            false,
            SettingsRowContent.exportImportArrow
    );
    /**
     * Wraps ImportPlayersButton.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda languageEntry = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            2001884453,
            false,
            SettingsButtonContent.ImportPlayersButton
    );
    /**
     * Wraps ResetCatalogueButton.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda dataEntry = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -1470765213,
            false,
            SettingsButtonContent.ResetCatalogueButton
    );
    /**
     * Wraps ImportHistoryButton.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda feedbackEntry = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            2056113783,
            false,
            SettingsButtonContent.ImportHistoryButton
    );
}
