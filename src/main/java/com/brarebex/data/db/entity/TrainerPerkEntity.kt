/*
 * Keyed by perkId, so each perk holds at most one unlock time.
 */
package com.brarebex.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "trainer_perks")
data class TrainerPerkEntity(
    @PrimaryKey val perkId: String,
    val unlockedAt: Long
)
