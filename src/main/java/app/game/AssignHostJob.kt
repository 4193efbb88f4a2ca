/*
 * Keeps fetched players with overall 78 or higher, sorts them, stores the pick and a
 * normalized-name lookup of all fetched players, clears guesses and hints, then enters Playing(6);
 * an empty pool gives a lobby failure.
 */
package app.game

import app.result.Failure
import kotlin.random.Random

// Picks the target player from the eligible pool, seeded by the room code so both sides agree.
internal class AssignHostJob(
    private val viewModel: GameViewModel,
) {
    suspend fun run() {
        val allPlayers = viewModel.playerDao.findPlayers(82, null, null, null)
        val eligible = allPlayers.filter { it.overall >= 78 }
        val pool = eligible.sortedWith(PlayerComparator())
        if (pool.isEmpty()) {
            viewModel.uiState.value = OnlineLobby(Failure("No eligible players."))
            return
        }
        // Sorting first lets the seeded index land on the same player on both sides; the empty
        // check keeps nextInt's range valid.
        val rng = Random(viewModel.pendingCode?.hashCode() ?: 0)
        viewModel.currentPlayer = pool[rng.nextInt(0, pool.size)]
        viewModel.playersByName = allPlayers.associateBy {
            GameViewModel.normalizeName(it.name)
        }
        viewModel.guesses.clear()
        viewModel.hints.clear()
        viewModel.uiState.value = Playing(6)
    }
}
