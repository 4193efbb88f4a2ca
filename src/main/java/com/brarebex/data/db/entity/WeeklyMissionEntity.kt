/*
 * Stores each weekly mission with its target, progress, completion flag and reward in
 * weekly_missions.
 */
package com.brarebex.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.serial.RewardType

@Entity(tableName = "weekly_missions")
data class WeeklyMissionEntity(
    @PrimaryKey val id: String,
    val weekSeed: Long,
    val type: String,
    val title: String,
    val target: Int,
    val progress: Int,
    val completed: Boolean,
    val rewardType: RewardType,
    val rewardValue: String
)
