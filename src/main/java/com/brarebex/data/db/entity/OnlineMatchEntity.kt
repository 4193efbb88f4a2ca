package com.brarebex.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One finished head-to-head match of a mode ("guesswho", "guesswho_online", ...); won is null for a draw. */
@Entity(tableName = "online_matches")
data class OnlineMatchEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val mode: String,
    val won: Boolean?,
    val myRating: Int,
    val oppRating: Int,
    val timestamp: Long
)
