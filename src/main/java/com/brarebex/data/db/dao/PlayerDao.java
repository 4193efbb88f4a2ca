package com.brarebex.data.db.dao;

import app.game.FetchPlayersJob;
import app.game.LoadMatchDetails;
import app.game2.LoadPlayersCoroutine;
import app.model.League;
import app.data.run.TeamContinuation;
import app.playerdetail.LoadPlayerDetailCoroutine;

import d5.c_2;
import d5.i_2;

import java.util.ArrayList;

public interface PlayerDao {
  /**
   * teamId and both rating bounds are boxed Integers and can be null, unlike getPlayersByTeam,
   * whose teamId is a plain int.
   */
  public Object searchPlayers(final League league, final Integer teamId, final Integer minRating,
      final Integer maxRating, final i_2 $completion);

  public Object getPlayerById(final long playerId, final LoadPlayerDetailCoroutine $completion);

  public Object getPlayerWithRuns(final long playerId, final TeamContinuation $completion);

  public Object countPlayers(final League league, final i_2 $completion);

  /**
   * playerId is a String here and in updatePlayerTeam, but a long in getPlayerById and
   * getPlayerWithRuns.
   */
  public Object updatePlayerName(final String playerId, final String timestamp,
      final c_2 $completion);

  public Object findPlayerByName(final String name, final c_2 $completion);

  public Object getPlayersByTeam(final int teamId, final League league, final Integer minRating,
      final Integer maxRating, final i_2 $completion);

  public Object getPlayerStats(final int league, final League teamName,
      final LoadPlayersCoroutine $completion);

  public Object getPlayerRanking(final int teamId, final League league, final Integer minRating,
      final Integer maxRating, final LoadMatchDetails $completion);

  public Object getPlayerPage(final String query, final FetchPlayersJob $completion);

  public Object updatePlayerTeam(final String playerId, final String teamName,
      final c_2 $completion);

  /**
   * Takes an ArrayList of ids, not a List, so callers cannot pass other List types.
   */
  public Object deletePlayers(final ArrayList ids, final c_2 $completion);
}
