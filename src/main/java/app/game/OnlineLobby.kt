package app.game

import app.online.AchievementCondition

/**
 * Carries the lobby value as a GameResult state.
 */
data class OnlineLobby(val lobby: AchievementCondition) : GameResult()
