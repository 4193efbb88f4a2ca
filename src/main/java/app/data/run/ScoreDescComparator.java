package app.data.run;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import app.model.Player;

// Compares player cards by rating in reverse order.
public final class ScoreDescComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Both arguments are cast to Player; any other type throws ClassCastException.
        return ComparisonsKt.compareValues(((Player) b).getRating(), ((Player) a).getRating());
    }
}
