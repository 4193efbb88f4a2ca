package app.draft.ui;

/**
 * Static wrappers built once at class load, so every use shares the same instance. A field's name
 * does not always match what it renders; go by the lambda passed to it, e.g. navPlayersItem wraps
 * startSoloButton.
 */
public abstract class NavigationItems {

    public static final X.b_2 rosterNameItem = new X.b_2(-2028596218, RosterHeaderContent.nameRosterHeader, false);
    public static final X.b_2 backItem = new X.b_2(787698725, RosterHeaderContent.backButton, false);
    public static final X.b_2 navPlayersItem = new X.b_2(-1308969362, ButtonLabelContent.startSoloButton, false);
    public static final X.b_2 navRoundsItem = new X.b_2(2048831148, ButtonLabelContent.playOnlineButton, false);
    public static final X.b_2 playerNameItem = new X.b_2(1278274221, RosterHeaderContent.playerNameLabel, false);
    public static final X.b_2 navStatsItem = new X.b_2(-137855209, ButtonLabelContent.guessButton, false);
    public static final X.b_2 navSettingsItem = new X.b_2(1390119926, ButtonLabelContent.continueButton, false);
    public static final X.b_2 navHelpItem = new X.b_2(1649851422, ButtonLabelContent.shareResultButton, false);
    public static final X.b_2 navAboutItem = new X.b_2(1668311008, ButtonLabelContent.fallbackButton, false);
    public static final X.b_2 navHomeItem = new X.b_2(503173934, ButtonLabelContent.doneButton, false);
}
