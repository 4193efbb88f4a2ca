package app.game2

/** Saves [score] to the high score store. */
suspend fun selectPlayer(
    viewModel: CareerViewModel,
    score: Int,
) {
    val highScores = viewModel.highScores
    // Reached only from offline games; online scores go to the room instead.
    highScores.save(score)
}
