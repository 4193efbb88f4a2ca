/*
 * Room row for one finished run shown in the hall of fame. The id defaults to 0, so Room assigns
 * it on insert. Storing the League, PlayerTier and playerNames columns requires Room type
 * converters.
 */
package com.brarebex.data.db.entity
import androidx.room.Entity
import androidx.room.PrimaryKey

import app.model.League
import app.model.PlayerTier

@Entity(tableName = "hall_of_fame")
data class HallOfFameEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val runId: Long,
    val teamName: String,
    val formation: String,
    val tournament: League,
    val difficulty: PlayerTier,
    val stars: Int,
    val totalScored: Int,
    val totalConceded: Int,
    val champion: Boolean,
    val frame: String,
    val playerNames: List<String>,
    val timestamp: Long
)
