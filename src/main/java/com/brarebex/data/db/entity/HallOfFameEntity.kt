package com.brarebex.data.db.entity

import app.model.League
import app.model.PlayerTier

/**
 * Saved run summary; equality compares playerNames element by element along with every other
 * field.
 */
data class HallOfFameEntity(
    val id: Long,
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
