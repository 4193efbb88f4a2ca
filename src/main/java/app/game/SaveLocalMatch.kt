/*
 * Records a finished solo game as "guesswho", with the given score as myRating, an opponent rating
 * of 0 and the current epoch milliseconds.
 */
package app.game

import com.brarebex.data.db.entity.OnlineMatchEntity

// Saves the local match result
suspend fun saveLocalMatch(viewModel: GameViewModel, match: GuessFeedback, score: Int) {
    val timestamp = System.currentTimeMillis()
    viewModel.onlineMatchDao.insert(
        OnlineMatchEntity(
            mode = "guesswho",
            won = match.won,
            myRating = score,
            oppRating = 0,
            timestamp = timestamp,
        ),
    )
}
