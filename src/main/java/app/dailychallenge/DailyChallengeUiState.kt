/*
 * Holds the immutable screen state that the view model publishes and the click actions replace via
 * copy; guessedNames is a set, so a repeated guess never counts twice.
 */
package app.dailychallenge

import app.model.Squad

data class DailyChallengeUiState(
    @JvmField
    val nation: String = "",
    @JvmField
    val squad: Squad? = null,
    @JvmField
    val guessedNames: Set<String> = emptySet(),
    @JvmField
    val guessInput: String = "",
    @JvmField
    val finished: Boolean = false,
    @JvmField
    val lastScore: Int? = null,
    @JvmField
    val bestForToday: Int? = null,
    @JvmField
    val noRosterAvailable: Boolean = false
)
