package app.navigation;

import H1.D_2;
import X4.F_2;
import k5.a_2;

/**
 * Each variant is one no-argument action. The navigator is fixed at construction and every case
 * returns F_2.a.
 */
public final class NavigateAction implements a_2 {
    // Selects which navigation action this instance performs.
    public final int variant;
    public final D_2 navigator;

    public NavigateAction(D_2 appNavigator, int i) {
        this.variant = i;
        this.navigator = appNavigator;
    }

    @Override
    public final Object invoke() {
        // Variants 0, 1, 3-5, 7-9, 12 and 13 all call navigator.m(). The others pass a fixed route
        // string to D_2.l with null and 6. DailyChallengeRoute uses variants 4 and 13, and
        // HomeScreenRoute uses 10, 11 and 12.
        switch (this.variant) {
            case 0:
                this.navigator.m();
                return F_2.a;
            case 1:
                this.navigator.m();
                return F_2.a;
            case 2:
                D_2 appNavigator = this.navigator;
                D_2.l(appNavigator, "leaderboard", null, 6);
                return F_2.a;
            case 3:
                this.navigator.m();
                return F_2.a;
            case 4:
                this.navigator.m();
                return F_2.a;
            case 5:
                this.navigator.m();
                return F_2.a;
            case 6:
                D_2 appNavigator2 = this.navigator;
                D_2.l(appNavigator2, "trainer_perk", null, 6);
                return F_2.a;
            case 7:
                this.navigator.m();
                return F_2.a;
            case 8:
                this.navigator.m();
                return F_2.a;
            case 9:
                this.navigator.m();
                return F_2.a;
            case 10:
                D_2 appNavigator3 = this.navigator;
                D_2.l(appNavigator3, "privacy_policy", null, 6);
                return F_2.a;
            case 11:
                D_2 appNavigator4 = this.navigator;
                D_2.l(appNavigator4, "export_import", null, 6);
                return F_2.a;
            case 12:
                this.navigator.m();
                return F_2.a;
            case 13:
                this.navigator.m();
                return F_2.a;
            case 14:
                D_2 appNavigator5 = this.navigator;
                D_2.l(appNavigator5, "draft_flow", null, 6);
                return F_2.a;
            case 15:
                D_2 appNavigator6 = this.navigator;
                D_2.l(appNavigator6, "album", null, 6);
                return F_2.a;
            case 16:
                D_2 appNavigator7 = this.navigator;
                D_2.l(appNavigator7, "collection", null, 6);
                return F_2.a;
            case 17:
                D_2 appNavigator8 = this.navigator;
                D_2.l(appNavigator8, "hall_of_fame", null, 6);
                return F_2.a;
            case 18:
                D_2 appNavigator9 = this.navigator;
                D_2.l(appNavigator9, "dream_book", null, 6);
                return F_2.a;
            case 19:
                D_2 appNavigator10 = this.navigator;
                D_2.l(appNavigator10, "achievements", null, 6);
                return F_2.a;
            case 20:
                D_2 appNavigator11 = this.navigator;
                D_2.l(appNavigator11, "daily_challenge", null, 6);
                return F_2.a;
            case 21:
                D_2 appNavigator12 = this.navigator;
                D_2.l(appNavigator12, "weekly_missions", null, 6);
                return F_2.a;
            case 22:
                D_2 appNavigator13 = this.navigator;
                D_2.l(appNavigator13, "level_detail", null, 6);
                return F_2.a;
            case 23:
                D_2 appNavigator14 = this.navigator;
                D_2.l(appNavigator14, "stats", null, 6);
                return F_2.a;
            case 24:
                D_2 appNavigator15 = this.navigator;
                D_2.l(appNavigator15, "settings", null, 6);
                return F_2.a;
            case 25:
                D_2 appNavigator16 = this.navigator;
                D_2.l(appNavigator16, "coop", null, 6);
                return F_2.a;
            case 26:
                D_2 appNavigator17 = this.navigator;
                D_2.l(appNavigator17, "predictions", null, 6);
                return F_2.a;
            case 27:
                D_2 appNavigator18 = this.navigator;
                D_2.l(appNavigator18, "quiz", null, 6);
                return F_2.a;
            case 28:
                D_2 appNavigator19 = this.navigator;
                D_2.l(appNavigator19, "bingo", null, 6);
                return F_2.a;
            // Any variant outside 0-28, negative values included, ends up here and passes
            // "career". A new route therefore needs its own case number rather than relying on the
            // default.
            default:
                D_2 appNavigator20 = this.navigator;
                D_2.l(appNavigator20, "career", null, 6);
                return F_2.a;
        }
    }
}
