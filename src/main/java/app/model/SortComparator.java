/*
 * A raw Comparator whose ordering is chosen by an integer kind: Perk tier, LeagueStanding wins, or
 * MatchEvent minute.
 */
package app.model;

import app.results.LeagueStanding;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {
    // Selects which ordering this comparator applies
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    /**
     * The arguments are cast to the type the kind expects, so passing other objects throws
     * ClassCastException.
     */
    public int compare(Object a, Object b) {
        switch (this.kind) {
            case 0:
                return ComparisonsKt.compareValues(((Perk) a).getTier(),
                        ((Perk) b).getTier());
            case 1:
                // The operands are swapped, which gives descending order. Doubling both sides
                // leaves the order unchanged; for example, 10 wins sorts before 7.
                return ComparisonsKt.compareValues(((LeagueStanding) b).getWon() * 2,
                        ((LeagueStanding) a).getWon() * 2);
            case 2:
                // Kinds 2 and 3, and any other value, all sort MatchEvents by ascending minute.
                return ComparisonsKt.compareValues(((MatchEvent) a).getMinute(), ((MatchEvent) b).getMinute());
            case 3:
                return ComparisonsKt.compareValues(((MatchEvent) a).getMinute(), ((MatchEvent) b).getMinute());
            default:
                return ComparisonsKt.compareValues(((MatchEvent) a).getMinute(), ((MatchEvent) b).getMinute());
        }
    }
}
