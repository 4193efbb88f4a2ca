package com.brarebex.data.db.entity

/**
 * Image, nationality, number, salary and the six skill values are nullable; rating and hint are
 * not.
 */
data class PlayerEntity(
    val id: Long,
    val teamId: Long,
    val name: String,
    val nameNormalized: String,
    val positions: List<String>,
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
