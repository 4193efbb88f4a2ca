/*
 * Runs one prepared database query, picked by the type code, and turns its cursor into Java
 * values. Type 0 reads every row into PredictHighScoreEntity objects, finding columns by name.
 * Every other type returns the int in the first column of the first row as an Integer, or 0 when
 * there are no rows. Each call opens a fresh cursor on the DAO's database and closes it in a
 * finally block. Types other than 0 also release the query there, while type 0 leaves the release
 * to finalize.
 */
package app.data.dao;

import android.database.Cursor;

import app.model.League;

import com.brarebex.data.db.AppDatabase_Impl;
import com.brarebex.data.db.entity.PredictHighScoreEntity;

import converters.Converters;

import dao.MultiQueryDao;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import sql.RoomSqlQuery;

import keyinput.CursorUtil;

import util.CursorColumns;

/**
 * call returns either an ArrayList of PredictHighScoreEntity (type 0) or an Integer (any other
 * type), so callers must cast according to the type they passed in.
 */
public final class HighScoreQueryCallable implements Callable<Object> {
    // Selects which query this callable runs.
    public final int type;
    /**
     * Supplies the database through its __db field, which each branch casts to AppDatabase_Impl
     * before querying.
     */
    public final MultiQueryDao database;
    /**
     * Run on every call to call; for types other than 0 it is released as soon as its cursor is
     * closed.
     */
    public final RoomSqlQuery query;

    public HighScoreQueryCallable(MultiQueryDao multiQueryDao, RoomSqlQuery sqlQuery, int type) {
        this.type = type;
        this.database = multiQueryDao;
        this.query = sqlQuery;
    }

    @Override
    public final Object call() {
        switch (type) {
            case 0:
                {
                    Cursor cursor = CursorUtil.query((AppDatabase_Impl) database.__db, this.query);
                    ArrayList<PredictHighScoreEntity> list;
                    try {
                        // Columns are looked up by name once, before the loop, so the order of
                        // columns in the SELECT does not matter for this branch.
                        int idIndex = CursorColumns.getColumnIndexOrThrow(cursor, "id");
                        int tournamentIndex = CursorColumns.getColumnIndexOrThrow(cursor, "tournament");
                        int capitalIndex = CursorColumns.getColumnIndexOrThrow(cursor, "capital");
                        int matchesPlayedIndex = CursorColumns.getColumnIndexOrThrow(cursor, "matchesPlayed");
                        int isChampionIndex = CursorColumns.getColumnIndexOrThrow(cursor, "isChampion");
                        int timestampIndex = CursorColumns.getColumnIndexOrThrow(cursor, "timestamp");
                        // Sized to the row count so the list does not grow while rows are added;
                        // an empty result yields an empty list, not null.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idIndex);
                            // The tournament column holds text that Converters.toLeague turns into
                            // a League value.
                            League tournament = Converters.toLeague(cursor.getString(tournamentIndex));
                            int capital = cursor.getInt(capitalIndex);
                            int matchesPlayed = cursor.getInt(matchesPlayedIndex);
                            // The flag is stored as an integer, and any nonzero value counts as
                            // true: 1 gives true, 0 gives false.
                            boolean isChampion = cursor.getInt(isChampionIndex) != 0;
                            long timestamp = cursor.getLong(timestampIndex);
                            list.add(new PredictHighScoreEntity(id, tournament, capital, matchesPlayed, isChampion, timestamp));
                        }
                    } finally {
                        // Closing in finally frees the cursor even if a conversion throws; the
                        // query itself stays unreleased here.
                        cursor.close();
                    }
                    return list;
                }
            case 1:
                {
                    AppDatabase_Impl db = (AppDatabase_Impl) database.__db;
                    RoomSqlQuery query = this.query;
                    Cursor cursor = CursorUtil.query(db, query);
                    try {
                        // Only the first column of the first row is read. A one-row result holding
                        // 7 returns 7, and an empty result returns 0 rather than null.
                        return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                    } finally {
                        cursor.close();
                        // Released after the cursor is closed, so the statement outlives the read
                        // it serves.
                        query.release();
                    }
                }
            // Same read as type 1: a single int from the first row, or 0 when empty.
            case 2:
                {
                    AppDatabase_Impl db = (AppDatabase_Impl) database.__db;
                    RoomSqlQuery query = this.query;
                    Cursor cursor = CursorUtil.query(db, query);
                    try {
                        return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
            // Any type other than 0, 1 or 2 lands here and gets the same single-int read as types
            // 1 and 2.
            default:
                {
                    AppDatabase_Impl db = (AppDatabase_Impl) database.__db;
                    RoomSqlQuery query = this.query;
                    Cursor cursor = CursorUtil.query(db, query);
                    try {
                        return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
        }
    }

    // The list query (type 0) keeps its statement open across calls and releases it when collected.
    @Override
    public void finalize() throws Throwable {
        // Only type 0 still holds its query at this point, because every other type released it
        // inside call.
        switch (type) {
            case 0:
                query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
