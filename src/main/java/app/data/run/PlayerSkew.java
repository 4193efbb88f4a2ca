/*
 * Immutable value of six signed attribute offsets, one per rating, compared and hashed field by
 * field; ArchetypeTable keys one instance to each position.
 */
package app.data.run;

public final class PlayerSkew {
    /**
     * Offsets may be negative, as in the C skew, which uses -20 for both shooting and playmaking.
     */
    public final int scoring;
    public final int shooting;
    public final int playmaking;
    public final int rebounding;
    public final int defense;
    public final int athleticism;

    public PlayerSkew(int scoring, int shooting, int playmaking, int rebounding, int defense, int athleticism) {
        this.scoring = scoring;
        this.shooting = shooting;
        this.playmaking = playmaking;
        this.rebounding = rebounding;
        this.defense = defense;
        this.athleticism = athleticism;
    }

    @Override
    public final boolean equals(Object o) {
        // Equal when it is the same reference, or another PlayerSkew with all six offsets
        // matching.
        if (this != o) {
            if (o instanceof PlayerSkew) {
                PlayerSkew other = (PlayerSkew) o;
                if (scoring == other.scoring && shooting == other.shooting && playmaking == other.playmaking
                        && rebounding == other.rebounding && defense == other.defense
                        && athleticism == other.athleticism) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier fold as PlayerAttributes but ends on athleticism, so earlier
        // fields weigh more: (1,0,0,0,0,0) gives 31^5 = 28629151, while (0,0,0,0,0,1) gives 1.
        int result = Integer.hashCode(scoring) * 31;
        result = (result + Integer.hashCode(shooting)) * 31;
        result = (result + Integer.hashCode(playmaking)) * 31;
        result = (result + Integer.hashCode(rebounding)) * 31;
        result = (result + Integer.hashCode(defense)) * 31;
        return Integer.hashCode(athleticism) + result;
    }

    @Override
    public final String toString() {
        // Prints with the prefix Skew rather than the class name.
        return "Skew(scoring=" + scoring + ", shooting=" + shooting + ", playmaking=" + playmaking + ", rebounding="
                + rebounding + ", defense=" + defense + ", athleticism=" + athleticism + ")";
    }
}
