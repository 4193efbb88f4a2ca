/*
 * Immutable end-of-game state made of three flags: champion, eliminated and busted. equals,
 * hashCode and toString each use all three flags, so two states with the same flags behave as one
 * value.
 */
package app.betting;

public final class FinishedState extends GameEvent {
    public final boolean champion;
    public final boolean eliminated;
    public final boolean busted;

    public FinishedState(boolean champion, boolean eliminated, boolean busted) {
        this.champion = champion;
        this.eliminated = eliminated;
        this.busted = busted;
    }

    /**
     * The identity check returns true at once; otherwise the states are equal only when obj is a
     * FinishedState whose three flags all match.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FinishedState)) {
                return false;
            }
            FinishedState other = (FinishedState) obj;
            if (this.champion != other.champion) {
                return false;
            }
            if (this.eliminated != other.eliminated) {
                return false;
            }
            if (this.busted != other.busted) {
                return false;
            }
            return true;
        }
        return true;
    }

    public final int hashCode() {
        // Computes (champion*31 + eliminated)*31 + busted over Boolean hash codes. For example
        // (true, false, false) gives (1231*31 + 1237)*31 + 1237 = 1222575.
        return Boolean.hashCode(this.busted) + (Boolean.hashCode(this.champion) * 31 + Boolean.hashCode(this.eliminated)) * 31;
    }

    public final String toString() {
        return "Finished(champion=" + this.champion + ", eliminated=" + this.eliminated + ", busted=" + this.busted + ")";
    }
}
