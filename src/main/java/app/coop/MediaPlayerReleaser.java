/*
 * Stops and releases the shared MusicPlayer instance when a disposable effect ends, then clears
 * the field so nothing later reaches the released player.
 */
package app.coop;

import android.media.MediaPlayer;
import androidx.compose.runtime.DisposableEffectResult;
import app.audio.MusicPlayer;

public final class MediaPlayerReleaser implements DisposableEffectResult {
    @Override
    public void dispose() {
        MediaPlayer player = MusicPlayer.player;
        if (player != null) {
            player.stop();
            player.release();
        }
        MusicPlayer.player = null;
    }
}
