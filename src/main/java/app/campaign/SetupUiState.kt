/*
 * Holds the immutable snapshot that the setup screen renders, starting in a loading state with
 * catalog defaults.
 */
package app.campaign

import app.model.AchievementCatalog
import app.model.Formation
import app.model.League
import app.model.PlayerTier
import app.model.Strategy
import app.model.Perk
import app.data.run.DraftRepository

/**
 * By default, Strategy.Lockdown is hidden and no perks are unlocked; nextUnlockProgress is a 0..1
 * fraction.
 */
data class SetupUiState(
    val loading: Boolean = true,
    val unlockedFormations: List<Formation> = AchievementCatalog.featured,
    val unlockedStyles: List<Strategy> = Strategy.entries.filter { it != Strategy.Lockdown },
    val tournaments: List<League> = DraftRepository.leagues,
    val difficulties: List<PlayerTier> = PlayerTier.entries,
    val unlockedPerks: Set<Perk> = emptySet(),
    val currentStreak: Int = 0,
    val nextUnlockDescription: String? = null,
    val nextUnlockProgress: Double = 0.0,
)
