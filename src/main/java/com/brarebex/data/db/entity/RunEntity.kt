/*
 * Stores one finished run as a row in the runs table, with its setup, results and earned XP, and
 * can also be serialized with kotlinx.serialization.
 */
package com.brarebex.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable
import app.model.League
import app.model.PlayerTier

/**
 * id defaults to 0 so that Room's autoGenerate assigns a new key on insert, and seasonId stays
 * null when no season is given.
 */
@Entity(tableName = "runs")
@Serializable
data class RunEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val formation: String,
    val style: String,
    val tournament: League,
    val difficulty: PlayerTier,
    val seed: Long,
    val stagesWon: Int,
    val totalScored: Int,
    val totalConceded: Int,
    val champion: Boolean,
    val perfectRun: Boolean,
    val lockdownWin: Boolean,
    val matchesJson: String,
    val xpEarned: Int,
    val timestamp: Long,
    val seasonId: Long? = null
)
