package app.data.dao

/** A player by name, with the id of one of his rows. */
data class PlayerSummary(val name: String, val id: Long)
