package app.main

import androidx.compose.runtime.State
import app.audio.MusicPlayer
import app.court.ui.SoundPlayer

/**
 * The root's effect for the music flag: switches MusicPlayer on or off, and stops the music that
 * plays when the flag turns off. Music starts again at the next screen that starts it.
 */
fun FirstFlagEffect(state: State<Boolean>): suspend () -> Unit = {
    val enabled = state.value
    MusicPlayer.enabled = enabled
    if (!enabled) {
        MusicPlayer.player?.let { player ->
            player.stop()
            player.release()
        }
        MusicPlayer.player = null
    }
}

/** The root's effect for the sound flag: tap sounds play only while it is on. */
fun SecondFlagEffect(state: State<Boolean>): suspend () -> Unit = {
    SoundPlayer.enabled = state.value
}
