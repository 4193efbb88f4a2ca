/*
 * Loads one run by id with its players, decodes its stored matches JSON and publishes the result
 * as the view model's new state.
 */
package app.rundetail

import app.results.MatchResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.builtins.ListSerializer

suspend fun CoroutineScope.RunDetailLoader(viewModel: RunDetailViewModel, runId: Long) {
    // A missing run returns early and leaves state unchanged.
    val run = viewModel.runDao.getRunById(runId) ?: return
    val players = viewModel.runDao.getPlayersForRun(runId)
    // Matches that fail to decode fall back to an empty list
    val matches = runCatching {
        viewModel.json.decodeFromString(ListSerializer(MatchResult.serializer()), run.matchesJson)
    }.getOrElse { emptyList() }
    viewModel._state.value = RunDetailUiState(run = run, players = players, matches = matches)
}
