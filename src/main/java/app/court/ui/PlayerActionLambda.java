/*
 * Holds a host renderer, two values and a flag mask, and on invoke sends them to one of twenty-one
 * draw methods on StatBadgeRenderer, chosen by kind. Kinds 0 to 19 each map to a separate method,
 * and any other value, including a negative one, falls through to drawScoreBadgeJ. Every branch
 * gives the renderer speed and duration in the same order, plus the mask with its lowest bit set,
 * passed through updateChangedFlags. Adding a badge means adding a case number here and passing
 * that kind at construction.
 */
package app.court.ui;

/** Composable lambda that calls one of the host's badge renderers, chosen by kind. */
public final class PlayerActionLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Final and read once per invoke, so a given instance always draws the same badge.
     */
    public final int kind;
    /**
     * Every branch calls into this one object; the constructor does not check for null, so a null
     * host only fails with NullPointerException when invoke runs.
     */
    public final StatBadgeRenderer host;
    /**
     * speed and duration go unchanged to whichever renderer kind selects, as its first two
     * arguments.
     */
    public final float speed;
    public final long duration;
    /**
     * Caller flags; each branch sets bit 0 before updateChangedFlags, so a mask of 6 is passed on
     * as 7, and a mask of 7 stays 7.
     */
    public final int mask;

    /**
     * The last int is kind and the one before it is mask, so swapping them compiles but draws the
     * wrong badge with the wrong flags; for example (host, 1f, 0L, 3, 12) calls drawFreeThrowMiss
     * with mask 3.
     */
    public PlayerActionLambda(StatBadgeRenderer statBadgeRenderer, float f, long j, int i, int i2) {
        this.kind = i2;
        this.host = statBadgeRenderer;
        this.speed = f;
        this.duration = j;
        this.mask = i;
    }

    /**
     * The host is called exactly once per invoke, and nothing is kept between calls.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts the first argument to androidx.compose.runtime.Composer and unboxes the second, then discards it.
        // A wrong type throws ClassCastException and a null second argument throws
        // NullPointerException.
        switch (this.kind) {
            // Kinds 0, 3, 7, 11 and 18, together with the default, go to the letter-suffixed score
            // badge renderers V, U, S, O, C and J.
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.host.drawScoreBadgeV(this.speed, this.duration, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                // All branches return the same shared kotlin.Unit.INSTANCE, so the return value never tells
                // which renderer ran.
                return kotlin.Unit.INSTANCE;
            // Kinds 1, 2 and 6 draw the assist, pass and dribble badges.
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.host.drawAssist(this.speed, this.duration, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.host.drawPassBadge(this.speed, this.duration, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                return kotlin.Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.host.drawScoreBadgeU(this.speed, this.duration, composer4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                return kotlin.Unit.INSTANCE;
            // Kind 4 draws the fast-break score; other scoring variants are at 8 (and-one), 13
            // (two points) and 19 (three points).
            case 4:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.host.drawFastBreakScore(this.speed, this.duration, composer5, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                return kotlin.Unit.INSTANCE;
            // Free throws are split by outcome: kind 5 draws a made one and kind 12 a miss.
            case 5:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.host.drawFreeThrowMade(this.speed, this.duration, composer6, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                return kotlin.Unit.INSTANCE;
            case 6:
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.host.drawDribbleBadge(this.speed, this.duration, composer7, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                return kotlin.Unit.INSTANCE;
            case 7:
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.host.drawScoreBadgeS(this.speed, this.duration, composer8, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                return kotlin.Unit.INSTANCE;
            case 8:
                androidx.compose.runtime.Composer composer9 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.host.drawAndOne(this.speed, this.duration, composer9, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                return kotlin.Unit.INSTANCE;
            // Foul and defensive kinds are spread out: 9 foul, 10 block, 14 steal and 15 flagrant
            // foul.
            case 9:
                androidx.compose.runtime.Composer composer10 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.host.drawFoul(this.speed, this.duration, composer10, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                return kotlin.Unit.INSTANCE;
            case 10:
                androidx.compose.runtime.Composer composer11 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.host.drawBlock(this.speed, this.duration, composer11, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                return kotlin.Unit.INSTANCE;
            case 11:
                androidx.compose.runtime.Composer composer12 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.host.drawScoreBadgeO(this.speed, this.duration, composer12, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                return kotlin.Unit.INSTANCE;
            case 12:
                androidx.compose.runtime.Composer composer13 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.host.drawFreeThrowMiss(this.speed, this.duration, composer13, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                return kotlin.Unit.INSTANCE;
            case 13:
                androidx.compose.runtime.Composer composer14 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.host.draw2PointScore(this.speed, this.duration, composer14, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                return kotlin.Unit.INSTANCE;
            case 14:
                androidx.compose.runtime.Composer composer15 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.host.drawSteal(this.speed, this.duration, composer15, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                return kotlin.Unit.INSTANCE;
            case 15:
                androidx.compose.runtime.Composer composer16 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.host.drawFlagrantFoul(this.speed, this.duration, composer16, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                return kotlin.Unit.INSTANCE;
            // Kinds 16 and 17 draw the offensive rebound and the turnover.
            case 16:
                androidx.compose.runtime.Composer composer17 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.host.drawOffensiveRebound(this.speed, this.duration, composer17, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                return kotlin.Unit.INSTANCE;
            case 17:
                androidx.compose.runtime.Composer composer18 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.host.drawTurnover(this.speed, this.duration, composer18, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                return kotlin.Unit.INSTANCE;
            case 18:
                androidx.compose.runtime.Composer composer19 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.host.drawScoreBadgeC(this.speed, this.duration, composer19, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                return kotlin.Unit.INSTANCE;
            case 19:
                androidx.compose.runtime.Composer composer20 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.host.draw3PointScore(this.speed, this.duration, composer20, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                return kotlin.Unit.INSTANCE;
            // Reached for kind 20 and for any value outside 0 to 19, such as -1 or 99, so an
            // out-of-range kind still draws drawScoreBadgeJ instead of failing.
            default:
                androidx.compose.runtime.Composer composer21 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.host.drawScoreBadgeJ(this.speed, this.duration, composer21, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
