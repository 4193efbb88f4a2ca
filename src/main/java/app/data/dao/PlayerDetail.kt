package app.data.dao

import app.model.League
import app.model.Position

/** A player row with his team's name, league and season (guess who). */
data class PlayerDetail(
    val id: Long,
    val name: String,
    val nationality: String?,
    val club: String,
    val league: League,
    val positions: List<Position>,
    val overall: Int,
    val number: Int?,
    val year: Int,
)
