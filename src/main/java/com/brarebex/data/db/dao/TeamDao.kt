/*
 * Room access to the team catalogue: lookups by id or name, a random filtered search, bulk insert
 * and deletes, including removal of players left without a team.
 */
package com.brarebex.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.model.League
import com.brarebex.data.db.entity.TeamEntity

@Dao
interface TeamDao {
    @Query("SELECT * FROM teams WHERE id = :teamId")
    suspend fun getById(teamId: Long): TeamEntity?

    @Query("SELECT COUNT(*) FROM teams")
    suspend fun countTeams(): Int

    /** Null bounds don't filter; the order is random, so repeated searches offer other teams. */
    @Query(
        """
        SELECT * FROM teams
        WHERE (:league IS NULL OR tournament = :league)
          AND (:minRating IS NULL OR avgRating >= :minRating) AND (:maxRating IS NULL OR avgRating <= :maxRating)
          AND (:minYear IS NULL OR year >= :minYear) AND (:maxYear IS NULL OR year <= :maxYear)
          AND id NOT IN (:excludeIds) AND tier IN (:sources)
        ORDER BY RANDOM()
        """
    )
    /**
     * Each null bound drops its condition. In SQLite, an empty excludeIds excludes nothing, but an
     * empty sources list matches no team.
     */
    suspend fun findTeams(
        league: League?,
        minRating: Int?,
        maxRating: Int?,
        minYear: Int?,
        maxYear: Int?,
        excludeIds: List<Long>,
        sources: List<String>,
    ): List<TeamEntity>

    /**
     * Returns the row ids in the order of the list. A team whose key already exists replaces the
     * earlier row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTeams(teams: List<TeamEntity>): List<Long>

    /**
     * When several teams share the name, any one of them may be returned.
     */
    @Query("SELECT * FROM teams WHERE name = :name LIMIT 1")
    suspend fun findByName(name: String): TeamEntity?

    @Query("DELETE FROM teams")
    suspend fun deleteAll()

    @Query("SELECT * FROM teams ORDER BY id")
    suspend fun getAll(): List<TeamEntity>

    /**
     * Counts the teams stored with exactly this tier value.
     */
    @Query("SELECT COUNT(*) FROM teams WHERE tier = :tier")
    suspend fun countCompleted(tier: String): Int

    /**
     * Run after teams are deleted, so that no player keeps a teamId with no team row.
     */
    @Query("DELETE FROM players WHERE teamId NOT IN (SELECT id FROM teams)")
    suspend fun deleteOrphanedPlayers()
}
