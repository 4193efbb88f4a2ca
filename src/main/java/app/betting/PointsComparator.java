package app.betting;

import java.util.Comparator;
import app.model.Player;
import kotlin.comparisons.ComparisonsKt;

public final class PointsComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // obj2 comes first, which reverses compareNullable's order on rating. Both arguments must
        // be Player.
        return ComparisonsKt.compareValues(((Player) obj2).getRating(), ((Player) obj).getRating());
    }
}
