package com.brarebex.data.db.dao;

import T4.RunSummaryLoader;

import app.betting.SavePredictHighScore;

import com.brarebex.data.db.entity.PredictHighScoreEntity;

import e2.h_2;

/**
 * getHighScores and getTopScores take no limit parameter, so the caller never sets a count.
 */
public interface PredictHighScoreDao {
  public Object getHighScores(final RunSummaryLoader $completion);

  public Object insertHighScore(final PredictHighScoreEntity entity,
      final SavePredictHighScore $completion);

  public Object deleteHighScores(final RunSummaryLoader $completion);

  public h_2 observeHighScores();

  public Object getTopScores(final RunSummaryLoader $completion);
}
