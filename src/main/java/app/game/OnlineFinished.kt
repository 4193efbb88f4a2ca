/*
 * A GameResult variant for an online match whose opponent result and winner may be null.
 */
package app.game

data class OnlineFinished(val myResult: String, val opponentResult: String?,
                          val youWon: Boolean?) : GameResult()
