package com.brarebex.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.dao.MatchEntry
import app.data.dao.PlayerDetail
import app.data.dao.PlayerSummary
import app.model.League
import com.brarebex.data.db.entity.PlayerEntity

@Dao
interface PlayerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlayers(players: List<PlayerEntity>)

    @Query("SELECT * FROM players WHERE teamId = :teamId ORDER BY id")
    suspend fun getPlayersByTeam(teamId: Long): List<PlayerEntity>

    @Query("SELECT * FROM players WHERE id = :playerId")
    suspend fun getById(playerId: Long): PlayerEntity?

    @Query("SELECT * FROM players WHERE name = :playerId LIMIT 1")
    suspend fun findById(playerId: String): PlayerEntity?

    /** Every player by name (one entry per name), optionally of one league's teams. */
    @Query("SELECT p.name AS name, MIN(p.id) AS id FROM players p JOIN teams t ON t.id = p.teamId WHERE (:league IS NULL OR t.tournament = :league) GROUP BY p.name ORDER BY p.name")
    suspend fun getPlayers(league: League?): List<PlayerSummary>

    /** The [maxRank] best-rated players by name, optionally of one league's teams. */
    @Query("SELECT p.name AS name, MIN(p.id) AS id FROM players p JOIN teams t ON t.id = p.teamId WHERE (:league IS NULL OR t.tournament = :league) GROUP BY p.name ORDER BY MAX(p.rating) DESC, p.name LIMIT :maxRank")
    suspend fun getPlayersUpToRank(maxRank: Int, league: League?): List<PlayerSummary>

    /** A player's career: the teams he played for (team name, season year), oldest first. */
    @Query("SELECT t.name AS name, t.year AS value, NULL AS timestamp FROM players p JOIN teams t ON t.id = p.teamId WHERE p.name = :name OR p.id = :id ORDER BY t.year, p.id")
    suspend fun getCareerEntries(name: String, id: Long): List<MatchEntry>

    /** A random player rated [floor]+ (optionally of one league and within a rating range). */
    @Query("SELECT p.id AS id, p.name AS name, p.nationality AS nationality, t.name AS club, t.tournament AS league, p.positions AS positions, p.rating AS overall, p.number AS number, t.year AS year FROM players p JOIN teams t ON t.id = p.teamId WHERE p.rating >= :floor AND (:league IS NULL OR t.tournament = :league) AND (:minRating IS NULL OR p.rating >= :minRating) AND (:maxRating IS NULL OR p.rating <= :maxRating) ORDER BY RANDOM() LIMIT 1")
    suspend fun findPlayer(floor: Int, league: League?, minRating: Int?, maxRating: Int?): PlayerDetail?

    /** Every player rated [floor]+ (optionally of one league and within a rating range), by name. */
    @Query("SELECT p.id AS id, p.name AS name, p.nationality AS nationality, t.name AS club, t.tournament AS league, p.positions AS positions, p.rating AS overall, p.number AS number, t.year AS year FROM players p JOIN teams t ON t.id = p.teamId WHERE p.rating >= :floor AND (:league IS NULL OR t.tournament = :league) AND (:minRating IS NULL OR p.rating >= :minRating) AND (:maxRating IS NULL OR p.rating <= :maxRating) ORDER BY p.name, p.id")
    suspend fun findPlayers(floor: Int, league: League?, minRating: Int?, maxRating: Int?): List<PlayerDetail>

    /** Names containing [query] (case-insensitive), for type-ahead suggestions. */
    @Query("SELECT name FROM players WHERE name LIKE '%' || :query || '%' GROUP BY name ORDER BY name LIMIT 8")
    suspend fun searchPlayers(query: String): List<String>
}
