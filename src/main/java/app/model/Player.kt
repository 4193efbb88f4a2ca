package app.model

import kotlinx.serialization.Serializable

// ============================================================
// Player
// ============================================================
@Serializable
data class Player(
    val id: Long,
    val name: String,
    val positions: List<Position>,
    val rating: Int,
    val teamId: Long,
    val imageUrl: String? = null,
    val nation: String = "",
    val year: Int = 0,
    val skills: List<PlayerBadge> = emptyList(),
    val hint: String = ""
) {
    /**
     * Returns the player's primary position: the first one in [positions].
     */
    val primaryPosition: Position
        get() = positions.first()
}
