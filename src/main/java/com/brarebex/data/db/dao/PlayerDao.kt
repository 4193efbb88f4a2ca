package com.brarebex.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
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
}
