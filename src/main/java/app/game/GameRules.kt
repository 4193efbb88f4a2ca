/*
 * Maps each player tier to a rating value, where Rookie has none, and lists the clue category
 * keys.
 */
package app.game

import app.model.PlayerTier

object GameRules {

    fun ratingFor(difficulty: PlayerTier): Int? = when (difficulty) {
        PlayerTier.GLeague -> 8
        PlayerTier.Rookie -> null
        PlayerTier.College -> 10
        PlayerTier.Pro -> 6
        PlayerTier.AllStar -> 5
        PlayerTier.Legend -> 4
    }

    val clueCategories: List<String> = listOf(
        "nationality", "league", "position", "club"
    )

}
