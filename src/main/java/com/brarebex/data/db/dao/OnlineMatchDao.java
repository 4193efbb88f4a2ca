package com.brarebex.data.db.dao;

import T4.RunSummaryLoader;

import com.brarebex.data.db.entity.OnlineMatchEntity;

import d5.i_2;

import java.util.List;

/**
 * The list methods take raw Lists, so the signature enforces no element type. Insert takes a
 * single entity.
 */
public interface OnlineMatchDao {
  public Object insertMatch(final OnlineMatchEntity match, final i_2 $completion);

  public Object deleteMatches(final List matches,
      final RunSummaryLoader $completion);

  public Object updateMatches(final List matches,
      final RunSummaryLoader $completion);

  public Object upsertMatches(final List matches,
      final RunSummaryLoader $completion);

  public Object getAllMatches(final RunSummaryLoader $completion);
}
