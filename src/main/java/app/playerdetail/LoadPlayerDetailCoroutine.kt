/*
 * Loads one player by id and writes PlayerDetailState values into the view model's mutableState:
 * first a loading state, then either a bare non-loading state when no player is found or a full
 * state. Attributes come from the six stored values when all are present; otherwise they are
 * estimated from the rating and the players' position skews, with the last PlayerAttributes
 * argument true. The skill chance is set only when the trainer perks include SCOUT_4.
 */
package app.playerdetail

import app.data.run.ArchetypeTable
import app.data.run.PlayerAttributes
import app.data.run.PlayerSkew
import kotlin.math.roundToInt

internal class LoadPlayerDetailCoroutine(
    private val viewModel: PlayerDetailViewModel,
    private val playerId: Long,
) {
    suspend fun load() {
        viewModel.mutableState.value = PlayerDetailState(loading = true)

        val player = viewModel.playerDao.getById(playerId)
        if (player == null) {
            viewModel.mutableState.value = PlayerDetailState(loading = false)
            return
        }
        val team = viewModel.teamDao.getById(player.teamId)

        // The SCOUT_4 perk reveals the player's skill chance.
        val hasPerfectInformation = "SCOUT_4" in viewModel.trainerPerkDao.getAll()

        val scoring = player.scoring
        val shooting = player.shooting
        val playmaking = player.playmaking
        val rebounding = player.rebounding
        val defense = player.defense
        val athleticism = player.athleticism
        val attrs = if (scoring != null && shooting != null && playmaking != null && rebounding != null &&
            defense != null && athleticism != null
        ) {
            PlayerAttributes(scoring, shooting, playmaking, rebounding, defense, athleticism, false)
        } else {
            // No stored attributes: estimate them from the rating, skewed by the player's positions.
            val base = ((player.rating.coerceIn(50, 99) - 50) / 49.0 * 100).roundToInt().coerceIn(0, 100)
            // Base maps rating 50..99 onto 0..100, e.g. rating 75 gives 25/49*100, about 51;
            // ratings under 50 give 0. Positions with no skew entry are dropped, and if none
            // remain a zero skew makes every estimate equal base.
            val skews = player.positions.mapNotNull { ArchetypeTable.skewByPosition[it] }
                .ifEmpty { listOf(PlayerSkew(0, 0, 0, 0, 0, 0)) }
            // Averages one skew field across positions, adds base, then rounds and clamps, e.g.
            // base 51 with skews 10 and -4 gives 54.
            fun estimate(selector: (PlayerSkew) -> Int): Int =
                (skews.map(selector).average() + base).roundToInt().coerceIn(0, 100)
            PlayerAttributes(
                estimate { it.scoring },
                estimate { it.shooting },
                estimate { it.playmaking },
                estimate { it.rebounding },
                estimate { it.defense },
                estimate { it.athleticism },
                true,
            )
        }
        // For example, rating 85 gives 15 and rating 65 gives 0.
        val skillChance: Int? = if (hasPerfectInformation) {
            // Each rating point above 70 adds one percent; never below zero.
            val boost = (player.rating - 70) * 0.01
            (boost.coerceAtLeast(0.0) * 100).roundToInt()
        } else null

        // A missing team leaves teamName empty instead of failing the load.
        viewModel.mutableState.value = PlayerDetailState(
            loading = false,
            name = player.name,
            teamName = team?.name ?: "",
            nationality = player.nationality,
            positions = player.positions.joinToString("/") { it.name },
            rating = player.rating,
            number = player.number,
            attributes = attrs,
            skillChancePct = skillChance,
        )
    }
}
