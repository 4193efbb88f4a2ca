/*
 * Room table of predict high-score rows per tournament; callers pass id 0 so Room generates it,
 * and any number of rows may share a tournament.
 */
package com.brarebex.data.db.entity
import androidx.room.Entity
import androidx.room.PrimaryKey

import app.model.League

@Entity(tableName = "predict_high_scores")
data class PredictHighScoreEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val tournament: League,
    val capital: Int,
    val matchesPlayed: Int,
    val isChampion: Boolean,
    val timestamp: Long
)
