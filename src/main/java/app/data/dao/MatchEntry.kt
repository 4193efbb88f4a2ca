package app.data.dao

/** One row of a player's career lookup: the team's name, a number and an optional time. */
data class MatchEntry(val name: String, val value: Int, val timestamp: Long?)
