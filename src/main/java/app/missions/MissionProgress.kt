package app.missions

import com.brarebex.data.db.entity.WeeklyMissionEntity

/** Per-mission progress and completion snapshot. */
data class MissionProgress(
    val mission:   WeeklyMissionEntity,
    val current:   Int,
    val completed: Boolean,
)
