/*
 * Maps an action id to a callback that reads and writes a SeasonViewModel's seasonState and
 * screenState. For id 0 on an unfinished season, it rolls a random rating and badge change for
 * each player in the lineup. It writes the changed players back into the lineup, then switches the
 * screen to a Development summary. Ids 0 and 1 do nothing while seasonState is null. The wrap-up
 * and trade-window work runs as coroutines in viewModelScope, so it finishes after the callback
 * returns.
 */
package app.season

import androidx.lifecycle.viewModelScope
import app.model.CourtLine
import app.model.GameMode
import app.model.PlayerBadge
import app.results.DevelopmentResult
import app.results.PhaseParams
import app.results.SquadDevelopmentSummary
import kotlin.random.Random
import kotlinx.coroutines.launch

/**
 * Task 0 runs player development, or wrap-up once the season is finished. Task 1 opens the trade
 * window (Ironman: plays the next tournament). Any other id plays the next tournament.
 */
fun task(
    variant: SeasonViewModel,
    taskId: Int
): () -> Unit = {
    when (taskId) {
        0 -> {
            val seasonState = variant.seasonState
            val value = seasonState.value
            if (value != null) {
                if (value.isComplete) {
                    variant.viewModelScope.launch { SeasonSummaryJob(variant, value).run() }
                } else {
                    // results must not be empty here, since last() throws on an empty list.
                    val lastResult = value.results.last()
                    val games = lastResult.matches
                    // Share of games won in the last result; a champion counts as 1.0.
                    val winRate = if (lastResult.champion) {
                        1.0
                    } else {
                        val size = games.size
                        // The guard avoids dividing by zero when there are no games. For example,
                        // 6 wins in 10 games gives 0.6.
                        // stagesWon counts the matches won.
                        lastResult.stagesWon.toDouble() / (if (size < 1) 1 else size)
                    }
                    val lineup = value.draftState
                    val slots = lineup.slots
                    val players = slots.mapNotNull { it.player }
                    // Seeded from the default random source, so each run draws a new sequence, and
                    // all players in one run share this generator.
                    val random = Random(Random.nextInt())
                    val results = players.map { player ->
                        val rating = player.rating
                        // Growth and decline odds depend on the current rating.
                        val params = if (rating >= 93) {
                            PhaseParams(0.1, 0.55, 1, 3)
                        } else if (rating >= 90) {
                            PhaseParams(0.15, 0.45, 1, 2)
                        } else if (rating >= 85) {
                            PhaseParams(0.25, 0.3, 2, 2)
                        } else if (rating >= 80) {
                            PhaseParams(0.4, 0.15, 2, 1)
                        } else if (rating >= 75) {
                            PhaseParams(0.55, 0.1, 3, 1)
                        } else {
                            PhaseParams(0.6, 0.05, 3, 1)
                        }
                        // For example, a winRate of 0.6 with a params.growthChance of 0.25 gives
                        // 0.09 + 0.25 = 0.34. The cap keeps growth at or below 0.8, and the floor
                        // on the next line keeps decline at 0.05 or more.
                        val growthChance = (winRate * 0.15 + params.growthChance).coerceAtMost(0.8)
                        val declineChance = (params.declineChance - winRate * 0.1).coerceAtLeast(0.05)
                        // One factor scales both the growth and decline bands, so wing players
                        // move more often in either direction and rim players less.
                        val lineFactor = when (player.primaryPosition.line) {
                            CourtLine.WING -> 1.2
                            CourtLine.BACKCOURT -> 1.0
                            CourtLine.PAINT -> 0.8
                            CourtLine.RIM -> 0.7
                        }
                        // One roll picks the outcome. Below growthThreshold means growth, below
                        // that plus the scaled decline band means decline, and anything else is
                        // unchanged. With a growth chance of 0.34, a decline chance of 0.24 and a
                        // wing player, the bands end at 0.408 and 0.696. If both bands add up to 1
                        // or more, "Consistent form" cannot occur.
                        val roll = random.nextDouble()
                        val growthThreshold = growthChance * lineFactor
                        val change: Int
                        val note: String
                        if (roll < growthThreshold) {
                            // nextInt(0, max) returns 0 to max - 1, so the change is 1 to
                            // maxGrowth. maxGrowth must be at least 1, because nextInt throws when
                            // until is not above from.
                            change = (random.nextInt(0, params.maxGrowth) + 1).coerceAtMost(params.maxGrowth)
                            note = if (change >= 3) {
                                "Breakthrough season!"
                            } else if (change >= 2) {
                                "Significant improvement"
                            } else {
                                "Steady development"
                            }
                        } else if (roll < declineChance * lineFactor + growthThreshold) {
                            // As with growth, the drop is 1 to maxDecline, and maxDecline must be
                            // at least 1.
                            val drop = random.nextInt(0, params.maxDecline) + 1
                            change = -drop
                            note = if (drop >= 3) {
                                "Major decline"
                            } else if (drop >= 2) {
                                "Losing a step"
                            } else {
                                "Natural aging"
                            }
                        } else {
                            note = "Consistent form"
                            change = 0
                        }
                        // ratingChange below uses the clamped rating, so it can differ from
                        // change. A rating of 98 with change 3 becomes 99 and is recorded as +1,
                        // but the note still says "Breakthrough season!".
                        val newRating = (rating + change).coerceIn(60, 99)
                        val badges = player.skills
                        // The gain test uses the raw change. Because of short-circuiting, the
                        // extra random draw happens only when change is positive. If the player
                        // already holds every badge, no badge is gained.
                        val gainedBadge = if (change > 0 && random.nextDouble() < 0.15 && badges.size < 3) {
                            PlayerBadge.entries.filter { it !in badges }.randomOrNull(random)
                        } else {
                            null
                        }
                        // Only drops of 2 or more can cost a badge.
                        val lostBadge = if (change < -1 && random.nextDouble() < 0.1 && badges.isNotEmpty()) {
                            badges.randomOrNull(random)
                        } else {
                            null
                        }
                        // Works on a new list, so the original player's skills stay as they were.
                        val newBadges = badges.toMutableList()
                        if (gainedBadge != null) {
                            newBadges.add(gainedBadge)
                        }
                        if (lostBadge != null) {
                            newBadges.remove(lostBadge)
                        }
                        val developed = player.copy(rating = newRating, skills = newBadges)
                        DevelopmentResult(developed, newRating - rating, gainedBadge, lostBadge, note)
                    }
                    // An empty lineup gives NaN averages, zero counts and null for the biggest
                    // gain and drop.
                    val averageBefore = players.map { it.rating }.average()
                    val averageAfter = results.map { it.player.rating }.average()
                    val improved = results.count { it.ratingChange > 0 }
                    val declined = results.count { it.ratingChange < 0 }
                    val unchanged = results.count { it.ratingChange == 0 }
                    val biggestGain = results.maxByOrNull { it.ratingChange }
                    val biggestDrop = results.minByOrNull { it.ratingChange }
                    val summary = SquadDevelopmentSummary(
                        ArrayList(results),
                        averageBefore,
                        averageAfter,
                        improved,
                        declined,
                        unchanged,
                        biggestGain,
                        biggestDrop
                    )
                    // Slots are matched to results by player id, and a player with no matching
                    // result keeps the original entry.
                    val byId = results.associateBy { it.player.id }
                    val updatedSlots = slots.map { slot ->
                        val player = slot.player
                        if (player != null) {
                            slot.copy(player = byId[player.id]?.player ?: player)
                        } else {
                            slot
                        }
                    }
                    // The developed lineup is stored before the Development screen is shown.
                    seasonState.value = value.copy(draftState = lineup.copy(slots = updatedSlots))
                    variant.screenState.value = Development(summary)
                }
            }
        }

        1 -> {
            val value = variant.seasonState.value
            if (value != null) {
                // Ironman has no trade window: the next tournament is played directly.
                if (value.challengeMode == GameMode.IRONMAN) {
                    variant.finishSeason()
                } else {
                    variant.viewModelScope.launch { DraftPoolLoader(variant, value)() }
                }
            }
        }

        else -> variant.finishSeason()
    }
}
