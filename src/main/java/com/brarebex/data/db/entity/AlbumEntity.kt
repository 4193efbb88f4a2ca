package com.brarebex.data.db.entity

/**
 * Collected card; data class equality compares all six fields, including collectedAt.
 */
data class AlbumEntity(
    val playerName: String,
    val position: String,
    val rating: Int,
    val nation: String,
    val seasonYear: Int,
    val collectedAt: Long
)
