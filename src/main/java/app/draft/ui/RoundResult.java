/*
 * Immutable per-round result state: the round position, correct and total player counts, and the
 * list of names nobody guessed. Value equality covers all five fields.
 */
package app.draft.ui;

import java.util.ArrayList;

public final class RoundResult extends RoomUiState {
    public final int roundIndex;
    public final int totalRounds;
    public final int correctCount;
    public final int totalPlayers;
    /**
     * The list is stored by reference. Changing it after construction changes this object's equals
     * and hashCode results.
     */
    public final ArrayList unguessedNames;

    public RoundResult(int roundIndex, int totalRounds, int correctCount, int totalPlayers, ArrayList unguessedNames) {
        this.roundIndex = roundIndex;
        this.totalRounds = totalRounds;
        this.correctCount = correctCount;
        this.totalPlayers = totalPlayers;
        // unguessedNames must not be null, because equals, hashCode and toString call methods on
        // it.
        this.unguessedNames = unguessedNames;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoundResult)) {
            return false;
        }
        RoundResult roundResult = (RoundResult) other;
        if (this.roundIndex != roundResult.roundIndex) {
            return false;
        }
        if (this.totalRounds != roundResult.totalRounds) {
            return false;
        }
        if (this.correctCount != roundResult.correctCount) {
            return false;
        }
        if (this.totalPlayers != roundResult.totalPlayers) {
            return false;
        }
        // ArrayList equality compares element by element in order, so the same names in a
        // different order are not equal.
        return this.unguessedNames.equals(roundResult.unguessedNames);
    }

    public final int hashCode() {
        int hash = Integer.hashCode(this.roundIndex) * 31;
        hash = (hash + Integer.hashCode(this.totalRounds)) * 31;
        hash = (hash + Integer.hashCode(this.correctCount)) * 31;
        hash = (hash + Integer.hashCode(this.totalPlayers)) * 31;
        // Example: round 1 of 5, 3 correct of 4, with an empty list (hashCode 1) gives ((((1 * 31
        // + 5) * 31 + 3) * 31 + 4) * 31) + 1 = 1075484.
        return this.unguessedNames.hashCode() + hash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RoundResult(roundIndex=");
        sb.append(this.roundIndex);
        sb.append(", totalRounds=");
        sb.append(this.totalRounds);
        sb.append(", correctCount=");
        sb.append(this.correctCount);
        sb.append(", totalPlayers=");
        sb.append(this.totalPlayers);
        sb.append(", unguessedNames=");
        sb.append(this.unguessedNames);
        sb.append(")");
        return sb.toString();
    }
}
