/*
 * Holds one nation's challenge for a calendar date, paired with a seed.
 */
package app.model

import java.time.LocalDate

data class DailyChallenge(
    val nation: String,
    val date: LocalDate,
    val seed: Long
)
