/*
 * Reward granting a number of rerolls, equal to another Rerolls exactly when the amounts match.
 * hashCode uses Integer.hashCode of the amount, so equal rewards hash alike.
 */
package app.model;

import app.hashutil.Helpers;

public final class Rerolls extends Reward {
    public final int amount;

    public Rerolls(int amount) {
        this.amount = amount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Rerolls) && this.amount == ((Rerolls)obj).amount;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.amount);
    }

    @Override
    public final String toString() {
        return Helpers.appendIntAndString(new StringBuilder("Rerolls(amount="), this.amount, ")");
    }
}
