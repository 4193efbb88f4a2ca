package app.data.dao

/**
 * Played and won match totals for one game mode.
 */
data class OnlineModeStats(
    /** Game mode these figures belong to. */
    val gameType: String,
    /** Matches played in this mode. */
    val played: Int,
    /** Matches won in this mode. */
    val wins: Int,
)
