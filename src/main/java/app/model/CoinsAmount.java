/*
 * Mission reward holding a coin amount, equal to another CoinsAmount only when the amounts match.
 * Its text starts with "Coins(amount=" as CoinsReward's does, yet it never equals a CoinsReward,
 * because equals requires a CoinsAmount.
 */
package app.model;

import app.hashutil.Helpers;

public final class CoinsAmount extends MissionReward {
    public final int amount;

    public CoinsAmount(int amount) {
        this.amount = amount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof CoinsAmount) && this.amount == ((CoinsAmount)obj).amount;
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
