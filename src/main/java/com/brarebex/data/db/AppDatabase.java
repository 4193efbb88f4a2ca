/*
 * Declares the app's Room database: fourteen entity tables at schema version 1 with the Converters
 * type converters, twelve abstract DAO accessors that Room's generated subclass implements, and
 * getInstance, which builds one instance per process and returns it to every later caller.
 */
package com.brarebex.data.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.data.converters.Converters;
import com.brarebex.data.db.entity.AchievementEntity;
import com.brarebex.data.db.entity.ActiveSkinEntity;
import com.brarebex.data.db.entity.AlbumEntity;
import com.brarebex.data.db.entity.DailyChallengeAttemptEntity;
import com.brarebex.data.db.entity.HallOfFameEntity;
import com.brarebex.data.db.entity.OnlineMatchEntity;
import com.brarebex.data.db.entity.PlayerEntity;
import com.brarebex.data.db.entity.PredictHighScoreEntity;
import com.brarebex.data.db.entity.RunEntity;
import com.brarebex.data.db.entity.RunPlayerEntity;
import com.brarebex.data.db.entity.TeamEntity;
import com.brarebex.data.db.entity.TrainerPerkEntity;
import com.brarebex.data.db.entity.UnlockedSkinEntity;
import com.brarebex.data.db.entity.WeeklyMissionEntity;

/**
 * With version 1, no migrations and no exported schema, changing any entity requires raising the
 * version and adding a migration; otherwise Room refuses to open a file made with the old schema.
 */
@Database(entities = {TeamEntity.class, PlayerEntity.class, RunEntity.class, RunPlayerEntity.class,
        AlbumEntity.class, AchievementEntity.class, DailyChallengeAttemptEntity.class, HallOfFameEntity.class,
        PredictHighScoreEntity.class, OnlineMatchEntity.class, TrainerPerkEntity.class, WeeklyMissionEntity.class,
        UnlockedSkinEntity.class, ActiveSkinEntity.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {
    public abstract com.brarebex.data.db.dao.TeamDao teamDao();

    public abstract com.brarebex.data.db.dao.PlayerDao playerDao();

    public abstract com.brarebex.data.db.dao.RunDao runDao();

    public abstract com.brarebex.data.db.dao.AchievementDao achievementDao();

    public abstract com.brarebex.data.db.dao.TrainerPerkDao trainerPerkDao();

    public abstract com.brarebex.data.db.dao.WeeklyMissionDao weeklyMissionDao();

    public abstract com.brarebex.data.db.dao.SkinDao skinDao();

    public abstract com.brarebex.data.db.dao.HallOfFameDao hallOfFameDao();

    public abstract com.brarebex.data.db.dao.DailyChallengeDao dailyChallengeDao();

    public abstract com.brarebex.data.db.dao.PredictHighScoreDao predictHighScoreDao();

    public abstract com.brarebex.data.db.dao.AlbumDao albumDao();

    public abstract com.brarebex.data.db.dao.OnlineMatchDao onlineMatchDao();

    // Volatile so the unlocked read in getInstance sees a fully built database once another thread
    // has published it.
    public static volatile AppDatabase INSTANCE;
    public static final Object mutex = new Object();

    /** The one database of the process, built on first use. */
    public static AppDatabase getInstance(Context context) {
        AppDatabase db = INSTANCE;
        if (db == null) {
            synchronized (mutex) {
                // Read again under the lock, because another thread may have built the database
                // while this one waited.
                db = INSTANCE;
                if (db == null) {
                    // Uses the application context so no Activity is held; the context passed on
                    // any later call is ignored because the instance already exists.
                    db = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "swish16.db").build();
                    INSTANCE = db;
                }
            }
        }
        return db;
    }
}
