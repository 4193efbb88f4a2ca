/*
 * Achievement condition holding a win count. equals and hashCode depend only on count, so
 * conditions with the same number compare equal, and toString builds text starting with
 * "WinCount(count=".
 */
package app.model;

import achievement.AchievementCondition;
import app.hashutil.Helpers;

public final class WinCount extends AchievementCondition {
    public final int count;

    public WinCount(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof WinCount) && this.count == ((WinCount)obj).count;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return Helpers.appendIntAndString(new StringBuilder("WinCount(count="), this.count, ")");
    }
}
