/*
 * A reward that unlocks a card frame identified only by its name string.
 */
package app.model

data class CardFrameUnlock(val frameName: String) : Reward()
