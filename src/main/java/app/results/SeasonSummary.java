/*
 * Bundles a season's totals into one value: titles, stars, points scored and conceded,
 * bestTournament, an overall Rating, coins and a motm string. Equality compares the eight stored
 * fields one by one. A fixed maximum of 15 stars is not stored, yet it appears in both the hash
 * and the text form.
 */
package app.results;


public final class SeasonSummary {
    public final int titlesWon;
    public final int totalStars;
    public final int totalPointsScored;
    public final int totalPointsConceded;
    public final int bestTournament;
    /**
     * overallRating and motm must be non-null, because equals and hashCode call their methods
     * directly.
     */
    public final Rating overallRating;
    public final int coinsEarned;
    public final String motm;

    public SeasonSummary(int titlesWon, int totalStars, int totalPointsScored, int totalPointsConceded,
            int bestTournament, Rating overallRating, int coinsEarned, String motm) {
        this.titlesWon = titlesWon;
        this.totalStars = totalStars;
        this.totalPointsScored = totalPointsScored;
        this.totalPointsConceded = totalPointsConceded;
        this.bestTournament = bestTournament;
        this.overallRating = overallRating;
        this.coinsEarned = coinsEarned;
        this.motm = motm;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SeasonSummary)) {
            return false;
        } else {
            SeasonSummary other = (SeasonSummary) obj;
            // Integer fields are checked first, so the cheaper comparisons reject most unequal
            // summaries before Rating or String equality runs.
            if (this.titlesWon != other.titlesWon) {
                return false;
            } else if (this.totalStars != other.totalStars) {
                return false;
            } else if (this.totalPointsScored != other.totalPointsScored) {
                return false;
            } else if (this.totalPointsConceded != other.totalPointsConceded) {
                return false;
            } else if (this.bestTournament != other.bestTournament) {
                return false;
            } else if (!this.overallRating.equals(other.overallRating)) {
                return false;
            } else if (this.coinsEarned != other.coinsEarned) {
                return false;
            } else {
                return this.motm.equals(other.motm);
            }
        }
    }

    @Override
    public final int hashCode() {
        // 15 is the constant maxStars value
        return this.motm.hashCode()
                + ((this.overallRating.hashCode()
                + (((((Integer.hashCode(this.titlesWon) * 31 + java.util.Objects.hashCode(this.totalStars)) * 31 + java.util.Objects.hashCode(15)) * 31 + java.util.Objects.hashCode(this.totalPointsScored)) * 31 + java.util.Objects.hashCode(this.totalPointsConceded)) * 31 + java.util.Objects.hashCode(this.bestTournament)) * 31) * 31 + java.util.Objects.hashCode(this.coinsEarned)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SeasonSummary(titlesWon=");
        sb.append(this.titlesWon);
        sb.append(", totalStars=");
        sb.append(this.totalStars);
        // maxStars is printed as a fixed literal between totalStars and totalPointsScored, the
        // same position at which hashCode folds in 15.
        sb.append(", maxStars=15, totalPointsScored=");
        sb.append(this.totalPointsScored);
        sb.append(", totalPointsConceded=");
        sb.append(this.totalPointsConceded);
        sb.append(", bestTournament=");
        sb.append(this.bestTournament);
        sb.append(", overallRating=");
        sb.append(this.overallRating);
        sb.append(", coinsEarned=");
        sb.append(this.coinsEarned);
        sb.append(", motm=");
        return sb.append(this.motm).append(")").toString();
    }
}
