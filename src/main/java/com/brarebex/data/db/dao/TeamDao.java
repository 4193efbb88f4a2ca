package com.brarebex.data.db.dao;

import catalogue.CatalogueContinuation;
import app.model.League;
import app.playerdetail.LoadPlayerDetailCoroutine;
import app.data.run.AdvanceContinuation;
import app.data.run.StepContinuation;
import app.dailychallenge.LoadDailyChallengeJob;

import d5.c_2;

import java.util.List;

public interface TeamDao {
  public Object getTeamById(final long teamId, final LoadPlayerDetailCoroutine $completion);

  public Object countTeams(final AdvanceContinuation $completion);

  /**
   * All range bounds are boxed and can be null. includedIds and excludedIds are raw Lists.
   */
  public Object searchTeams(final League league, final Integer minRating,
      final Integer maxRating, final Integer minSeason, final Integer maxSeason,
      final List includedIds, final List excludedIds, final StepContinuation $completion);

  public Object insertTeams(final List teams, final c_2 $completion);

  public Object getTeamByName(final String name, final CatalogueContinuation $completion);

  public Object getTeamByKey(final String key, final LoadDailyChallengeJob $completion);

  public Object deleteAllTeams(final c_2 $completion);

  public Object getAllTeams(final CatalogueContinuation $completion);
}
