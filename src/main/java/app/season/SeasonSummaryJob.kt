package app.season

import app.scoring.starsFor
import app.model.PlayerTier
import app.model.PlayEvent
import app.results.Breakdown
import app.results.Rating
import app.results.SeasonState
import app.results.SeasonSummary
import app.shared.computeTeamScore
import kotlin.math.max

/** Aggregates a finished campaign into the summary screen data. */
internal class SeasonSummaryJob(
    private val viewModel: SeasonViewModel,
    private val season: SeasonState,
) {
    var result: SeasonSummary? = null

    /**
     * Only a complete season is summarised. For an incomplete one the stored coins are kept, the
     * require below throws, result stays null and no coins are added.
     */
    suspend fun run() {
        val coinsEarned = if (!season.isComplete) {
            season.coinsEarned
        } else {
            // Each tournament pays by how deep it went, scaled by difficulty and by its place in the season.
            var reward = 0
            season.results.forEachIndexed { index, campaign ->
                val base = if (campaign.champion) {
                    250
                } else {
                    when {
                        // The larger threshold is checked first, so six or more matches pay 150,
                        // exactly five pay 100 and fewer pay 50.
                        campaign.matches.size >= 6 -> 150
                        campaign.matches.size >= 5 -> 100
                        else -> 50
                    }
                }
                val multiplier = when (season.difficulty) {
                    PlayerTier.Rookie -> 0.5
                    PlayerTier.College -> 0.75
                    PlayerTier.GLeague -> 1.0
                    PlayerTier.Pro -> 1.5
                    PlayerTier.AllStar -> 2.0
                    PlayerTier.Legend -> 3.0
                }
                // Later tournaments pay 15% more per step. A win in Pro at index 2 gives 250 × 1.5
                // × 1.3 = 487.5, truncated to 487.
                reward += (base * multiplier * (index * 0.15 + 1.0)).toInt()
            }
            val grade = season.totalChampionships
            // Two titles add 200 and three add 500. Any other count adds nothing.
            val withBonus = reward + when (grade) {
                2 -> 200
                3 -> 500
                else -> 0
            }
            // Each rating star is worth 20 coins on top of the tournament rewards.
            season.ratings.sumOf { it.stars } * 20 + withBonus
        }
        val finished = season.copy(coinsEarned = coinsEarned)
        require(finished.isComplete) { "Season not complete" }

        val starters = finished.draftState.slots.mapNotNull { it.player }
        val matches = finished.results.flatMap { it.matches }
        val totalFor = finished.results.sumOf { it.totalScored }
        val totalAgainst = finished.results.sumOf { it.totalConceded }
        // This is the index of the highest overall rating, keeping the first on ties, or 0 when
        // there are no ratings.
        val bestSlot = finished.ratings.indices.maxByOrNull { finished.ratings[it].score } ?: 0
        val evs = matches.flatMap { it.events }
        // This counts scoring events per player, so an and-one counts once. The opponent's events
        // (named "Opponent") are excluded.
        val tally = evs.filter {
            it.type == PlayEvent.SCORE_2PT || it.type == PlayEvent.SCORE_3PT || it.type == PlayEvent.AND_ONE
        }
            .filter { !it.isOpponent && it.playerName != "Opponent" }
            .groupingBy { it.playerName }
            .eachCount()
        // The label is empty when nobody scored, and ties keep the first entry found.
        val label = tally.entries.maxByOrNull { it.value }?.key ?: ""
        // The result is capped at 5.0. An average of 3.8 with three titles gives 3.8 + 0.9 + 0.5 =
        // 5.2, which becomes 5.0.
        val overall = (finished.ratings.map { it.score }.average() +
            finished.totalChampionships * 0.3 +
            (if (finished.totalChampionships == 3) 0.5 else 0.0)).coerceAtMost(5.0)
        val stars = starsFor(overall)
        val team = computeTeamScore(starters, 0.0)
        val winShare = finished.totalChampionships.toDouble() / 3
        // The average margin per match is scaled by 20 and clamped to 0–1, so +60 over 3 matches
        // gives 1.0. max(1, …) avoids dividing by zero.
        val marginShare = ((totalFor - totalAgainst).toDouble() / max(1, matches.size) / 20.0).coerceIn(0.0, 1.0)
        val lowScoreShare = matches.count { it.pointsFor < 90 }.toDouble() / max(1, matches.size)
        // The pace and bonus factors (the difficulty multiplier, challenge and diversity bonuses of
        // the breakdown) come from the first tournament's rating, with neutral defaults when it is
        // absent.
        val paceFactor = finished.ratings.firstOrNull()?.breakdown?.difficultyMultiplier ?: 1.0
        val offenseBonus = finished.ratings.firstOrNull()?.breakdown?.challengeBonus ?: 0.0
        val defenseBonus = finished.ratings.firstOrNull()?.breakdown?.diversityBonus ?: 0.0
        // Only the part of the team score above 1.0 counts. For example, 1.05 gives 0.1, and
        // anything from 1.1 up gives 0.2.
        val teamBonus = ((team - 1.0) * 2.0).coerceIn(0.0, 0.2)

        // SeasonSummary is a Java class: titles won, total stars, points scored and conceded, best
        // tournament, overall rating, coins earned, man of the season.
        val summary = SeasonSummary(
            finished.totalChampionships,
            finished.ratings.sumOf { it.stars },
            totalFor,
            totalAgainst,
            bestSlot,
            Rating(
                stars = stars,
                score = overall,
                breakdown = Breakdown(
                    winShare,
                    marginShare,
                    lowScoreShare,
                    paceFactor,
                    offenseBonus,
                    defenseBonus,
                    teamBonus,
                ),
            ),
            finished.coinsEarned,
            label,
        )
        // The summary is published before the coins are credited and the screen is switched.
        result = summary
        viewModel.seasonState.value = finished
        // setCoins adds to the balance.
        viewModel.coinManager.setCoins(coinsEarned)
        viewModel.screenState.value = Summary(summary)
    }
}
