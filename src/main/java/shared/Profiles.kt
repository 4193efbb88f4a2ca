package shared

import app.model.Player
import app.model.PlayerBadge

/**
 * How a side plays, on a 0..1 scale: [volume] is how many plays it makes, [accuracy] how many of
 * them come off. A side of average players (rating 80, no badges) has 0.8 for both.
 */
data class Profile(val volume: Double, val accuracy: Double)

object Profiles {
    /**
     * Built from the players' mean rating; PLAYMAKER and SLASHER badges add volume, SHARPSHOOTER and
     * FREE_THROW add accuracy, each by twice its winBonus. Both values are capped at 1.0. An empty
     * list gives an average side.
     */
    fun profileOf(players: List<Player>): Profile {
        if (players.isEmpty()) {
            return Profile(0.8, 0.8)
        }
        val base = players.map { it.rating }.average() / 100.0
        val badges = players.flatMap { it.skills }
        val volumeBonus = badges.filter { it == PlayerBadge.PLAYMAKER || it == PlayerBadge.SLASHER }.sumOf { it.winBonus * 2 }
        val accuracyBonus = badges.filter { it == PlayerBadge.SHARPSHOOTER || it == PlayerBadge.FREE_THROW }.sumOf { it.winBonus * 2 }
        return Profile(
            (base * (1.0 + volumeBonus)).coerceAtMost(1.0),
            (base * (1.0 + accuracyBonus)).coerceAtMost(1.0),
        )
    }
}
