package app.game

data class Playing(
    val guesses: List<GuessResult>,
    val suggestions: List<PlayerBasic>,
    val opponentGuesses: Int?,
    val maxGuesses: Int?,
    val revealedHints: List<GameHint>,
) : GameResult() {

    /**
     * Starts a round with no guesses, suggestions or hints and no opponent count.
     */
    constructor(maxGuesses: Int?) : this(emptyList(), emptyList(), null, maxGuesses, emptyList())
}
