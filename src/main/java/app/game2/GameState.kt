/*
 * Screen states, which the round, result and finished states extend in their own files.
 */
package app.game2

import app.ui.UiText

sealed class GameState {
    data object Idle : GameState()
    data object Loading : GameState()
    data class Error(val message: UiText) : GameState()
    data object Empty : GameState()
}
