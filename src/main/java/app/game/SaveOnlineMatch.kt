/*
 * Records an online game as "guesswho_online", turning both player strings into ratings through
 * GameViewModel.parseRating and storing the nullable won as given.
 */
package app.game

import com.brarebex.data.db.entity.OnlineMatchEntity

// Saves the online match result
suspend fun saveOnlineMatch(viewModel: GameViewModel, won: Boolean?, name: String, opponent: String) {
    viewModel.onlineMatchDao.insert(
        OnlineMatchEntity(
            mode = "guesswho_online",
            won = won,
            myRating = GameViewModel.parseRating(name),
            oppRating = GameViewModel.parseRating(opponent),
            timestamp = System.currentTimeMillis(),
        ),
    )
}
