/*
 * Room table of collected players; the composite key lets one name repeat under a different
 * collectedAt.
 */
package com.brarebex.data.db.entity

import androidx.room.Entity

@Entity(tableName = "album", primaryKeys = ["playerName", "collectedAt"])
data class AlbumEntity(
    val playerName: String,
    val position: String,
    val rating: Int,
    val nation: String,
    val seasonYear: Int,
    val collectedAt: Long
)
