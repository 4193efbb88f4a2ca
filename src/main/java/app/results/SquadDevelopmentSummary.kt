/*
 * Sums up a squad's development results: average rating before and after, counts of improved,
 * declined and stable players, and nullable biggest gain and loss.
 */
package app.results

data class SquadDevelopmentSummary(
    val developments: ArrayList<DevelopmentResult>,
    val avgRatingBefore: Double,
    val avgRatingAfter: Double,
    val playersImproved: Int,
    val playersDeclined: Int,
    val playersStable: Int,
    val biggestGain: DevelopmentResult?,
    val biggestLoss: DevelopmentResult?
)
