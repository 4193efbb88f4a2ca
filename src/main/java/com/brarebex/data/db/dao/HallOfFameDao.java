package com.brarebex.data.db.dao;

import app.data.run.SimulationContinuation;

import com.brarebex.data.db.entity.HallOfFameEntity;

import e2.h_2;

/**
 * Only observe and insert exist, so entries cannot be removed or changed through this interface.
 */
public interface HallOfFameDao {
  public h_2 observeHallOfFame();

  public Object insertHallOfFame(final HallOfFameEntity entry,
      final SimulationContinuation $completion);
}
