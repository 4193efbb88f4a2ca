package app.season

import app.results.CampaignResult
import app.results.Rating
import app.results.SeasonState
import app.results.applyCoinMultiplier
import app.scoring.makeRating
import app.shared.computeTeamScore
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
        val i = season.currentTournamentIndex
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
        val mult = applyCoinMultiplier(season.difficulty, i, season.streak, viewModel.unlockedPerks).teamScoreBonus
        val score = computeTeamScore(starters, mult)
        val rated = makeRating(simulated, season.difficulty, season.challengeMode, starters, score)
        rating = rated

        // The seed is stored as the run's seed (timeLimit) and the season id as its seasonId
        // (replayOf). Coins are not awarded here: the season summary pays them.
        val payout = viewModel.gameProgress.finishRun(
            season.draftState,
            simulated,
            rated,
            season.difficulty,
            season.tournament,
            seed,
            false,
            season.id,
            season.streak,
        )

        val results = season.results.plus(simulated)
        val ratings = season.ratings.plus(rated)
        // A season is over after three tournaments.
        val complete = results.size >= 3
        // Once complete, the index stays on the last tournament instead of pointing past it.
        val updated = season.copy(
            currentTournamentIndex = if (complete) i else i + 1,
            results = results,
            ratings = ratings,
            isComplete = complete,
        )
        // The season state is updated before the screen, so observers of the Result phase see the
        // new results.
        viewModel.seasonState.value = updated
        viewModel.screenState.value = Result(simulated, rated, payout.newAchievements)
    }
}
