/*
 * Replaces the stored catalogue with the teams and players from a CatalogueDto inside one Room
 * transaction. Teams are cleared first. Each team row is then inserted, and its generated id
 * becomes the teamId of that team's players. Because everything runs in withTransaction, a failure
 * partway rolls back and leaves the earlier data in place.
 */
package catalogue

import com.brarebex.data.db.AppDatabase
import com.brarebex.data.db.entity.PlayerEntity
import com.brarebex.data.db.entity.TeamEntity
import app.model.League
import app.model.Position
import androidx.room.withTransaction

suspend fun saveCatalogue(database: AppDatabase, catalogue: CatalogueDto) {
    database.withTransaction {
    val teamDao = database.teamDao()
    teamDao.deleteAll()

    // Ratings 80 and 85 average 82.5, which toInt truncates to 82. A team with no players averages
    // to NaN, and NaN.toInt() gives 0.
    catalogue.teams.forEach { team ->
        // Team rating is the average of its players' ratings
        val rating = team.players.map { it.rating }.average().toInt()
        // Only one team goes in per call, so first() takes its single generated id for the player
        // rows.
        val teamId = teamDao.insertTeams(
            listOf(
                TeamEntity(
                    name = team.name,
                    tournament = League.valueOf(team.tournament),
                    year = team.year,
                    avgRating = rating,
                    tier = team.tier
                )
            )
        ).first().toLong()

        // An unknown position or league name makes valueOf throw, rolling back the whole save.
        database.playerDao().insertPlayers(
            team.players.map { player ->
                PlayerEntity(
                    teamId = teamId,
                    name = player.name,
                    nameNormalized = CatalogueSeeder.normalizeName(player.name),
                    positions = player.positions.map { Position.valueOf(it) },
                    rating = player.rating,
                    imageUrl = null,
                    hint = player.hint,
                    nationality = player.nationality,
                    number = player.number,
                    salaryUsd = player.salaryUsd,
                    scoring = player.scoring,
                    shooting = player.shooting,
                    playmaking = player.playmaking,
                    rebounding = player.rebounding,
                    defense = player.defense,
                    athleticism = player.athleticism
                )
            }
        )
    }
    }
}
