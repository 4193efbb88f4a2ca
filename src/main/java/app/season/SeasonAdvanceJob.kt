package app.season

import app.results.CampaignResult
import app.results.Rating
import app.results.SeasonState
import app.results.applyCoinMultiplier
import app.scoring.makeRating
import app.screens.ComposeUtils
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Simulates the next tournament, persists its result and rating, and advances the season. */
internal class SeasonAdvanceJob(
    private val season: SeasonState,
    private val viewModel: SeasonViewModel,
) {
    var seed: Long = 0L
    var result: CampaignResult? = null
    var rating: Rating? = null

    suspend fun run() {
        val i = season.idx
        // A fresh seed is drawn for every tournament. It is kept in the field and handed to
        // finishRun.
        seed = Random.nextLong()
        // The simulation runs on the Default dispatcher, off the main thread.
        val simulated = withContext(Dispatchers.Default) {
            RatingJob(season, seed, viewModel).run()
        }
        result = simulated
        val starters = season.draftState.slots.mapNotNull { it.player }
        // This uses the same inputs as RatingJob's effects, but only the team-score bonus is used
        // here.
        val mult = applyCoinMultiplier(season.mode, i, season.progressLevel, viewModel.unlockedPerks).teamScoreBonus
        val score = ComposeUtils.computeTeamScore(starters, mult)
        val rated = makeRating(simulated, season.mode, season.level, starters, score)
        rating = rated

        val payout = viewModel.gameProgress.finishRun(
            season.draftState,
            simulated,
            rated,
            season.mode,
            season.league,
            seed,
            false,
            season.startedAt,
            season.progressLevel,
        )

        val results = season.results.plus(simulated)
        val ratings = season.ratings.plus(rated)
        // A season is over after three tournaments.
        val complete = results.size >= 3
        // Once complete, idx stays on the last tournament instead of pointing past it.
        val updated = season.copy(
            idx = if (complete) i else i + 1,
            results = results,
            ratings = ratings,
            isComplete = complete,
        )
        // The season state is updated before the screen, so observers of GameFinished see the new
        // results.
        viewModel.seasonState.value = updated
        viewModel.screenState.value = SeasonUiState.GameFinished(simulated, rated, payout.coinsEarned)
    }
}
