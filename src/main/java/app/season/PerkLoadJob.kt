package app.season

import app.model.DraftState
import app.model.GameMode
import app.model.League
import app.model.Perk
import app.model.PlayerTier
import app.results.SeasonState

/**
 * Restores the unlocked trainer perks, then starts a new season and plays its first tournament.
 * Takes the drafted lineup's tournament, difficulty and challenge mode, in that order.
 */
internal class PerkLoadJob(
    private val scope: League,
    private val team: PlayerTier,
    private val level: GameMode,
    private val settings: DraftState,
    private val viewModel: SeasonViewModel,
) {
    suspend fun run() {
        val rows = viewModel.trainerPerkDao.getAll()
        // Stored keys that no longer match a Perk make valueOf throw. They are dropped instead of
        // failing the load.
        val unlocked = rows.mapNotNull { raw -> runCatching { Perk.valueOf(raw) }.getOrNull() }
        viewModel.unlockedPerks = unlocked.toSet()

        // The current title streak is the season's progress level (SeasonState.streak).
        val progressLevel = viewModel.titleStreak()
        val now = System.currentTimeMillis()
        // A new season starts at index 0 with no results or ratings and is not complete.
        val season = SeasonState(
            now,
            scope,
            team,
            level,
            0,
            settings,
            emptyList(),
            emptyList(),
            emptyList(),
            progressLevel,
            0,
            false,
        )
        viewModel.seasonState.value = season
        // Perks are set before this call, so the first tournament already uses them.
        viewModel.finishSeason()
    }
}
