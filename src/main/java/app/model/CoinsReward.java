/*
 * Reward holding a coin amount. Two instances are equal exactly when their amounts match, and
 * hashCode is Integer.hashCode of the amount, so equal rewards hash alike. A CoinsAmount with the
 * same number is still not equal.
 */
package app.model;

import app.hashutil.Helpers;

public final class CoinsReward extends Reward {
    public final int amount;

    public CoinsReward(int amount) {
        this.amount = amount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CoinsReward) && this.amount == ((CoinsReward)obj).amount;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.amount);
    }

    @Override
    public final String toString() {
        return Helpers.appendIntAndString(new StringBuilder("Coins(amount="), this.amount, ")");
    }
}
