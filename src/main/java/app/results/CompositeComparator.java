/*
 * Combines a primary comparator with a fixed tie-breaker chosen by mode: the delegate is asked
 * first, and only when it returns 0 does the mode's own key decide. Modes 0 and 1 order
 * LeagueStanding values, 2 and 3 order AchievementItem values, and 4 and any other value compare
 * F0.n_2 values. Modes 1 and 3 and the default case cast the delegate to CompositeComparator, so
 * instances can be nested to sort by a chain of keys. A delegate or element of the wrong type for
 * the mode fails with ClassCastException.
 */
package app.results;

import achievement.AchievementItem;
import achievement.ValueComparator;
import app.model.SortComparator;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class CompositeComparator implements Comparator {
    public final int mode;
    public final Comparator delegate;

    public CompositeComparator(Comparator comparator) {
        // Defaults to mode 4, the only mode that uses the delegate as a plain Comparator without a
        // cast.
        this.mode = 4;
        this.delegate = comparator;
    }

    public CompositeComparator(Comparator comparator, int i) {
        this.mode = i;
        this.delegate = comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.mode) {
            case 0: {
                int c = ((SortComparator) this.delegate).compare(a, b);
                if (c == 0) {
                    LeagueStanding sa = (LeagueStanding) a;
                    LeagueStanding sb = (LeagueStanding) b;
                    // Ties go to the larger point difference, because b's difference is passed
                    // first: a standing at +10 against one at +4 gives compareValues(4, 10) < 0,
                    // so it sorts ahead.
                    return ComparisonsKt.compareValues(
                            Integer.valueOf(sb.pointsFor - sb.pointsAgainst),
                            Integer.valueOf(sa.pointsFor - sa.pointsAgainst));
                }
                return c;
            }
            case 1: {
                int c = ((CompositeComparator) this.delegate).compare(a, b);
                if (c == 0) {
                    LeagueStanding sa = (LeagueStanding) a;
                    LeagueStanding sb = (LeagueStanding) b;
                    // Ties fall to pointsFor, again with the higher value first because b's value
                    // is passed before a's.
                    return ComparisonsKt.compareValues(
                            Integer.valueOf(sb.pointsFor),
                            Integer.valueOf(sa.pointsFor));
                }
                return c;
            }
            case 2: {
                int c = ((ValueComparator) this.delegate).compare(a, b);
                if (c == 0) {
                    AchievementItem ia = (AchievementItem) a;
                    AchievementItem ib = (AchievementItem) b;
                    // The names cross over: ta and tb come from b and tc and tc2 come from a, so
                    // the later unlockedAt sorts first. A null unlockedAt counts as 0, which
                    // places items without a time after any item with a positive timestamp.
                    Long ta = ib.unlockedAt;
                    Long tb = ta;
                    if (ta == null) {
                        tb = 0L;
                    }
                    Long tc = ia.unlockedAt;
                    Long tc2 = tc;
                    if (tc == null) {
                        tc2 = 0L;
                    }
                    return ComparisonsKt.compareValues(tb, tc2);
                }
                return c;
            }
            case 3: {
                int c = ((CompositeComparator) this.delegate).compare(a, b);
                if (c == 0) {
                    AchievementItem ia = (AchievementItem) a;
                    AchievementItem ib = (AchievementItem) b;
                    // Ties go to the item with greater progress.
                    return ComparisonsKt.compareValues(
                            Double.valueOf(ib.progress),
                            Double.valueOf(ia.progress));
                }
                return c;
            }
            case 4: {
                int c = this.delegate.compare(a, b);
                if (c == 0) {
                    F0.n_2 ea = (F0.n_2) a;
                    F0.n_2 eb = (F0.n_2) b;
                    // Ties are settled by the comparator held in y0.E_2.V, applied to the c
                    // fields.
                    return y0.E_2.V.compare(ea.c, eb.c);
                }
                return c;
            }
            default: {
                int c = ((CompositeComparator) this.delegate).compare(a, b);
                if (c == 0) {
                    F0.n_2 ea = (F0.n_2) a;
                    F0.n_2 eb = (F0.n_2) b;
                    // Unlike the other tie-breakers this one is ascending, so a smaller g sorts
                    // first.
                    return ComparisonsKt.compareValues(
                            Integer.valueOf(ea.g),
                            Integer.valueOf(eb.g));
                }
                return c;
            }
        }
    }
}
