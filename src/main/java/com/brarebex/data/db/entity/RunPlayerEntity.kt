/*
 * Stores one player slot of a run's lineup in run_players, linked to its run by runId.
 */
package com.brarebex.data.db.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Deleting a run removes its player rows through the cascade, and the runId index serves lookups
 * by run.
 */
@Entity(
    tableName = "run_players",
    foreignKeys = [ForeignKey(
        entity = RunEntity::class,
        parentColumns = ["id"],
        childColumns = ["runId"],
        onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index(value = ["runId"])]
)
data class RunPlayerEntity(
    @androidx.room.PrimaryKey(autoGenerate = true) val id: Long = 0,
    val runId: Long,
    val slotIndex: Int,
    val playerName: String,
    val position: String,
    val rating: Int
)
