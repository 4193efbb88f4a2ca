package app.audio

import android.content.Context
import android.media.MediaPlayer

/** The looping background music: on when the music setting is, started once per process. */
object MusicPlayer {
    @JvmField
    var enabled: Boolean = false

    @JvmField
    var player: MediaPlayer? = null

    @JvmField
    var context: Context? = null
}
