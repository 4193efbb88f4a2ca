package settings

import app.model.CoachStyle
import app.model.Perk
import app.model.PlayerTier

/**
 * The rules a campaign runs with, built from its tier by [from]: the rerolls the draft starts with
 * (see createState) and the options of the match engine (simulateTournament, simulateMatch). One
 * value serves both, so the draft and the simulation of one campaign always agree on the tier.
 *
 * The tier sets how strong the simulated opponents are ([opponentRating], on the players' rating
 * scale) and how much a match can swing ([random]); a title streak makes the opponents stronger
 * and, from the third title on, lowers the team's own scoring ([scoringFactor]).
 */
data class DraftSettings(
    val baseRerolls: Int = 3,
    /** Mean rating of the simulated opponents, before the league and the stage are applied. */
    val opponentRating: Double = 82.0,
    /** Spread of each side's form in a match; 0.08 moves an expected score by about 8%. */
    val random: Double = 0.08,
    /** Added to the team score (computeTeamScore) on top of the lineup's chemistry. */
    val teamScoreBonus: Double = 0.0,
    /** Multiplies the team's own expected points; below 1.0 the team scores less. */
    val scoringFactor: Double = 1.0,
    /** Expected points per half of a side whose attack equals the other side's defence. */
    val scoreScale: Double = 40.0,
    /** Rating scale of the engine: 100 keeps the players' ratings as they are. */
    val ratingScale: Double = 100.0,
    /** Non-scoring highlights (assists, blocks, steals, fouls...) drawn per match. */
    val eventCount: Int = 10,
) {
    /**
     * The unlocked trainer perks that act on a campaign: each MOTIVATOR perk lifts the team score
     * by 0.02, so all four give +0.08. Scout and tactician perks act elsewhere (the draft pool, the
     * setup and the rerolls).
     */
    fun withPerks(perks: Set<Perk>): DraftSettings {
        val motivators = perks.count { it.branch == CoachStyle.MOTIVATOR }
        return copy(teamScoreBonus = teamScoreBonus + motivators * 0.02)
    }

    companion object {
        /**
         * Options for [tier] after [winStreak] titles in a row. Opponents gain 5% per title up to
         * three (+15%, and the team scores 5% less), and 5% more for each further title, at most
         * +30% (10% less scoring). Example: Pro with two titles meets opponents rated 82 × 1.10.
         */
        @JvmStatic
        fun from(tier: PlayerTier, winStreak: Int): DraftSettings {
            val (rating, spread) = when (tier) {
                PlayerTier.Rookie -> 72.0 to 0.07
                PlayerTier.College -> 76.0 to 0.07
                PlayerTier.GLeague -> 79.0 to 0.08
                PlayerTier.Pro -> 82.0 to 0.08
                PlayerTier.AllStar -> 86.0 to 0.10
                PlayerTier.Legend -> 89.0 to 0.10
            }
            val titles = winStreak.coerceAtLeast(0)
            val boost = (titles * 0.05).coerceAtMost(0.30)
            val scoring = when {
                titles >= 4 -> 0.90
                titles == 3 -> 0.95
                else -> 1.0
            }
            return DraftSettings(
                opponentRating = rating * (1.0 + boost),
                random = spread,
                scoringFactor = scoring,
            )
        }
    }
}
