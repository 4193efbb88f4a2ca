package app.season

import app.results.CampaignResult
import app.results.SeasonState
import app.results.applyCoinMultiplier
import app.results.simulateTournament

/** Simulates the season's next tournament with the unlocked perks applied. */
internal class RatingJob(
    private val season: SeasonState,
    private val seed: Long,
    private val viewModel: SeasonViewModel,
) {
    /**
     * The effects depend on the season's difficulty, tournament index, progress level and perks. The
     * caller's seed is passed through so it can be stored with the run.
     */
    suspend fun run(): CampaignResult {
        val perks = viewModel.unlockedPerks
        val effects = applyCoinMultiplier(
            season.difficulty,
            season.currentTournamentIndex,
            season.streak,
            perks,
        )
        return simulateTournament(season.draftState, effects, seed, season.tournament)
    }
}
