/*
 * Room row for one player, linked to a team only through the teamId value, since no foreign key is
 * declared. The id defaults to 0 for auto-generation. The six attribute scores, number, salary,
 * nationality and image are nullable, and the positions list needs a type converter.
 */
package com.brarebex.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.model.Position

@Entity(tableName = "players")
data class PlayerEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val teamId: Long,
    val name: String,
    val nameNormalized: String,
    val positions: List<Position>,
    val rating: Int,
    val imageUrl: String?,
    val hint: String,
    val nationality: String?,
    val number: Int?,
    val salaryUsd: Long?,
    val scoring: Int?,
    val shooting: Int?,
    val playmaking: Int?,
    val rebounding: Int?,
    val defense: Int?,
    val athleticism: Int?
)
