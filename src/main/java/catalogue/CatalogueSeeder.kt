/*
 * Loads team and player catalogues from JSON into the Room database, either from the bundled
 * catalogue.json asset or from user-supplied text. Each team is inserted first, and its returned
 * id is stored in each of its player rows. The DataStore flag records whether a user import is
 * current, and recomputeStandings reads it before replacing stored teams with the bundled set.
 */
package catalogue

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.room.withTransaction
import com.brarebex.data.db.AppDatabase
import com.brarebex.data.db.entity.PlayerEntity
import com.brarebex.data.db.entity.TeamEntity
import java.text.Normalizer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import app.model.League
import app.model.Position

object CatalogueSeeder {

    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Only recomputeStandings takes this lock, so overlapping calls to it run one at a time while
     * the other methods never wait.
     */
    private val seedScope = Mutex()

    /**
     * Reads and decodes the whole asset on every call, returning only its team count.
     */
    @JvmStatic
    fun countCatalogueEntries(context: Context): Int {
        val text = context.assets.open("catalogue.json").bufferedReader().use { it.readText() }
        return json.decodeFromString<CatalogueDto>(text).teams.size
    }

    /**
     * NFD splits a letter such as é into e plus a combining mark, and removing marks then
     * lowercasing turns José into jose.
     */
    @JvmStatic
    fun normalizeName(input: String): String {
        val normalized = Normalizer.normalize(input, Normalizer.Form.NFD)
        return normalized.replace(Regex("\\p{M}"), "").lowercase()
    }

    /**
     * Returns the team count of the given JSON, counting teams with no players.
     */
    suspend fun seedFromJson(context: Context, db: AppDatabase, catalogueJson: String): Int {
        val catalogue = json.decodeFromString<CatalogueDto>(catalogueJson)
        // An unknown league or position name makes valueOf throw inside this transaction, which
        // rolls back every team of the import.
        db.withTransaction {
            for (team in catalogue.teams) {
                // The average rating, e.g. players rated 80, 75 and 90 give 81. A team with no
                // players gets 0.
                val teamRating = team.players.map { it.rating }.average().takeIf { !it.isNaN() }?.toInt() ?: 0
                val teamId = db.teamDao().insertTeams(
                    listOf(TeamEntity(team.name, League.valueOf(team.tournament), team.year, teamRating, team.tier))
                ).first()
                val players = team.players.map { player ->
                    PlayerEntity(
                        0L, teamId, player.name, normalizeName(player.name),
                        player.positions.map { Position.valueOf(it) }, player.rating, null,
                        player.hint, player.nationality, player.number, player.salaryUsd,
                        player.scoring, player.shooting, player.playmaking, player.rebounding, player.defense, player.athleticism
                    )
                }
                db.playerDao().insertPlayers(players)
            }
            // A replaced team (same name, league and year) leaves its old players behind.
            db.teamDao().deleteOrphanedPlayers()
        }
        // Set only after the transaction completes, so a failed import leaves the flag unchanged;
        // true stops recomputeStandings from reseeding.
        context.catalogueSeedDataStore.edit { it[USER_IMPORTED_CATALOGUE_KEY] = true }
        return catalogue.teams.size
    }

    /**
     * Clearing the flag afterwards lets recomputeStandings reseed from the asset again.
     */
    suspend fun seedTeams(context: Context, db: AppDatabase) {
        db.teamDao().deleteAll()
        db.teamDao().deleteOrphanedPlayers()
        seedPlayers(context, db)
        context.catalogueSeedDataStore.edit { it[USER_IMPORTED_CATALOGUE_KEY] = false }
    }

    /**
     * Only adds rows, without a transaction, so callers delete old teams first when they want a
     * replacement.
     */
    suspend fun seedPlayers(context: Context, db: AppDatabase) {
        val text = context.assets.open("catalogue.json").bufferedReader().use { it.readText() }
        val catalogue = json.decodeFromString<CatalogueDto>(text)

        for (team in catalogue.teams) {
            // A team's rating is the average of its players' ratings
            val teamRating = team.players.map { it.rating }.average().takeIf { !it.isNaN() }?.toInt() ?: 0
            val teamId = db.teamDao().insertTeams(
                listOf(TeamEntity(team.name, League.valueOf(team.tournament), team.year, teamRating, team.tier))
            ).first()
            val players = team.players.map { player ->
                PlayerEntity(
                    0L, teamId, player.name, normalizeName(player.name),
                    player.positions.map { Position.valueOf(it) }, player.rating, null,
                    player.hint, player.nationality, player.number, player.salaryUsd,
                    player.scoring, player.shooting, player.playmaking, player.rebounding, player.defense, player.athleticism
                )
            }
            db.playerDao().insertPlayers(players)
        }
    }

    /**
     * With zero completed draft and bingo entries it just adds the bundled teams; otherwise it
     * removes orphaned players and may rebuild.
     */
    suspend fun recomputeStandings(context: Context, db: AppDatabase) = seedScope.withLock {
        if (db.teamDao().countCompleted("draft") + db.teamDao().countCompleted("bingo") <= 0) {
            seedPlayers(context, db)
            return@withLock
        }
        db.teamDao().deleteOrphanedPlayers()

        // Reseed from the bundled catalogue when it holds more teams than stored, unless the user imported their own
        val completed = db.teamDao().countCompleted("draft") + db.teamDao().countCompleted("bingo")
        val userImported = context.catalogueSeedDataStore.data.map { it[USER_IMPORTED_CATALOGUE_KEY] ?: false }.first()
        // For example, with the flag unset, 5 completed and 8 catalogue teams, all teams are
        // deleted and reseeded; 8 or more completed leaves them untouched.
        if (!userImported && completed < countCatalogueEntries(context)) {
            db.teamDao().deleteAll()
            db.teamDao().deleteOrphanedPlayers()
            seedPlayers(context, db)
        }
    }

}
