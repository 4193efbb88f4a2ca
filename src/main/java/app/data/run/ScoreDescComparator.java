package app.data.run;

import Y4.E_2;

import java.util.Comparator;

import app.model.PlayerCard;

// Compares player cards by rating in reverse order.
public final class ScoreDescComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Both arguments are cast to PlayerCard; any other type throws ClassCastException.
        return E_2.F(((PlayerCard) b).rating, ((PlayerCard) a).rating);
    }
}
