/*
 * A GameResult variant whose suggestions CallbackAdapter case 0 updates; the short constructor
 * starts with empty lists and no opponent count.
 */
package app.game

data class Playing(
    val guesses: List<GuessFeedback>,
    val suggestions: List<String>,
    val opponentGuesses: Int?,
    val maxGuesses: Int?,
    val revealedHints: List<String>,
) : GameResult() {

    constructor(maxGuesses: Int?) : this(emptyList(), emptyList(), null, maxGuesses, emptyList())
}
