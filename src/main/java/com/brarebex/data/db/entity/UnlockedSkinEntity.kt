package com.brarebex.data.db.entity

import androidx.room.Entity
import app.serial.RunItem

/** A cosmetic of one kind that the player owns, and when it was unlocked. */
@Entity(tableName = "unlocked_skins", primaryKeys = ["type", "skinId"])
data class UnlockedSkinEntity(
    val type: RunItem,
    val skinId: String,
    val unlockedAt: Long
)
