package com.brarebex.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.serial.RunItem

/** The cosmetic equipped for one kind. */
@Entity(tableName = "active_skins")
data class ActiveSkinEntity(
    @PrimaryKey val type: RunItem,
    val skinId: String
)
