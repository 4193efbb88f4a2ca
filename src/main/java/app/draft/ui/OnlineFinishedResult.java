/*
 * Immutable online end-of-game state holding both players' scores and a waiting flag, with value
 * equality across all three fields.
 */
package app.draft.ui;

public final class OnlineFinishedResult extends RoomUiState {
    public final int myScore;
    public final int opponentScore;
    public final boolean waiting;

    public OnlineFinishedResult(int myScore, int opponentScore, boolean waiting) {
        this.myScore = myScore;
        this.opponentScore = opponentScore;
        this.waiting = waiting;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnlineFinishedResult)) {
            return false;
        }
        OnlineFinishedResult onlineFinishedResult = (OnlineFinishedResult) other;
        if (this.myScore != onlineFinishedResult.myScore) {
            return false;
        }
        if (this.opponentScore != onlineFinishedResult.opponentScore) {
            return false;
        }
        // Two results with equal scores but different waiting flags are not equal.
        return this.waiting == onlineFinishedResult.waiting;
    }

    public final int hashCode() {
        // Example: myScore 2, opponentScore 1, waiting true gives (2 * 31 + 1) * 31 + 1231 = 3184.
        // Boolean.hashCode is 1231 for true and 1237 for false, so flipping only the flag changes
        // the hash.
        return Boolean.hashCode(this.waiting) + (Integer.hashCode(this.myScore) * 31 + Integer.hashCode(this.opponentScore)) * 31;
    }

    public final String toString() {
        // With the values above this prints OnlineFinished(myScore=2, opponentScore=1,
        // waiting=true).
        StringBuilder sb = new StringBuilder("OnlineFinished(myScore=");
        sb.append(this.myScore);
        sb.append(", opponentScore=");
        sb.append(this.opponentScore);
        sb.append(", waiting=");
        sb.append(this.waiting);
        sb.append(")");
        return sb.toString();
    }
}
