package app.results

/**
 * Decimal odds of every priced outcome of one match (see [Choice] for the line each one prices).
 */
data class Odds(
    val oddsA: Double,
    val oddsB: Double,
    val oddsOver195: Double,
    val oddsUnder195: Double,
    val oddsOver205: Double,
    val oddsUnder205: Double,
    val oddsOver215: Double,
    val oddsUnder215: Double,
    val oddsOver225: Double,
    val oddsUnder225: Double,
    val oddsFtOver185: Double,
    val oddsFtUnder185: Double,
    val oddsFtOver195: Double,
    val oddsFtUnder195: Double,
    val oddsFtOver205: Double,
    val oddsFtUnder205: Double,
    val oddsHtOver90: Double,
    val oddsHtUnder90: Double,
    val oddsHtOver105: Double,
    val oddsHtUnder105: Double,
    val oddsHtOver115: Double,
    val oddsHtUnder115: Double,
    val oddsPlayerLeading: Double,
    val oddsPlayerClutch: Double,
)
