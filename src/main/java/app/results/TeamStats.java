/*
 * Holds per-game averages for points scored, points allowed, offensive rebounds and fouls,
 * together with a strength value, all doubles, as one value that is compared, hashed and printed
 * field by field.
 */
package app.results;


public final class TeamStats {
    public final double avgPointsScored;
    public final double avgPointsAllowed;
    public final double avgOffRebounds;
    public final double avgFouls;
    public final double strength;

    public TeamStats(double avgPointsScored, double avgPointsAllowed, double avgOffRebounds, double avgFouls,
            double strength) {
        this.avgPointsScored = avgPointsScored;
        this.avgPointsAllowed = avgPointsAllowed;
        this.avgOffRebounds = avgOffRebounds;
        this.avgFouls = avgFouls;
        this.strength = strength;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof TeamStats)) {
            return false;
        } else {
            TeamStats other = (TeamStats) obj;
            // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which keeps
            // equals in step with the bit-based Double.hashCode used below.
            if (Double.compare(this.avgPointsScored, other.avgPointsScored) != 0) {
                return false;
            } else if (Double.compare(this.avgPointsAllowed, other.avgPointsAllowed) != 0) {
                return false;
            } else if (Double.compare(this.avgOffRebounds, other.avgOffRebounds) != 0) {
                return false;
            } else if (Double.compare(this.avgFouls, other.avgFouls) != 0) {
                return false;
            } else {
                return Double.compare(this.strength, other.strength) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines avgPointsScored, avgPointsAllowed, avgOffRebounds and avgFouls with multiplier
        // 31, then adds strength last; int overflow wraps silently, which only spreads the hash
        // values.
        return Double.hashCode(this.strength)
                + (((Double.hashCode(this.avgPointsScored) * 31 + java.util.Objects.hashCode(this.avgPointsAllowed)) * 31 + java.util.Objects.hashCode(this.avgOffRebounds)) * 31 + java.util.Objects.hashCode(this.avgFouls)) * 31;
    }

    @Override
    public final String toString() {
        // The text form lists the five fields in declaration order with Java's default double
        // formatting.
        StringBuilder sb = new StringBuilder("TeamStats(avgPointsScored=");
        sb.append(this.avgPointsScored);
        sb.append(", avgPointsAllowed=");
        sb.append(this.avgPointsAllowed);
        sb.append(", avgOffRebounds=");
        sb.append(this.avgOffRebounds);
        sb.append(", avgFouls=");
        sb.append(this.avgFouls);
        sb.append(", strength=");
        sb.append(this.strength);
        sb.append(")");
        return sb.toString();
    }
}
