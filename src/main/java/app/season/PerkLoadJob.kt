package app.season

import app.model.CareerLevel
import app.model.DraftState
import app.model.GameMode
import app.model.League
import app.model.Perk
import app.results.SeasonState

/** Restores the unlocked trainer perks, then starts a new season and plays its first tournament. */
internal class PerkLoadJob(
    private val scope: League,
    private val team: GameMode,
    private val level: CareerLevel,
    private val settings: DraftState,
    private val viewModel: SeasonViewModel,
) {
    suspend fun run() {
        val rows = viewModel.trainerPerkDao.getAll()
        // Stored keys that no longer match a Perk make valueOf throw. They are dropped instead of
        // failing the load.
        val unlocked = rows.mapNotNull { raw -> runCatching { Perk.valueOf(raw) }.getOrNull() }
        viewModel.unlockedPerks = unlocked.toSet()

        val progressLevel = viewModel.gameProgress.store.level()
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
