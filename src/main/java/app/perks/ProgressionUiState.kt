package app.perks

import app.model.LevelReward
import app.model.Perk

/**
 * Coach level and perk state of the level and perk screens. The defaults are level 1 with no XP,
 * shown until the first load replaces the whole state.
 */
data class ProgressionUiState(
    val level: Int = 1,
    /** Sum of the runs' XP plus the bonus XP. */
    val totalXp: Int = 0,
    /** XP still missing to the next level; 0 at the top level. */
    val xpToNextLevel: Int = 100,
    /** 0..1 between the current level's threshold and the next one. */
    val levelProgress: Float = 0f,
    /** Perk points not spent yet: one per level above 1, minus the perks already unlocked. */
    val perkPointsAvailable: Int = 0,
    /** Level rewards of every level reached so far, in level order. */
    val rewardsUnlocked: List<LevelReward> = emptyList(),
    val unlockedPerks: Set<Perk> = emptySet(),
)
