package com.brarebex.data.db.entity

import app.model.League

/**
 * Stores a tournament's capital, matches played and champion flag with a timestamp.
 */
data class PredictHighScoreEntity(
    val id: Long,
    val tournament: League,
    val capital: Int,
    val matchesPlayed: Int,
    val isChampion: Boolean,
    val timestamp: Long
)
