/*
 * Stores attack, midfield and defence as doubles and compares, hashes and prints them as a single
 * value.
 */
package app.results;


public final class TeamStrength {
    public final double attack;
    public final double midfield;
    public final double defence;

    public TeamStrength(double attack, double midfield, double defence) {
        this.attack = attack;
        this.midfield = midfield;
        this.defence = defence;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof TeamStrength)) {
            return false;
        } else {
            TeamStrength other = (TeamStrength) obj;
            // Because Double.compare is used, TeamStrength(0.0, 0.0, 0.0) hashes to 0, while the
            // same object with defence set to -0.0 hashes to Integer.MIN_VALUE and is not equal to
            // it.
            if (Double.compare(this.attack, other.attack) != 0) {
                return false;
            } else if (Double.compare(this.midfield, other.midfield) != 0) {
                return false;
            } else {
                return Double.compare(this.defence, other.defence) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier fold as the other result types: attack, then midfield, with
        // defence added last.
        return Double.hashCode(this.defence)
                + (Double.hashCode(this.attack) * 31 + java.util.Objects.hashCode(this.midfield)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TeamStrength(attack=");
        sb.append(this.attack);
        sb.append(", midfield=");
        sb.append(this.midfield);
        sb.append(", defence=");
        sb.append(this.defence);
        sb.append(")");
        return sb.toString();
    }
}
