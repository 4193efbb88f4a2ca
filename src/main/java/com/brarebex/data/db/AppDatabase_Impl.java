/*
 * Implements AppDatabase for Room: it supplies the pieces Room asks for when the database is built
 * and creates each DAO on demand. e assembles a d_2 from the h_2 configuration, wrapping a
 * DatabaseCallback and two strings in a G_2; d lists the fourteen table names; i, h and f return
 * an empty converter list per DAO and empty auto-migration collections. Each DAO accessor builds
 * its implementation once per database object, using double-checked locking on this, and caches it
 * in a volatile field.
 */
package com.brarebex.data.db;

import A.G_2;

import callbacks.DatabaseCallback;

import compose.BadgeDrawLambda;

import app.data.dao.RunDaoImpl;

import holder.EntityHolder;

import tasks.CrashTaskHolder;

import O1.h_2;
import O1.p_2;

import S1.b_2;
import S1.d_2;

import android.content.Context;

import com.google.android.gms.internal.measurement.G1_2;
import com.brarebex.data.db.dao.AchievementDao;
import com.brarebex.data.db.dao.AlbumDao;
import com.brarebex.data.db.dao.DailyChallengeDao;
import com.brarebex.data.db.dao.HallOfFameDao;
import com.brarebex.data.db.dao.OnlineMatchDao;
import com.brarebex.data.db.dao.PlayerDao;
import com.brarebex.data.db.dao.PredictHighScoreDao;
import com.brarebex.data.db.dao.RunDao;
import com.brarebex.data.db.dao.SkinDao;
import com.brarebex.data.db.dao.TeamDao;
import com.brarebex.data.db.dao.TrainerPerkDao;
import com.brarebex.data.db.dao.WeeklyMissionDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each field stays null until its accessor first runs; volatile lets the unlocked first check
   * see an object another thread has fully built.
   */
  public volatile EntityHolder teamDaoImpl;

  /**
   * BadgeDrawLambda is returned as five different DAO types, and CrashTaskHolder and G1_2 as
   * several more, so the class alone doesn't tell which DAO a field holds; the int passed at
   * construction differs between them.
   */
  public volatile BadgeDrawLambda playerDaoImpl;

  public volatile RunDaoImpl runDaoImpl;

  public volatile CrashTaskHolder albumDaoImpl;

  public volatile G1_2 achievementDaoImpl;

  public volatile G1_2 trainerPerkDaoImpl;

  public volatile BadgeDrawLambda skinDaoImpl;

  public volatile BadgeDrawLambda weeklyMissionDaoImpl;

  public volatile BadgeDrawLambda hallOfFameDaoImpl;

  public volatile G1_2 dailyChallengeDaoImpl;

  public volatile BadgeDrawLambda predictHighScoreDaoImpl;

  public volatile CrashTaskHolder onlineMatchDaoImpl;

  @Override
  public final d_2 e(h_2 config) {
    // The two strings are the schema identity hash and its legacy form.
    final G_2 _openCallback = new G_2(config, new DatabaseCallback(this), "5a78d6d1a292744f2d9acf3a93080a9d", "6a49cd2d931b5a079d198fce9159fad0");
    // config.a supplies the context, and config.b goes to b_2 together with the open callback and
    // two false flags.
    final Context context = config.a;
    final b_2 _sqliteConfig = new b_2(context, config.b, _openCallback, false, false);
    // The factory held in config.c turns the b_2 into the d_2 that e returns.
    final d_2 _helper = config.c.f(_sqliteConfig);
    return _helper;
  }

  @Override
  public final p_2 d() {
    // Both maps start and stay empty, so p_2 gets no shadow-table or view entries.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Fourteen names, matching the fourteen entities declared on AppDatabase.
    return new p_2(this, _shadowTablesMap, _viewTables, "teams","players","runs","run_players","album","achievements","trainer_perks","unlocked_skins","active_skins","weekly_missions","hall_of_fame","daily_challenge_attempts","predict_high_scores","online_matches");
  }

  @Override
  public final Map i() {
    // No DAO needs a type converter.
    final HashMap _typeConvertersMap = new HashMap<>();
    // Collections.EMPTY_LIST is one shared immutable list, so every DAO entry refers to it and
    // adding to any entry throws UnsupportedOperationException.
    final List _noConverters = Collections.EMPTY_LIST;
    _typeConvertersMap.put(TeamDao.class, _noConverters);
    _typeConvertersMap.put(PlayerDao.class, _noConverters);
    _typeConvertersMap.put(RunDao.class, _noConverters);
    _typeConvertersMap.put(AlbumDao.class, _noConverters);
    _typeConvertersMap.put(AchievementDao.class, _noConverters);
    _typeConvertersMap.put(TrainerPerkDao.class, _noConverters);
    _typeConvertersMap.put(SkinDao.class, _noConverters);
    _typeConvertersMap.put(WeeklyMissionDao.class, _noConverters);
    _typeConvertersMap.put(HallOfFameDao.class, _noConverters);
    _typeConvertersMap.put(DailyChallengeDao.class, _noConverters);
    _typeConvertersMap.put(PredictHighScoreDao.class, _noConverters);
    _typeConvertersMap.put(OnlineMatchDao.class, _noConverters);
    return _typeConvertersMap;
  }

  @Override
  public final Set h() {
    // A new empty set on each call: no auto-migration specs are declared.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List f(final LinkedHashMap autoMigrationSpecsMap) {
    // autoMigrationSpecsMap is not read; the list is always empty, matching the empty spec set
    // from h.
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  /**
   * The first check skips the lock once the DAO exists; the second, under the lock on this, stops
   * two racing threads from each creating one. All twelve accessors lock this same object, so
   * their first calls wait on each other.
   */
  @Override
  public final TeamDao teamDao() {
    if (teamDaoImpl != null) {
      return teamDaoImpl;
    } else {
      synchronized(this) {
        if(teamDaoImpl == null) {
          teamDaoImpl = new EntityHolder(this);
        }
        return teamDaoImpl;
      }
    }
  }

  @Override
  public final PlayerDao playerDao() {
    if (playerDaoImpl != null) {
      return playerDaoImpl;
    } else {
      synchronized(this) {
        if(playerDaoImpl == null) {
          // Built with this database and 22; the five BadgeDrawLambda accessors pass 21 to 25.
          playerDaoImpl = new BadgeDrawLambda(this, 22);
        }
        return playerDaoImpl;
      }
    }
  }

  /**
   * RunDaoImpl takes only the database, unlike the DAOs built with an extra int.
   */
  @Override
  public final RunDao runDao() {
    if (runDaoImpl != null) {
      return runDaoImpl;
    } else {
      synchronized(this) {
        if(runDaoImpl == null) {
          runDaoImpl = new RunDaoImpl(this);
        }
        return runDaoImpl;
      }
    }
  }

  @Override
  public final AlbumDao albumDao() {
    if (albumDaoImpl != null) {
      return albumDaoImpl;
    } else {
      synchronized(this) {
        if(albumDaoImpl == null) {
          // CrashTaskHolder serves both albumDao (24) and onlineMatchDao (25).
          albumDaoImpl = new CrashTaskHolder(this, 24);
        }
        return albumDaoImpl;
      }
    }
  }

  @Override
  public final AchievementDao achievementDao() {
    if (achievementDaoImpl != null) {
      return achievementDaoImpl;
    } else {
      synchronized(this) {
        if(achievementDaoImpl == null) {
          // G1_2 serves achievements (25), daily challenges (26) and trainer perks (27).
          achievementDaoImpl = new G1_2(this, 25);
        }
        return achievementDaoImpl;
      }
    }
  }

  @Override
  public final TrainerPerkDao trainerPerkDao() {
    if (trainerPerkDaoImpl != null) {
      return trainerPerkDaoImpl;
    } else {
      synchronized(this) {
        if(trainerPerkDaoImpl == null) {
          trainerPerkDaoImpl = new G1_2(this, 27);
        }
        return trainerPerkDaoImpl;
      }
    }
  }

  @Override
  public final SkinDao skinDao() {
    if (skinDaoImpl != null) {
      return skinDaoImpl;
    } else {
      synchronized(this) {
        if(skinDaoImpl == null) {
          skinDaoImpl = new BadgeDrawLambda(this, 24);
        }
        return skinDaoImpl;
      }
    }
  }

  @Override
  public final WeeklyMissionDao weeklyMissionDao() {
    if (weeklyMissionDaoImpl != null) {
      return weeklyMissionDaoImpl;
    } else {
      synchronized(this) {
        if(weeklyMissionDaoImpl == null) {
          weeklyMissionDaoImpl = new BadgeDrawLambda(this, 25);
        }
        return weeklyMissionDaoImpl;
      }
    }
  }

  @Override
  public final HallOfFameDao hallOfFameDao() {
    if (hallOfFameDaoImpl != null) {
      return hallOfFameDaoImpl;
    } else {
      synchronized(this) {
        if(hallOfFameDaoImpl == null) {
          hallOfFameDaoImpl = new BadgeDrawLambda(this, 21);
        }
        return hallOfFameDaoImpl;
      }
    }
  }

  @Override
  public final DailyChallengeDao dailyChallengeDao() {
    if (dailyChallengeDaoImpl != null) {
      return dailyChallengeDaoImpl;
    } else {
      synchronized(this) {
        if(dailyChallengeDaoImpl == null) {
          dailyChallengeDaoImpl = new G1_2(this, 26);
        }
        return dailyChallengeDaoImpl;
      }
    }
  }

  @Override
  public final PredictHighScoreDao predictHighScoreDao() {
    if (predictHighScoreDaoImpl != null) {
      return predictHighScoreDaoImpl;
    } else {
      synchronized(this) {
        if(predictHighScoreDaoImpl == null) {
          predictHighScoreDaoImpl = new BadgeDrawLambda(this, 23);
        }
        return predictHighScoreDaoImpl;
      }
    }
  }

  @Override
  public final OnlineMatchDao onlineMatchDao() {
    if (onlineMatchDaoImpl != null) {
      return onlineMatchDaoImpl;
    } else {
      synchronized(this) {
        if(onlineMatchDaoImpl == null) {
          // Last accessor, the same pattern as teamDao, caching a CrashTaskHolder built with 25.
          onlineMatchDaoImpl = new CrashTaskHolder(this, 25);
        }
        return onlineMatchDaoImpl;
      }
    }
  }
}
