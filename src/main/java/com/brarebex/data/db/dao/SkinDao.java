package com.brarebex.data.db.dao;

import app.cosmetics.SelectSkinContinuation;
import cosmetics.SkinsContinuation;

import app.serial.RunItem;

import d5.c_2;

public interface SkinDao {
  /**
   * Every method is keyed by the RunItem passed as tournamentId, so skins are kept apart per that
   * value. price is a long.
   */
  public Object unlockSkin(final RunItem tournamentId, final String skinName, final long price,
      final c_2 $completion);

  public Object getSkins(final RunItem tournamentId, final c_2 $completion);

  public Object equipSkin(final RunItem tournamentId, final String modelSet,
      final SelectSkinContinuation $completion);

  public Object getUnlockedSkins(final RunItem tournamentId, final SkinsContinuation $completion);
}
