package com.brarebex;

import X4.p_2;

import a.a_2;

import com.brarebex.data.db.AppDatabase;

import keyinput.CursorUtil;

import app.prefs.BonusXpManager;
import app.prefs.CrashHandler;

import app.data.run.DraftRepository;
import app.data.run.RunRepository;

import sound.BingoScreens;
import app.court.ui.SoundPlayer;

import app.startup.RunOnStartStep;
import app.startup.ServiceFactory;

import u5.G_2;
import u5.m0_2;
import u5.y_2;

import app.coroutines.internal.e;

/**
 * Each holder is built with ServiceFactory and its own index, 0 to 6. The getters below cast
 * getValue() to a fixed type, so an index must stay paired with the type its getter casts to, or
 * the cast throws ClassCastException.
 */
public final class Swish16Application extends android.app.Application {

    public static final int INITIAL_STATE = 0;

    public final e applicationScope =
            y_2.a(a_2.v(y_2.c(), G_2.a));

    public final p_2 databaseHolder = Z2.a_2.K(new ServiceFactory(this, 0));
    public final p_2 gameRepositoryHolder = Z2.a_2.K(new ServiceFactory(this, 1));

    public final p_2 syncServiceHolder = Z2.a_2.K(new ServiceFactory(this, 2));
    public final p_2 soundHolder = Z2.a_2.K(new ServiceFactory(this, 3));
    public final p_2 settingsRepositoryHolder = Z2.a_2.K(new ServiceFactory(this, 4));
    public final p_2 statsHolder = Z2.a_2.K(new ServiceFactory(this, 5));
    public final p_2 cacheHolder = Z2.a_2.K(new ServiceFactory(this, 6));

    public m0_2 appJob;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Read the current default handler before replacing it. In the other order CrashHandler
        // would be handed itself instead of the previous handler.
        java.lang.Thread.UncaughtExceptionHandler originalHandler =
                java.lang.Thread.getDefaultUncaughtExceptionHandler();
        java.lang.Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(originalHandler));
        // The static pool is only built while it is null, so an existing pool is kept and its
        // sounds are not loaded again.
        if (SoundPlayer.pool == null) {
            // Usage 14 is game audio, content type 4 is sonification.
            android.media.AudioAttributes attrs =
                    new android.media.AudioAttributes.Builder()
                            .setUsage(14)
                            .setContentType(4)
                            .build();
            android.media.SoundPool sp =
                    new android.media.SoundPool.Builder()
                            .setMaxStreams(4)
                            .setAudioAttributes(attrs)
                            .build();
            // The pool is published before the loop, so soundIds fills in while SoundPlayer.pool
            // is already set.
            SoundPlayer.pool = sp;
            java.lang.Iterable screens = BingoScreens.ALL;
            for (Object screen : screens) {
                BingoScreens bs = (BingoScreens) screen;
                // load returns a sound ID at once and loads in the background, so an ID may not be
                // playable until its load has finished.
                int loaded = sp.load(this, bs.resId, 1);
                SoundPlayer.soundIds.put(bs, loaded);
            }
        }
        // Stores the application context, not an activity, in a static field.
        CursorUtil.context = getApplicationContext();

        // Started last, after the crash handler, the sound pool and the CursorUtil context are set
        // up. The returned job is kept in appJob.
        appJob =
                y_2.q(
                        applicationScope, null, new RunOnStartStep(this, null), 3);
    }

    public final DraftRepository getGameRepository() {
        return (DraftRepository) gameRepositoryHolder.getValue();
    }

    public final AppDatabase getDatabase() {
        return (AppDatabase) databaseHolder.getValue();
    }

    public final BonusXpManager getSettingsRepository() {
        return (BonusXpManager) settingsRepositoryHolder.getValue();
    }

    public final RunRepository getSyncService() {
        return (RunRepository) syncServiceHolder.getValue();
    }
}
