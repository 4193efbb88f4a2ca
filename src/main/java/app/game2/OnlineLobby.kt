package app.game2

import app.achievements.AchievementCondition

/**
 * Holds Connecting, Joining or a LobbyError while the online game is set up.
 */
data class OnlineLobby(val lobby: AchievementCondition) : GameState()
