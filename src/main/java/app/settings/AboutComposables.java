package app.settings;

import X.b_2;

public abstract class AboutComposables {
    /**
     * aboutHeader draws "Privacy Policy" text, and aboutBody draws the "←" arrow with style field
     * g.
     */
    public static final b_2 aboutHeader = new b_2(
            1386979017,
            SettingsRowContent.privacyPolicyRow,
            false
    );
    public static final b_2 aboutBody = new b_2(
            -577613848,
            SettingsRowContent.privacyPolicyArrow,
            false
    );
    public static final b_2 aboutFooter = new b_2(
            140059674,
            SettingsButtonContent.HistoryInfoText,
            false
    );
}
