package app.scoring

import app.model.GameMode
import app.model.Player
import app.model.PlayerTier
import app.results.Breakdown
import app.results.CampaignResult
import app.results.Rating
import kotlin.math.max

// A full campaign: three group games and four knockout rounds.
private const val FULL_RUN = 7

/**
 * Rates a finished campaign on a 0..5 scale. Three parts measure the result: how far the team
 * went (stages won out of seven, the title counting as one more), how clearly it won (average
 * margin / 20, within 0..1) and how well it defended (share of games conceding under 90). They
 * weigh 3, 1 and 0.5 and are multiplied by the tier's difficulty (Rookie 0.6 … Legend 1.2); then
 * the challenge mode ([level]), the starters' variety of nations and the team's chemistry
 * ([teamScore] above 1.0, as computeTeamScore gives it) add their bonuses. Stars follow the score:
 * 4.5 and up is 5, 3.5 is 4, 2.5 is 3, 1.5 is 2, anything lower 1.
 *
 * Example: a Pro champion that won 6 of 7 games by 12 on average, conceding under 90 in four,
 * with 0.05 chemistry: (1.0 · 3 + 0.6 + 0.57 · 0.5) · 1.0 + 0.1 = 3.99, four stars.
 */
fun makeRating(result: CampaignResult, difficulty: PlayerTier, level: GameMode, starters: List<Player>, teamScore: Double): Rating {
    val matches = result.matches
    val games = max(1, matches.size)
    val resultScore = ((result.stagesWon + if (result.champion) 1 else 0).toDouble() / FULL_RUN).coerceIn(0.0, 1.0)
    val dominanceScore = ((result.totalScored - result.totalConceded).toDouble() / games / 20.0).coerceIn(0.0, 1.0)
    val lockdownScore = if (matches.isEmpty()) 0.0 else matches.count { it.pointsAgainst < 90 }.toDouble() / games
    val difficultyMultiplier = when (difficulty) {
        PlayerTier.Rookie -> 0.6
        PlayerTier.College -> 0.75
        PlayerTier.GLeague -> 0.9
        PlayerTier.Pro -> 1.0
        PlayerTier.AllStar -> 1.1
        PlayerTier.Legend -> 1.2
    }
    // Harder rules are worth more; the Golden Tournament's stronger field and the Underdogs' rating
    // cap the most.
    val challengeBonus = when (level) {
        GameMode.NONE -> 0.0
        GameMode.MODERN_ONLY, GameMode.RETRO_ONLY -> 0.1
        GameMode.NO_REPEAT_NATION -> 0.15
        GameMode.SINGLE_CONTINENT, GameMode.THREE_ON_THREE -> 0.2
        GameMode.SALARY_CAP, GameMode.IRONMAN -> 0.25
        GameMode.LOW_RATED, GameMode.GOLDEN_TOURNAMENT -> 0.3
    }
    // 0.05 for every nation beyond the first among the starters, at most 0.2.
    val nations = starters.map { it.nation }.filter { it.isNotBlank() }.toSet().size
    val diversityBonus = (max(0, nations - 1) * 0.05).coerceAtMost(0.2)
    // The same share of the team score as the season summary: 1.05 gives 0.1, 1.1 and above 0.2.
    val chemistryBonus = ((teamScore - 1.0) * 2.0).coerceIn(0.0, 0.2)
    // Without a single win only the bonuses of the draft could count, so they are left out.
    val bonuses = if (result.stagesWon > 0) challengeBonus + diversityBonus + chemistryBonus else 0.0
    val score = ((resultScore * 3.0 + dominanceScore + lockdownScore * 0.5) * difficultyMultiplier + bonuses)
        .coerceIn(0.0, 5.0)
    return Rating(
        starsFor(score),
        score,
        Breakdown(resultScore, dominanceScore, lockdownScore, difficultyMultiplier, challengeBonus, diversityBonus, chemistryBonus),
    )
}

/** Stars for a score on the 0..5 scale: 4.5 and up gives 5, then one fewer per point, at least 1. */
fun starsFor(score: Double): Int = when {
    score >= 4.5 -> 5
    score >= 3.5 -> 4
    score >= 2.5 -> 3
    score >= 1.5 -> 2
    else -> 1
}
