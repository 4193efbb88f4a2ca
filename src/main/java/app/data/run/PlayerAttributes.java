/*
 * Immutable value holding six integer ratings and a flag marking them as estimated, with equality,
 * hashing and text built from every field.
 */
package app.data.run;

public final class PlayerAttributes {
    public final int scoring;
    public final int shooting;
    public final int playmaking;
    public final int rebounding;
    public final int defense;
    public final int athleticism;
    /**
     * Counts toward equality and hashing, so an estimated set and a non-estimated set with equal
     * ratings are unequal and usually hash differently.
     */
    public final boolean isEstimated;

    public PlayerAttributes(int scoring, int shooting, int playmaking, int rebounding, int defense, int athleticism,
            boolean isEstimated) {
        this.scoring = scoring;
        this.shooting = shooting;
        this.playmaking = playmaking;
        this.rebounding = rebounding;
        this.defense = defense;
        this.athleticism = athleticism;
        this.isEstimated = isEstimated;
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference returns true at once; otherwise the object must be a PlayerAttributes
        // that matches all seven fields.
        if (this != o) {
            if (o instanceof PlayerAttributes) {
                PlayerAttributes other = (PlayerAttributes) o;
                if (scoring == other.scoring && shooting == other.shooting && playmaking == other.playmaking
                        && rebounding == other.rebounding && defense == other.defense
                        && athleticism == other.athleticism && isEstimated == other.isEstimated) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as h = (h + field) * 31 and adds the flag last
        // without a multiply; Integer.hashCode returns the int itself, so all zeros with false
        // give 1237.
        int result = Integer.hashCode(scoring) * 31;
        result = (result + Integer.hashCode(shooting)) * 31;
        result = (result + Integer.hashCode(playmaking)) * 31;
        result = (result + Integer.hashCode(rebounding)) * 31;
        result = (result + Integer.hashCode(defense)) * 31;
        result = (result + Integer.hashCode(athleticism)) * 31;
        return Boolean.hashCode(isEstimated) + result;
    }

    @Override
    public final String toString() {
        return "PlayerAttributes(scoring=" + scoring + ", shooting=" + shooting + ", playmaking=" + playmaking
                + ", rebounding=" + rebounding + ", defense=" + defense + ", athleticism=" + athleticism
                + ", isEstimated=" + isEstimated + ")";
    }
}
