package com.brarebex.data.db.dao;

import T4.RunSummaryLoader;

import app.missions.MissionRefreshJob;
import app.data.run.PlayerContinuation;
import app.data.run.SetContinuation;
import app.halloffame.ui.RunsLoader;
import app.model.League;
import app.model.PlayerTier;
import app.rundetail.RunDetailLoader;
import app.settings.RunHistoryExportSuspend;

import com.brarebex.data.db.entity.RunEntity;

import d5.c_2;
import d5.i_2;

import e2.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Mostly counts and sums over runs. The Since variants take a long cutoff, and several methods
 * share a continuation type with others in the same feature.
 */
public interface RunDao {
  public Object sumXpEarned(final c_2 $completion);

  public Object getChampionDifficulties(final SetContinuation $completion);

  public Object getRunById(final long runId, final RunDetailLoader $completion);

  public Object getRunPlayers(final long runId, final RunDetailLoader $completion);

  public Object insertRun(final RunEntity run, final c_2 $completion);

  /**
   * insertAll takes an ArrayList, while insertRun takes a single RunEntity.
   */
  public Object insertAll(final ArrayList runs, final PlayerContinuation $completion);

  public Object countRuns(final RunSummaryLoader $completion);

  public Object exportRunHistory(final RunHistoryExportSuspend $completion);

  public Object getChampionFormations(final SetContinuation $completion);

  public Object sumTotalScored(final c_2 $completion);

  public h_2 observeAllRuns();

  public Object countTournamentRuns(final SetContinuation $completion);

  public Object countTournamentWins(final SetContinuation $completion);

  public Object getChampionTeams(final SetContinuation $completion);

  public Object getPerfectRuns(final RunsLoader $completion);

  public Object countChampionsInTournament(final League league,
      final SetContinuation $completion);

  public Object deleteAll(final i_2 $completion);

  public Object sumTotalConceded(final RunSummaryLoader $completion);

  public Object countLockdownWinsByDifficulty(final PlayerTier difficulty,
      final SetContinuation $completion);

  /**
   * difficulties is a raw List, so the signature does not check its element type.
   */
  public Object countChampionsByDifficultiesSince(final long since, final List difficulties,
      final MissionRefreshJob $completion);

  public Object countLockdownWinsSince(final long since, final MissionRefreshJob $completion);

  public Object countActiveSeasonsSince(final long since, final MissionRefreshJob $completion);

  public Object countChampions(final c_2 $completion);

  public Object countDistinctChampionFormationsSince(final long since,
      final MissionRefreshJob $completion);

  public Object countChampionsSince(final long since, final MissionRefreshJob $completion);

  public Object getAllRuns(final c_2 $completion);

  public Object countPerfectRuns(final c_2 $completion);

  /**
   * Returns a single result for the whole history; it takes no filter.
   */
  public Object getMostPickedPlayer(final RunSummaryLoader $completion);

  public Object countRunsSince(final long since, final MissionRefreshJob $completion);
}
