package com.brarebex.data.db;

import util.OptionsFactory;

import O1.u_2;

/**
 * Each abstract method returns one DAO and AppDatabase_Impl supplies it. There are twelve DAOs for
 * fourteen tables.
 */
public abstract class AppDatabase extends u_2 {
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

    /**
     * Volatile, so an instance written by one thread is seen by the others without taking a lock.
     */
    public static volatile AppDatabase INSTANCE;
    public static final OptionsFactory mutex = new OptionsFactory();
}
