package com.brarebex.data.db.dao;

import app.perks.UnlockPerkJob;

import com.brarebex.data.db.entity.TrainerPerkEntity;

import d5.i_2;

/**
 * Perks can only be inserted and listed. There is no update or delete here.
 */
public interface TrainerPerkDao {
  public Object insertPerk(final TrainerPerkEntity perk, final UnlockPerkJob $completion);

  public Object getPerks(final i_2 $completion);
}
