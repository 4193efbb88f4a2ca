/*
 * Holds shared ComposableLambda instances as static fields, each wrapping one fixed Function2
 * singleton under a fixed integer key. The class is abstract and has no instance members, so it is
 * used only through these fields. Field names do not always match what they wrap: for example
 * navPlayersItem wraps startSoloButton and navRoundsItem wraps playOnlineButton. Loading this
 * class first loads RosterHeaderContent and ButtonLabelContent so that their static fields can be
 * read.
 */
package app.draft.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class NavigationItems {

    /**
     * Three of these fields wrap RosterHeaderContent singletons and the rest wrap
     * ButtonLabelContent singletons. Each key is a fixed literal, so the same field always carries
     * the same key.
     */
    public static final ComposableLambda rosterNameItem = ComposableLambdaKt.composableLambdaInstance(-2028596218, false, RosterHeaderContent.nameRosterHeader);
    public static final ComposableLambda backItem = ComposableLambdaKt.composableLambdaInstance(787698725, false, RosterHeaderContent.backButton);
    public static final ComposableLambda navPlayersItem = ComposableLambdaKt.composableLambdaInstance(-1308969362, false, ButtonLabelContent.startSoloButton);
    public static final ComposableLambda navRoundsItem = ComposableLambdaKt.composableLambdaInstance(2048831148, false, ButtonLabelContent.playOnlineButton);
    public static final ComposableLambda playerNameItem = ComposableLambdaKt.composableLambdaInstance(1278274221, false, RosterHeaderContent.playerNameLabel);
    public static final ComposableLambda navStatsItem = ComposableLambdaKt.composableLambdaInstance(-137855209, false, ButtonLabelContent.guessButton);
    public static final ComposableLambda navSettingsItem = ComposableLambdaKt.composableLambdaInstance(1390119926, false, ButtonLabelContent.continueButton);
    public static final ComposableLambda navHelpItem = ComposableLambdaKt.composableLambdaInstance(1649851422, false, ButtonLabelContent.shareResultButton);
    public static final ComposableLambda navAboutItem = ComposableLambdaKt.composableLambdaInstance(1668311008, false, ButtonLabelContent.fallbackButton);
    public static final ComposableLambda navHomeItem = ComposableLambdaKt.composableLambdaInstance(503173934, false, ButtonLabelContent.doneButton);
}
