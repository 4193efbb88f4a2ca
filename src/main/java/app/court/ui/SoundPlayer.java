/*
 * Plays the sound mapped to a BingoScreens key through a shared SoundPool, and does nothing unless
 * playback is enabled and both the pool and the key's id exist.
 */
package app.court.ui;

import android.media.SoundPool;
import java.util.LinkedHashMap;

/**
 * Plays loaded sounds via SoundPool.
 */
public abstract class SoundPlayer {

    public static SoundPool pool;
    public static final LinkedHashMap soundIds = new LinkedHashMap();
    public static volatile boolean enabled = false;

    public static void playSound(BingoScreens key) {
        if (enabled) {
            // A local copy, so the null check and the play call use the same pool even if the
            // static field changes between them.
            SoundPool pool = SoundPlayer.pool;
            if (pool != null) {
                Integer id = (Integer) soundIds.get(key);
                if (id != null) {
                    pool.play(id, 1.0f, 1.0f, 0, 0, 1.0f);
                }
            }
        }
    }
}
