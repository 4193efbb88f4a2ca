/*
 * Stores a team's average rating and tier for one tournament and year in the teams table.
 */
package com.brarebex.data.db.entity

import androidx.room.Entity
import androidx.room.Index
import app.model.League

/**
 * The unique index allows one row per name, tournament and year, so a duplicate insert conflicts
 * with the existing row.
 */
@Entity(
    tableName = "teams",
    indices = [Index(value = ["name", "tournament", "year"], unique = true)]
)
data class TeamEntity(
    @androidx.room.PrimaryKey(autoGenerate = true) val id: Long,
    val name: String,
    val tournament: League,
    val year: Int,
    val avgRating: Int,
    val tier: String
) {
    /**
     * Passes id 0 so that Room assigns the key on insert.
     */
    constructor(name: String, tournament: League, year: Int, avgRating: Int, tier: String) :
            this(0, name, tournament, year, avgRating, tier)
}
