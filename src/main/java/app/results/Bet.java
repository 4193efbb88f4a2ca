/*
 * Immutable wager of a Choice, double odds and an integer stake, whose equality, hash and text
 * also carry a fixed line of 0.0.
 */
package app.results;

public final class Bet {
    public final Choice type;
    public final double odds;
    public final int stake;

    public Bet(Choice type, double odds, int stake) {
        this.type = type;
        this.odds = odds;
        this.stake = stake;
    }

    // The line is always 0.0, so it takes part in equality and hashing only as a constant.
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Bet) {
                Bet other = (Bet) o;
                // Odds are compared with Double.compare, so NaN equals NaN and 0.0 differs from
                // -0.0, which matches Double.hashCode.
                if (type == other.type && Double.compare(odds, other.odds) == 0 && stake == other.stake
                        && Double.compare(0.0, 0.0) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null type, since its hashCode is called directly, while equals compares type
        // by reference.
        int result = type.hashCode() * 31;
        result = (result + Double.hashCode(odds)) * 31;
        result = (result + Integer.hashCode(stake)) * 31;
        return Double.hashCode(0.0) + result;
    }

    @Override
    public final String toString() {
        return "Bet(type=" + type + ", odds=" + odds + ", stake=" + stake + ", line=0.0)";
    }
}
