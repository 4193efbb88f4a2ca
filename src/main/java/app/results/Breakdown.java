/*
 * Holds seven score components, each a double, as one immutable value: two instances are equal
 * only when every component matches, and the hash and text forms are built from the same seven
 * fields. The class does no arithmetic on the components; it only carries, compares and prints
 * them.
 */
package app.results;


public final class Breakdown {
    public final double resultScore;
    public final double dominanceScore;
    public final double lockdownScore;
    public final double difficultyMultiplier;
    public final double challengeBonus;
    public final double diversityBonus;
    public final double chemistryBonus;

    public Breakdown(double resultScore, double dominanceScore, double lockdownScore, double difficultyMultiplier,
            double challengeBonus, double diversityBonus, double chemistryBonus) {
        this.resultScore = resultScore;
        this.dominanceScore = dominanceScore;
        this.lockdownScore = lockdownScore;
        this.difficultyMultiplier = difficultyMultiplier;
        this.challengeBonus = challengeBonus;
        this.diversityBonus = diversityBonus;
        this.chemistryBonus = chemistryBonus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof Breakdown)) {
            return false;
        } else {
            Breakdown other = (Breakdown) obj;
            // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0;
            // this keeps equals consistent with hashCode, which is built from the same bit
            // patterns.
            if (Double.compare(this.resultScore, other.resultScore) != 0) {
                return false;
            } else if (Double.compare(this.dominanceScore, other.dominanceScore) != 0) {
                return false;
            } else if (Double.compare(this.lockdownScore, other.lockdownScore) != 0) {
                return false;
            } else if (Double.compare(this.difficultyMultiplier, other.difficultyMultiplier) != 0) {
                return false;
            } else if (Double.compare(this.challengeBonus, other.challengeBonus) != 0) {
                return false;
            } else if (Double.compare(this.diversityBonus, other.diversityBonus) != 0) {
                return false;
            } else {
                return Double.compare(this.chemistryBonus, other.chemistryBonus) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31 and adds chemistryBonus last;
        // Objects.hashCode on a boxed double gives the same value as Double.hashCode. For example,
        // all seven fields at 0.0 hash to 0, while setting any one of them to -0.0 gives a nonzero
        // hash, in line with equals treating the two as unequal.
        return Double.hashCode(this.chemistryBonus)
                + (((((Double.hashCode(this.resultScore) * 31 + java.util.Objects.hashCode(this.dominanceScore)) * 31 + java.util.Objects.hashCode(this.lockdownScore)) * 31 + java.util.Objects.hashCode(this.difficultyMultiplier)) * 31 + java.util.Objects.hashCode(this.challengeBonus)) * 31 + java.util.Objects.hashCode(this.diversityBonus)) * 31;
    }

    @Override
    public final String toString() {
        // Lists the fields in declaration order as name=value pairs, using Java's default double
        // formatting, for example resultScore=1.0.
        StringBuilder sb = new StringBuilder("Breakdown(resultScore=");
        sb.append(this.resultScore);
        sb.append(", dominanceScore=");
        sb.append(this.dominanceScore);
        sb.append(", lockdownScore=");
        sb.append(this.lockdownScore);
        sb.append(", difficultyMultiplier=");
        sb.append(this.difficultyMultiplier);
        sb.append(", challengeBonus=");
        sb.append(this.challengeBonus);
        sb.append(", diversityBonus=");
        sb.append(this.diversityBonus);
        sb.append(", chemistryBonus=");
        sb.append(this.chemistryBonus);
        sb.append(")");
        return sb.toString();
    }
}
