package app.betting;

import java.util.Comparator;
import app.model.PlayerCard;
import app.ui.screens.ComposeScreensKt;

public final class PointsComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // obj2 comes first, which reverses compareNullable's order on rating. Both arguments must
        // be PlayerCard.
        return ComposeScreensKt.compareNullable(((PlayerCard) obj2).rating, ((PlayerCard) obj).rating);
    }
}
