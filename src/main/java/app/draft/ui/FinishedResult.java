/*
 * Immutable result state with a total score and a player count, compared and hashed by value so
 * two equal results are interchangeable in state comparisons.
 */
package app.draft.ui;

public final class FinishedResult extends RoomUiState {
    public final int totalScore;
    public final int totalPlayers;

    public FinishedResult(int totalScore, int totalPlayers) {
        this.totalScore = totalScore;
        this.totalPlayers = totalPlayers;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FinishedResult)) {
            return false;
        }
        FinishedResult finishedResult = (FinishedResult) other;
        if (this.totalScore != finishedResult.totalScore) {
            return false;
        }
        return this.totalPlayers == finishedResult.totalPlayers;
    }

    public final int hashCode() {
        // totalScore is weighted by 31, so score 3 with 5 players gives 3 * 31 + 5 = 98, while
        // score 5 with 3 players gives 158.
        return Integer.hashCode(this.totalPlayers) + Integer.hashCode(this.totalScore) * 31;
    }

    public final String toString() {
        return "Finished(totalScore=" + this.totalScore + ", totalPlayers=" + this.totalPlayers + ")";
    }
}
