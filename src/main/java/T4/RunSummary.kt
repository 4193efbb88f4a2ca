package T4

import app.data.dao.OnlineModeStats
import app.data.dao.PlayerPickCount

/**
 * Everything the stats page shows, filled once by [RunSummaryLoader] in this field order.
 * The first seven figures (runs, album, achievements) are not shown by any section yet.
 */
data class RunSummary(
    val totalRuns: Int,
    val campaignsWonTotal: Int,
    val totalScored: Int,
    val totalConceded: Int,
    val perfectRuns: Int,
    val albumCards: Int,
    val achievementsUnlocked: Int,
    /** Distinct dates with a daily challenge attempt. */
    val daysPlayed: Int,
    val level: Int,
    val xp: Int,
    val xpToNextLevel: Int,
    /** 0..1 between the current level's threshold and the next one (1 at level 20). */
    val levelProgress: Double,
    val totalAttempts: Int,
    val bestScore: Int,
    /** Finished predictions campaigns. */
    val gamesPlayed: Int,
    val campaignsWon: Int,
    val bestCapital: Int,
    /** Played/won per online mode, local Guess Who games left out. */
    val modeRecords: List<OnlineModeStats>,
    /** Local Guess Who games. */
    val roundsPlayed: Int,
    val wins: Int,
    /** Average score of local Guess Who games; null when none was played. */
    val averageGuesses: Double?,
    /** Leading campaign titles, newest first. */
    val currentWinStreak: Int,
    val mostPickedPlayer: PlayerPickCount?,
)

/**
 * Online match modes left out of the per-mode Online 1v1 records: the local Guess Who games
 * (SaveLocalMatch), which the Guess Who section counts instead.
 */
val ExcludedMatchIds: List<String> = listOf("guesswho")
