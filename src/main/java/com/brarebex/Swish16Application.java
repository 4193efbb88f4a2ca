/*
 * Sets up process-wide state at startup and hands out lazily built services. onCreate wraps the
 * prior uncaught-exception handler in a CrashHandler, builds one shared SoundPool with a sound per
 * BingoScreens entry, gives MusicPlayer the application context, sets the RoomClient server, then
 * launches RunOnStartStep on a background scope. Each getter reads a Lazy holder, so its service
 * is built on first request rather than at launch.
 */
package com.brarebex;

import com.brarebex.data.db.AppDatabase;

import app.audio.MusicPlayer;

import app.prefs.BonusXpManager;
import app.prefs.CrashHandler;

import app.data.run.DraftRepository;
import app.data.run.RunRepository;

import app.court.ui.BingoScreens;
import app.court.ui.SoundPlayer;

import app.startup.RunOnStartStep;
import app.startup.ServiceFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class Swish16Application extends android.app.Application implements androidx.work.Configuration.Provider {

    public static final int INITIAL_STATE = 0;

    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the scope or its siblings,
     * and Dispatchers.Default runs the work off the main thread.
     */
    public final CoroutineScope applicationScope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));

    /**
     * Each holder wraps a ServiceFactory given this application and an index; LazyKt.lazy is
     * synchronized by default, so the factory runs at most once, on the first getValue, even when
     * threads race.
     */
    public final Lazy databaseHolder = LazyKt.lazy(new ServiceFactory(this, 0));
    public final Lazy gameRepositoryHolder = LazyKt.lazy(new ServiceFactory(this, 1));

    public final Lazy syncServiceHolder = LazyKt.lazy(new ServiceFactory(this, 2));
    public final Lazy coinManager = LazyKt.lazy(new ServiceFactory(this, 3));
    public final Lazy settingsRepositoryHolder = LazyKt.lazy(new ServiceFactory(this, 4));
    public final Lazy runFinisher = LazyKt.lazy(new ServiceFactory(this, 5));
    public final Lazy cacheHolder = LazyKt.lazy(new ServiceFactory(this, 6));

    public Job appJob;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Captured before it is replaced, so the CrashHandler is built around the handler that was
        // in place.
        java.lang.Thread.UncaughtExceptionHandler originalHandler =
                java.lang.Thread.getDefaultUncaughtExceptionHandler();
        java.lang.Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(originalHandler));
        // The pool is static, so this check builds and fills it only when no pool exists yet.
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
            SoundPlayer.pool = sp;
            java.lang.Iterable screens = BingoScreens.ALL;
            for (Object screen : screens) {
                BingoScreens bs = (BingoScreens) screen;
                // load returns an ID at once while decoding continues in the background, so a
                // sound played right after startup may not be ready yet; the ID is stored per
                // entry for later lookup.
                int loaded = sp.load(this, bs.resId, 1);
                SoundPlayer.soundIds.put(bs, loaded);
            }
        }
        // The application context, unlike an Activity, lives as long as the process, so keeping it
        // in a static field holds no screen alive.
        MusicPlayer.context = getApplicationContext();
        // The online room server's address: a resource, so that a build can point it elsewhere.
        app.multiplayer.RoomClient.setServerUrl(getString(com.brarebex.R.string.room_server_url));

        // Started last, after the crash handler, the sound pool and the MusicPlayer context are set
        // up. The returned job is kept in appJob.
        appJob =
                BuildersKt.launch(
                        applicationScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new RunOnStartStep(this).invoke(continuation));
    }

    public final DraftRepository getGameRepository() {
        return (DraftRepository) gameRepositoryHolder.getValue();
    }

    public final AppDatabase getDatabase() {
        return (AppDatabase) databaseHolder.getValue();
    }

    public final BonusXpManager getBonusXpManager() {
        return (BonusXpManager) settingsRepositoryHolder.getValue();
    }

    public final RunRepository getRunRepository() {
        return (RunRepository) syncServiceHolder.getValue();
    }

    /**
     * WorkManager initialises on demand from this configuration the first time a reminder switch
     * asks for it (WorkManager.getInstance), with the library's defaults.
     */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().build();
    }
}
