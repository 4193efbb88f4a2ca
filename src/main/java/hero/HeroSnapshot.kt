package hero

import skills.Skill

/** Header facts of one player (StatsPageContent variant 2): "name · team · OVR n", position, "#n", scout chance, skill. */
data class HeroSnapshot(
    val name: String,
    val team: String,
    val overall: Int,
    val position: String?,
    val shirtNumber: Int?,
    val scoutChance: Int?,
    val skill: Skill?,
)
