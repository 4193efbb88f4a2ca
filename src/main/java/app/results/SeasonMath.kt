package app.results

import app.model.Perk
import app.model.PlayerTier
import settings.DraftSettings

// Multiplier per streak index; indices outside the list use the last one
private val multipliers = listOf(1.0, 1.1, 1.22)

internal fun applyCoinMultiplier(tier: PlayerTier, streak: Int, winStreak: Int, unlockedPerks: Set<Perk>): DraftSettings {
    val base = DraftSettings.from(tier, winStreak).withPerks(unlockedPerks)
    // Streak 0 gives 1.0, 1 gives 1.1, 2 or more, or negative, gives 1.22.
    val multiplier = multipliers.getOrNull(streak) ?: multipliers.last()
    // Only the random part of the options is scaled.
    return base.copy(
        random = base.random * multiplier
    )
}

fun SeasonState.countWindowTrades(): Int {
    // Index 3 counts trades with windowIndex 2; index 0 looks for -1.
    val window = currentTournamentIndex - 1
    val allTrades = tradesUsed.flatten()
    return allTrades.count { it.windowIndex == window }
}
