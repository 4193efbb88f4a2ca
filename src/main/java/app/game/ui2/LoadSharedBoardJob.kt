/*
 * Builds the online round's board with sorted team and country lists and a seed taken from the
 * room code's hash, so the same code and rows give the same inputs to findSquadCombination. If no
 * board can be built, the lobby shows a failure. On success it sets attempts to the cell count,
 * zeroes moves and starts the 180-second countdown.
 */
package app.game.ui2

import androidx.lifecycle.viewModelScope
import app.model.SquadFactory
import app.result.Failure
import kotlinx.coroutines.launch

internal class LoadSharedBoardJob(
    private val viewModel: BingoViewModel,
) {
    suspend operator fun invoke() {
        var rows = viewModel.playerDao.queryPlayers(viewModel.mode)
        // Too few players in the chosen league: fall back to the whole pool.
        if (rows.size < 4 && viewModel.mode != null) {
            rows = viewModel.playerDao.queryPlayers()
        }
        val answers = rows.groupBy({ it.country to it.team }, { it.name })
        val teams = rows.map { it.team }.distinct().sorted()
        val countries = rows.map { it.country }.distinct().sorted()
        // With no room code the seed is 0.
        val seed = viewModel.code?.hashCode()?.toLong() ?: 0L
        val board = SquadFactory.findSquadCombination(teams, countries, TeamCountryLookup(answers), viewModel.boardSize, seed = seed)
            ?: run {
                viewModel._uiState.value = OnlineLobby(Failure("Could not build a shared board."))
                return
            }
        @Suppress("UNCHECKED_CAST")
        viewModel.teams = board.answers as Map<String, List<String>>
        val cells = board.teams
        // attempts equals the number of cells, e.g. 4 teams give 16.
        viewModel.attempts = cells.size * cells.size
        viewModel.moves = 0
        viewModel._uiState.value = Playing(board, emptyMap(), 180, null, 0)
        viewModel.pollJob = viewModel.viewModelScope.launch { CountdownLoop(viewModel)() }
    }
}
