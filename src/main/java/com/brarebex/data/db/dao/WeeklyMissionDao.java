package com.brarebex.data.db.dao;

import app.missions.MissionRefreshJob;

import e2.h_2;

import java.util.ArrayList;

public interface WeeklyMissionDao {
  /**
   * weekStartMs chooses which week is observed. Progress is set as an int for each mission id.
   */
  public h_2 observeMissions(final long weekStartMs);

  public Object insertMissions(final ArrayList missions, final MissionRefreshJob $completion);

  public Object updateMissionProgress(final String id, final int progress,
      final MissionRefreshJob $completion);
}
