package app.coop;

import android.media.MediaPlayer;
import app.audio.MusicPlayer;

public final class MediaPlayerReleaser implements P.F_2 {
    @Override
    public void a() {
        MediaPlayer player = MusicPlayer.player;
        if (player != null) {
            // The player is stopped before release. Clearing the shared field lets a second call
            // skip both steps.
            player.stop();
            player.release();
        }
        MusicPlayer.player = null;
    }
}
