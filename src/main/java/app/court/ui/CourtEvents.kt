package app.court.ui

import app.model.PlayEvent

/** Sound cue for a play shown on the court: scoring plays play the score sound; others are silent. */
fun announceCourtEvent(type: PlayEvent?) {
    if (type != null && type in scoringEvents) {
        SoundPlayer.playSound(BingoScreens.SCORE)
    }
}
