/*
 * Achievement condition holding a points total, with equality on that total and a hash from
 * Integer.hashCode. Two conditions built with the same number therefore act as the same key in
 * maps and sets.
 */
package app.model;

import achievement.AchievementCondition;
import app.hashutil.Helpers;

public final class ScorePoints extends AchievementCondition {
    public final int total;

    public ScorePoints(int total) {
        this.total = total;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ScorePoints) && this.total == ((ScorePoints)obj).total;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.total);
    }

    @Override
    public final String toString() {
        return Helpers.appendIntAndString(new StringBuilder("ScorePoints(total="), this.total, ")");
    }
}
