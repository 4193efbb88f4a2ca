package app.data.dao

/**
 * How many times a player was picked across the stored runs.
 */
data class PlayerPickCount(
    val playerName: String,
    val pickCount: Int,
)
