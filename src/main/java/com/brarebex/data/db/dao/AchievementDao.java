package com.brarebex.data.db.dao;

import app.data.run.PlaystyleContinuation;

import com.brarebex.data.db.entity.AchievementEntity;

import d5.c_2;

import e2.h_2;

/**
 * The Object methods are suspend calls that end with the caller's continuation. The observe
 * methods return h_2 and take no continuation.
 */
public interface AchievementDao {
  public h_2 observeAchievements();

  public h_2 observeUnlockedAchievements();

  public Object getAchievementByKey(final String key,
      final PlaystyleContinuation $completion);

  public Object insertAchievement(final AchievementEntity achievement,
      final PlaystyleContinuation $completion);

  public Object deleteAchievements(final c_2 $completion);
}
