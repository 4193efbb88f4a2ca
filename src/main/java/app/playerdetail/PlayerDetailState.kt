package app.playerdetail

import app.data.run.PlayerAttributes

/** State for the player detail screen, replaced once the player and team have loaded. */
data class PlayerDetailState(
    val loading: Boolean = true,
    val name: String = "",
    val teamName: String = "",
    val nationality: String? = null,
    val positions: String = "",
    val rating: Int = 0,
    val number: Int? = null,
    val attributes: PlayerAttributes? = null,
    val skillChancePct: Int? = null,
)
