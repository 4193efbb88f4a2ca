/*
 * Holds three composable lambda singletons for the about section. Each binds a fixed group key to
 * a row or button lambda defined elsewhere in this package.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class AboutComposables {
    /**
     * Draws the literal "Privacy Policy" heading in headlineMedium (SettingsRowContent index 2).
     */
    public static final androidx.compose.runtime.internal.ComposableLambda aboutHeader = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            1386979017,
            false,
            SettingsRowContent.privacyPolicyRow
    );
    /**
     * Draws the "←" arrow in titleLarge (index 3).
     */
    public static final androidx.compose.runtime.internal.ComposableLambda aboutBody = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -577613848,
            false,
            SettingsRowContent.privacyPolicyArrow
    );
    public static final androidx.compose.runtime.internal.ComposableLambda aboutFooter = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            140059674,
            false,
            SettingsButtonContent.HistoryInfoText
    );
}
