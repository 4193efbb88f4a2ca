/*
 * End state of a solo game: whether the player won, the target's name and the share text.
 */
package app.game

internal data class Finished(val won: Boolean, val targetName: String, val shareText: String) : GameResult()
