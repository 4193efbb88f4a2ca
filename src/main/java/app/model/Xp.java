/*
 * Mission reward holding an experience amount, equal to another Xp exactly when the amounts match.
 * hashCode comes from Integer.hashCode, and toString begins with "Xp(amount=".
 */
package app.model;

import app.hashutil.Helpers;

public final class Xp extends MissionReward {
    public final int amount;

    public Xp(int amount) {
        this.amount = amount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof Xp) && this.amount == ((Xp)obj).amount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.amount);
    }

    @Override
    public final String toString() {
        return Helpers.appendIntAndString(new StringBuilder("Xp(amount="), this.amount, ")");
    }
}
