/*
 * Runs one read query against the owner's database and turns the resulting cursor into a Java
 * result, with the integer kind choosing which mapping is applied. Depending on kind, call()
 * yields one of several shapes: a list of RunPlayerEntity rows, a list of RunEntity rows, or a
 * single RunEntity or PlayerPickCount (null when there is no row). It can also yield an int from
 * the first column of the first row (0 when there is no row), or a list of strings, League values,
 * PlayerTier values or booleans read from column 0. Every branch gets its cursor from c_2.K with
 * the owner's database and the stored query, and closes that cursor before returning or throwing.
 * Every branch except kind 23 then calls query.e() in the same finally block; for kind 23 that
 * call is made from finalize() instead.
 */
package app.data.dao;

import O1.y_2;

import android.database.Cursor;

import app.data.converters.Converters;
import app.model.League;
import app.model.PlayerTier;
import com.brarebex.data.db.AppDatabase_Impl;
import com.brarebex.data.db.entity.RunEntity;
import com.brarebex.data.db.entity.RunPlayerEntity;
import app.screens.n0;
import keyinput.c_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * One instance serves one query, and the kind given to the constructor must match the columns that
 * query returns, because each branch reads either fixed column positions or named columns.
 */
public final class RunQueryCallable implements Callable {

	/**
	 * Selects the branch in call(): 0 through 24 have their own branches, and any other value,
	 * negatives included, falls to the default single-RunEntity branch. finalize() also reads it,
	 * and there only 23 behaves differently.
	 */
	public final int kind;
	/**
	 * Only its database field is used here, as the database handed to c_2.K in every branch.
	 */
	public final RunDaoImpl owner;
	/**
	 * Handed with the database to c_2.K in every branch. It is then passed to e() in the finally
	 * block of each branch except 23, and in finalize() for 23.
	 */
	public final y_2 query;

	public RunQueryCallable(final RunDaoImpl owner, final y_2 query, final int kind) {
		this.kind = kind;
		this.owner = owner;
		this.query = query;
	}

	/**
	 * Each invocation reads a new cursor and builds a new result; nothing is kept between calls.
	 * The result is returned as a raw Object, so callers cast it to the shape their kind produces.
	 */
	@Override
	public final Object call() {
		switch (this.kind) {
			case 0: {
				final AppDatabase_Impl database = owner.database;
				final y_2 query = this.query;
				// The cursor is obtained before the try, so if c_2.K throws there is no cursor to
				// close and the finally block, including query.e(), is never entered.
				final Cursor cursor = c_2.K(database, query);
				try {
					// Column positions are looked up by name once, before the row loop, so the
					// loop does only indexed reads. The query must return columns with these
					// names, though their order in the result does not matter.
					final int idIndex = n0.G(cursor, "id");
					final int winterWarsRunIndex = n0.G(cursor, "runId");
					final int slotIndexColumn = n0.G(cursor, "slotIndex");
					final int playerNameIndex = n0.G(cursor, "playerName");
					final int position = n0.G(cursor, "position");
					final int rating = n0.G(cursor, "rating");
					// Presized to the row count so that adding one entity per row does not regrow
					// the list. An empty result gives an empty list, not null.
					final ArrayList list = new ArrayList(cursor.getCount());

					while (cursor.moveToNext()) {
						final long id = cursor.getLong(idIndex);
						final long runId = cursor.getLong(winterWarsRunIndex);
						final int slot = cursor.getInt(slotIndexColumn);
						final String playerName = cursor.getString(playerNameIndex);
						final String playerPosition = cursor.getString(position);
						final int playerRating = cursor.getInt(rating);
						// Each row becomes one RunPlayerEntity in cursor order; for example, three
						// rows yield a three-element list in the query's row order.
						list.add(new RunPlayerEntity(id, runId, slot, playerName, playerPosition, playerRating));
					}
					return list;
				} finally {
					// Runs on both the return path and the exception path: the cursor is closed
					// first and query.e() is called after it. The returned list has already been
					// fully built by then.
					cursor.close();
					query.e();
				}
			}

			// Scalar branch, repeated identically for kinds 1–5, 10, 12–14 and 17–22, which reads
			// only column 0 of the first row. If the query returns no row the result is 0, so an
			// empty result and a stored 0 look the same to the caller, and any rows after the
			// first are ignored.
			case 1: {
				final AppDatabase_Impl database = owner.database;
				final y_2 query = this.query;
				final Cursor cursor = c_2.K(database, query);
				try {
					int value;
					// moveToFirst is false only for an empty cursor, which is the single case that
					// takes the 0 fallback.
					if (cursor.moveToFirst()) {
						value = cursor.getInt(0);
					} else {
						value = 0;
					}
					// The int is autoboxed to Integer because call() returns Object.
					return value;
				} finally {
					cursor.close();
					query.e();
				}
			}

			case 2: {
				final AppDatabase_Impl database = owner.database;
				final y_2 query = this.query;
				final Cursor cursor = c_2.K(database, query);
				try {
					int value;
					if (cursor.moveToFirst()) {
						value = cursor.getInt(0);
					} else {
						value = 0;
					}
					return value;
				} finally {
					cursor.close();
					query.e();
				}
			}

			case 3: {
				final AppDatabase_Impl database = owner.database;
				final y_2 query = this.query;
				final Cursor cursor = c_2.K(database, query);
				try {
					int value;
					if (cursor.moveToFirst()) {
						value = cursor.getInt(0);
					} else {
						value = 0;
					}
					return value;
				} finally {
					cursor.close();
					query.e();
				}
			}

			case 4: {
				final AppDatabase_Impl database = owner.database;
				final y_2 query = this.query;
				final Cursor cursor = c_2.K(database, query);
				try {
					int value;
					if (cursor.moveToFirst()) {
						value = cursor.getInt(0);
					} else {
						value = 0;
					}
					return value;
				} finally {
					cursor.close();
					query.e();
				}
			}

			case 5: {
				final AppDatabase_Impl database = owner.database;
				final y_2 query = this.query;
				final Cursor cursor = c_2.K(database, query);
				try {
					int value;
					if (cursor.moveToFirst()) {
						value = cursor.getInt(0);
					} else {
						value = 0;
					}
					return value;
				} finally {
					cursor.close();
					query.e();
				}
			}

			// Reads column 0 of every row as a String, in cursor order; kind 9 does exactly the
			// same.
			case 6: {
				final AppDatabase_Impl database = owner.database;
				final y_2 query = this.query;
				final Cursor cursor = c_2.K(database, query);
				try {
					final ArrayList list = new ArrayList(cursor.getCount());
					while (cursor.moveToNext()) {
						list.add(cursor.getString(0));
					}
					return list;
				} finally {
					cursor.close();
					query.e();
				}
			}

			// Each column-0 string passes through Converters.toLeague before being added, so the
			// list holds one League value per row.
			case 7: {
				final AppDatabase_Impl database = owner.database;
				final y_2 query = this.query;
				final Cursor cursor = c_2.K(database, query);
				try {
					final ArrayList list = new ArrayList(cursor.getCount());
					while (cursor.moveToNext()) {
						final String value = cursor.getString(0);
						list.add(Converters.toLeague(value));
					}
					return list;
				} finally {
					cursor.close();
					query.e();
				}
			}

			// Same as kind 7, except that each value goes through Converters.toPlayerTier and the
			// list holds PlayerTier values.
			case 8: {
				final AppDatabase_Impl database = owner.database;
				final y_2 query = this.query;
				final Cursor cursor = c_2.K(database, query);
				try {
					final ArrayList list = new ArrayList(cursor.getCount());
					while (cursor.moveToNext()) {
						final String value = cursor.getString(0);
						list.add(Converters.toPlayerTier(value));
					}
					return list;
				} finally {
					cursor.close();
					query.e();
				}
			}

			case 9: {
				final AppDatabase_Impl database = owner.database;
				final y_2 query = this.query;
				final Cursor cursor = c_2.K(database, query);
				try {
					final ArrayList list = new ArrayList(cursor.getCount());
					while (cursor.moveToNext()) {
						list.add(cursor.getString(0));
					}
					return list;
				} finally {
					cursor.close();
					query.e();
				}
			}

			case 10: {
				final AppDatabase_Impl database = owner.database;
				final y_2 query = this.query;
				final Cursor cursor = c_2.K(database, query);
				try {
					int value;
					if (cursor.moveToFirst()) {
						value = cursor.getInt(0);
					} else {
						value = 0;
					}
					return value;
				} finally {
					cursor.close();
					query.e();
				}
			}

			case 11: {
				final AppDatabase_Impl database = owner.database;
				final y_2 query = this.query;
				final Cursor cursor = c_2.K(database, query);
				try {
					// Reads full RunEntity rows. Kinds 23 and 24 use the same column names and
					// mapping, and the default branch maps only the first row. The tournament and
					// difficulty columns are read as text and converted through Converters while
					// each row is built.
					final int idIndex = n0.G(cursor, "id");
					final int formationIndex = n0.G(cursor, "formation");
					final int styleIndex = n0.G(cursor, "style");
					final int tournamentIndex = n0.G(cursor, "tournament");
					final int difficultyIndex = n0.G(cursor, "difficulty");
					final int seedIndex = n0.G(cursor, "seed");
					final int winterWarsRunIndex2 = n0.G(cursor, "stagesWon");
					final int totalScoredIndex = n0.G(cursor, "totalScored");
					final int totalConcededIndex = n0.G(cursor, "totalConceded");
					final int championIndex = n0.G(cursor, "champion");
					final int perfectRunIndex = n0.G(cursor, "perfectRun");
					final int lockdownWinIndex = n0.G(cursor, "lockdownWin");
					final int matchesJsonIndex = n0.G(cursor, "matchesJson");
					final int xpEarnedIndex = n0.G(cursor, "xpEarned");
					final int timestampIndex = n0.G(cursor, "timestamp");
					final int seasonIdIndex = n0.G(cursor, "seasonId");
					final ArrayList list = new ArrayList(cursor.getCount());

					while (cursor.moveToNext()) {
						final long id = cursor.getLong(idIndex);
						final String formation = cursor.getString(formationIndex);
						final String style = cursor.getString(styleIndex);
						final League tournament = Converters.toLeague(cursor.getString(tournamentIndex));
						final PlayerTier difficulty = Converters.toPlayerTier(cursor.getString(difficultyIndex));
						final long seed = cursor.getLong(seedIndex);
						final int stagesWon = cursor.getInt(winterWarsRunIndex2);
						final int totalScored = cursor.getInt(totalScoredIndex);
						final int totalConceded = cursor.getInt(totalConcededIndex);
						// champion, perfectRun and lockdownWin are stored as integers, and any
						// nonzero value reads as true: 1 gives true, 0 gives false, and -1 also
						// gives true.
						final boolean boolVal = cursor.getInt(championIndex) != 0;
						final boolean perfectRun = cursor.getInt(perfectRunIndex) != 0;
						final boolean lockdownWin = cursor.getInt(lockdownWinIndex) != 0;
						final String matchesJson = cursor.getString(matchesJsonIndex);
						final int xpEarned = cursor.getInt(xpEarnedIndex);
						final long timestamp = cursor.getLong(timestampIndex);
						// isNull is checked first so that a row with no season becomes a null Long
						// rather than whatever getLong produces for a NULL column. A stored value
						// such as 7 is boxed as 7L.
						final Long seasonId = cursor.isNull(seasonIdIndex) ? null : cursor.getLong(seasonIdIndex);
						// The arguments are positional, so their order must match RunEntity's
						// parameters, including the three flags in champion, perfectRun,
						// lockdownWin order.
						list.add(new RunEntity(id, formation, style, tournament, difficulty, seed, stagesWon, totalScored, totalConceded, boolVal, perfectRun, lockdownWin, matchesJson, xpEarned, timestamp, seasonId));
					}
					return list;
				} finally {
					cursor.close();
					query.e();
				}
			}

			case 12: {
				final AppDatabase_Impl database = owner.database;
				final y_2 query = this.query;
				final Cursor cursor = c_2.K(database, query);
				try {
					int value;
					if (cursor.moveToFirst()) {
						value = cursor.getInt(0);
					} else {
						value = 0;
					}
					return value;
				} finally {
					cursor.close();
					query.e();
				}
			}

			case 13: {
				final AppDatabase_Impl database = owner.database;
				final y_2 query = this.query;
				final Cursor cursor = c_2.K(database, query);
				try {
					int value;
					if (cursor.moveToFirst()) {
						value = cursor.getInt(0);
					} else {
						value = 0;
					}
					return value;
				} finally {
					cursor.close();
					query.e();
				}
			}

			case 14: {
				final AppDatabase_Impl database = owner.database;
				final y_2 query = this.query;
				final Cursor cursor = c_2.K(database, query);
				try {
					int value;
					if (cursor.moveToFirst()) {
						value = cursor.getInt(0);
					} else {
						value = 0;
					}
					return value;
				} finally {
					cursor.close();
					query.e();
				}
			}

			case 15: {
				final AppDatabase_Impl database = owner.database;
				final y_2 query = this.query;
				final Cursor cursor = c_2.K(database, query);
				try {
					final ArrayList list = new ArrayList(cursor.getCount());
					// Each column-0 integer becomes a Boolean by the nonzero test, one per row;
					// for example, values 1, 0, 2 give true, false, true.
					while (cursor.moveToNext()) {
						list.add(cursor.getInt(0) != 0);
					}
					return list;
				} finally {
					cursor.close();
					query.e();
				}
			}

			case 16: {
				final AppDatabase_Impl database = owner.database;
				final y_2 query = this.query;
				final Cursor cursor = c_2.K(database, query);
				try {
					// Only the first row is used, with column 0 as the name and column 1 as the
					// pick count. With no row the branch returns null rather than a zero-count
					// object.
					PlayerPickCount playerName = null;
					if (cursor.moveToFirst()) {
						final String name = cursor.getString(0);
						final int pickCount = cursor.getInt(1);
						playerName = new PlayerPickCount(name, pickCount);
					}
					return playerName;
				} finally {
					cursor.close();
					query.e();
				}
			}

			case 17: {
				final AppDatabase_Impl database = owner.database;
				final y_2 query = this.query;
				final Cursor cursor = c_2.K(database, query);
				try {
					int value;
					if (cursor.moveToFirst()) {
						value = cursor.getInt(0);
					} else {
						value = 0;
					}
					return value;
				} finally {
					cursor.close();
					query.e();
				}
			}

			case 18: {
				final AppDatabase_Impl database = owner.database;
				final y_2 query = this.query;
				final Cursor cursor = c_2.K(database, query);
				try {
					int value;
					if (cursor.moveToFirst()) {
						value = cursor.getInt(0);
					} else {
						value = 0;
					}
					return value;
				} finally {
					cursor.close();
					query.e();
				}
			}

			case 19: {
				final AppDatabase_Impl database = owner.database;
				final y_2 query = this.query;
				final Cursor cursor = c_2.K(database, query);
				try {
					int value;
					if (cursor.moveToFirst()) {
						value = cursor.getInt(0);
					} else {
						value = 0;
					}
					return value;
				} finally {
					cursor.close();
					query.e();
				}
			}

			case 20: {
				final AppDatabase_Impl database = owner.database;
				final y_2 query = this.query;
				final Cursor cursor = c_2.K(database, query);
				try {
					int value;
					if (cursor.moveToFirst()) {
						value = cursor.getInt(0);
					} else {
						value = 0;
					}
					return value;
				} finally {
					cursor.close();
					query.e();
				}
			}

			case 21: {
				final AppDatabase_Impl database = owner.database;
				final y_2 query = this.query;
				final Cursor cursor = c_2.K(database, query);
				try {
					int value;
					if (cursor.moveToFirst()) {
						value = cursor.getInt(0);
					} else {
						value = 0;
					}
					return value;
				} finally {
					cursor.close();
					query.e();
				}
			}

			case 22: {
				final AppDatabase_Impl database = owner.database;
				final y_2 query = this.query;
				final Cursor cursor = c_2.K(database, query);
				try {
					int value;
					if (cursor.moveToFirst()) {
						value = cursor.getInt(0);
					} else {
						value = 0;
					}
					return value;
				} finally {
					cursor.close();
					query.e();
				}
			}

			case 23: {
				final AppDatabase_Impl database = owner.database;
				final y_2 query = this.query;
				final Cursor cursor = c_2.K(database, query);
				// Same RunEntity mapping as kind 11, but its finally block below closes only the
				// cursor.
				try {
					final int idIndex = n0.G(cursor, "id");
					final int formationIndex = n0.G(cursor, "formation");
					final int styleIndex = n0.G(cursor, "style");
					final int tournamentIndex = n0.G(cursor, "tournament");
					final int difficultyIndex = n0.G(cursor, "difficulty");
					final int seedIndex = n0.G(cursor, "seed");
					final int winterWarsRunIndex3 = n0.G(cursor, "stagesWon");
					final int totalScoredIndex = n0.G(cursor, "totalScored");
					final int totalConcededIndex = n0.G(cursor, "totalConceded");
					final int championIndex = n0.G(cursor, "champion");
					final int perfectRunIndex = n0.G(cursor, "perfectRun");
					final int lockdownWinIndex = n0.G(cursor, "lockdownWin");
					final int matchesJsonIndex = n0.G(cursor, "matchesJson");
					final int xpEarnedIndex = n0.G(cursor, "xpEarned");
					final int timestampIndex = n0.G(cursor, "timestamp");
					final int seasonIdIndex = n0.G(cursor, "seasonId");
					final ArrayList list = new ArrayList(cursor.getCount());

					while (cursor.moveToNext()) {
						final long id = cursor.getLong(idIndex);
						final String formation = cursor.getString(formationIndex);
						final String style = cursor.getString(styleIndex);
						final League tournament = Converters.toLeague(cursor.getString(tournamentIndex));
						final PlayerTier difficulty = Converters.toPlayerTier(cursor.getString(difficultyIndex));
						final long seed = cursor.getLong(seedIndex);
						final int stagesWon = cursor.getInt(winterWarsRunIndex3);
						final int totalScored = cursor.getInt(totalScoredIndex);
						final int totalConceded = cursor.getInt(totalConcededIndex);
						final boolean boolVal = cursor.getInt(championIndex) != 0;
						final boolean perfectRun = cursor.getInt(perfectRunIndex) != 0;
						final boolean lockdownWin = cursor.getInt(lockdownWinIndex) != 0;
						final String matchesJson = cursor.getString(matchesJsonIndex);
						final int xpEarned = cursor.getInt(xpEarnedIndex);
						final long timestamp = cursor.getLong(timestampIndex);
						final Long seasonId = cursor.isNull(seasonIdIndex) ? null : cursor.getLong(seasonIdIndex);
						list.add(new RunEntity(id, formation, style, tournament, difficulty, seed, stagesWon, totalScored, totalConceded, boolVal, perfectRun, lockdownWin, matchesJson, xpEarned, timestamp, seasonId));
					}
					return list;
				} finally {
					// The query itself is released in finalize() for this kind.
					cursor.close();
				}
			}

			// Identical in column mapping and cleanup to kind 11.
			case 24: {
				final AppDatabase_Impl database = owner.database;
				final y_2 query = this.query;
				final Cursor cursor = c_2.K(database, query);
				try {
					final int idIndex = n0.G(cursor, "id");
					final int formationIndex = n0.G(cursor, "formation");
					final int styleIndex = n0.G(cursor, "style");
					final int tournamentIndex = n0.G(cursor, "tournament");
					final int difficultyIndex = n0.G(cursor, "difficulty");
					final int seedIndex = n0.G(cursor, "seed");
					final int winterWarsRunIndex4 = n0.G(cursor, "stagesWon");
					final int totalScoredIndex = n0.G(cursor, "totalScored");
					final int totalConcededIndex = n0.G(cursor, "totalConceded");
					final int championIndex = n0.G(cursor, "champion");
					final int perfectRunIndex = n0.G(cursor, "perfectRun");
					final int lockdownWinIndex = n0.G(cursor, "lockdownWin");
					final int matchesJsonIndex = n0.G(cursor, "matchesJson");
					final int xpEarnedIndex = n0.G(cursor, "xpEarned");
					final int timestampIndex = n0.G(cursor, "timestamp");
					final int seasonIdIndex = n0.G(cursor, "seasonId");
					final ArrayList list = new ArrayList(cursor.getCount());

					while (cursor.moveToNext()) {
						final long id = cursor.getLong(idIndex);
						final String formation = cursor.getString(formationIndex);
						final String style = cursor.getString(styleIndex);
						final League tournament = Converters.toLeague(cursor.getString(tournamentIndex));
						final PlayerTier difficulty = Converters.toPlayerTier(cursor.getString(difficultyIndex));
						final long seed = cursor.getLong(seedIndex);
						final int stagesWon = cursor.getInt(winterWarsRunIndex4);
						final int totalScored = cursor.getInt(totalScoredIndex);
						final int totalConceded = cursor.getInt(totalConcededIndex);
						final boolean boolVal = cursor.getInt(championIndex) != 0;
						final boolean perfectRun = cursor.getInt(perfectRunIndex) != 0;
						final boolean lockdownWin = cursor.getInt(lockdownWinIndex) != 0;
						final String matchesJson = cursor.getString(matchesJsonIndex);
						final int xpEarned = cursor.getInt(xpEarnedIndex);
						final long timestamp = cursor.getLong(timestampIndex);
						final Long seasonId = cursor.isNull(seasonIdIndex) ? null : cursor.getLong(seasonIdIndex);
						list.add(new RunEntity(id, formation, style, tournament, difficulty, seed, stagesWon, totalScored, totalConceded, boolVal, perfectRun, lockdownWin, matchesJson, xpEarned, timestamp, seasonId));
					}
					return list;
				} finally {
					cursor.close();
					query.e();
				}
			}

			// Every kind not listed above lands here, including values above 24 or below 0.
			// Columns are resolved the same way as in the list branches, but only one row is
			// mapped.
			default: {
				final AppDatabase_Impl database = owner.database;
				final y_2 query = this.query;
				final Cursor cursor = c_2.K(database, query);
				try {
					final int idIndex = n0.G(cursor, "id");
					final int formationIndex = n0.G(cursor, "formation");
					final int styleIndex = n0.G(cursor, "style");
					final int tournamentIndex = n0.G(cursor, "tournament");
					final int difficultyIndex = n0.G(cursor, "difficulty");
					final int seedIndex = n0.G(cursor, "seed");
					final int stagesWonIndex = n0.G(cursor, "stagesWon");
					final int totalScoredIndex = n0.G(cursor, "totalScored");
					final int totalConcededIndex = n0.G(cursor, "totalConceded");
					final int championIndex = n0.G(cursor, "champion");
					final int perfectRunIndex = n0.G(cursor, "perfectRun");
					final int lockdownWinIndex = n0.G(cursor, "lockdownWin");
					final int matchesJsonIndex = n0.G(cursor, "matchesJson");
					final int xpEarnedIndex = n0.G(cursor, "xpEarned");
					final int timestampIndex = n0.G(cursor, "timestamp");
					final int seasonIdIndex = n0.G(cursor, "seasonId");

					// Single run, or null when the query returns no row.
					RunEntity run = null;
					// moveToFirst means any further rows are ignored, so a query matching several
					// runs still yields only the first one in cursor order.
					if (cursor.moveToFirst()) {
						final long id = cursor.getLong(idIndex);
						final String formation = cursor.getString(formationIndex);
						final String style = cursor.getString(styleIndex);
						final League tournament = Converters.toLeague(cursor.getString(tournamentIndex));
						final PlayerTier difficulty = Converters.toPlayerTier(cursor.getString(difficultyIndex));
						final long seed = cursor.getLong(seedIndex);
						final int stagesWon = cursor.getInt(stagesWonIndex);
						final int totalScored = cursor.getInt(totalScoredIndex);
						final int totalConceded = cursor.getInt(totalConcededIndex);
						final boolean boolVal = cursor.getInt(championIndex) != 0;
						final boolean perfectRun = cursor.getInt(perfectRunIndex) != 0;
						final boolean lockdownWin = cursor.getInt(lockdownWinIndex) != 0;
						final String matchesJson = cursor.getString(matchesJsonIndex);
						final int xpEarned = cursor.getInt(xpEarnedIndex);
						final long timestamp = cursor.getLong(timestampIndex);
						final Long seasonId = cursor.isNull(seasonIdIndex) ? null : cursor.getLong(seasonIdIndex);
						run = new RunEntity(id, formation, style, tournament, difficulty, seed, stagesWon, totalScored, totalConceded, boolVal, perfectRun, lockdownWin, matchesJson, xpEarned, timestamp, seasonId);
					}
					return run;
				} finally {
					cursor.close();
					query.e();
				}
			}
		}
	}

	/**
	 * Runs when the garbage collector reclaims this object, at no guaranteed time. For kind 23 the
	 * query.e() call therefore happens only whenever this object is finalized, not when call()
	 * returns.
	 */
	@Override
	public void finalize() throws Throwable {
		switch (this.kind) {
			case 23:
				// Kind 23 does not release its query in call().
				query.e();
				break;
			// Every other kind defers to Object's finalize, since its call() branch calls
			// query.e() itself.
			default:
				super.finalize();
				break;
		}
	}
}
