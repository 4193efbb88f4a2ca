package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A notable thing that happened on the court during a match. */
@Serializable
@SerialName("com.dezesseiszero.engine.model.MatchEvent")
data class MatchEvent(val minute: Int, val type: PlayEvent, val playerName: String, val isOpponent: Boolean = false, val zone: ShotZone = ShotZone.MIDCOURT)
