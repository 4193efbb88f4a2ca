package com.brarebex.data.db.dao;

import T4.RunSummaryLoader;

import app.dailychallenge.LoadDailyChallengeJob;
import app.dailychallenge.SaveAttemptContinuation;

import com.brarebex.data.db.entity.DailyChallengeAttemptEntity;

import e2.h_2;

/**
 * An attempt is found by a String date key. getAttempts, deleteAttempts and countAttempts take
 * only a continuation.
 */
public interface DailyChallengeDao {
  public Object insertAttempt(final DailyChallengeAttemptEntity attempt,
      final SaveAttemptContinuation $completion);

  public Object getAttempts(final RunSummaryLoader $completion);

  public Object deleteAttempts(final RunSummaryLoader $completion);

  public Object findAttemptByDate(final String dateKey,
      final LoadDailyChallengeJob $completion);

  public Object countAttempts(final RunSummaryLoader $completion);

  public h_2 observeAttempts();
}
