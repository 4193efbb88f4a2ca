/*
 * Immutable value bundling growth and decline chances with maximum growth and decline amounts,
 * compared and hashed over all four fields.
 */
package app.results;

public final class PhaseParams {
    public final double growthChance;
    public final double declineChance;
    public final int maxGrowth;
    public final int maxDecline;

    public PhaseParams(double growthChance, double declineChance, int maxGrowth, int maxDecline) {
        this.growthChance = growthChance;
        this.declineChance = declineChance;
        this.maxGrowth = maxGrowth;
        this.maxDecline = maxDecline;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PhaseParams) {
                PhaseParams other = (PhaseParams) o;
                // Doubles are compared with Double.compare, so 0.0 and -0.0 are unequal and NaN
                // equals itself, consistent with Double.hashCode.
                if (Double.compare(growthChance, other.growthChance) == 0
                        && Double.compare(declineChance, other.declineChance) == 0
                        && maxGrowth == other.maxGrowth && maxDecline == other.maxDecline) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier fold: with both chances 0.0, maxGrowth 2 and maxDecline 1,
        // the doubles hash to 0 and the result is 2*31 + 1 = 63.
        int result = Double.hashCode(growthChance) * 31;
        result = (result + Double.hashCode(declineChance)) * 31;
        result = (result + Integer.hashCode(maxGrowth)) * 31;
        return Integer.hashCode(maxDecline) + result;
    }

    @Override
    public final String toString() {
        return "PhaseParams(growthChance=" + growthChance + ", declineChance=" + declineChance + ", maxGrowth="
                + maxGrowth + ", maxDecline=" + maxDecline + ")";
    }
}
