/*
 * Runs one prepared query against the DAO's database, chosen by the type code, and converts the
 * cursor into Java values. Depending on the type, the result is a list of small row records, a
 * list of Position values, a list of strings, or a single PlayerDetail or PlayerEntity that may be
 * null. Types 0 to 5, type 9 and the default branch read columns by position, so the SELECT order
 * must match what they expect. Types 6 to 8 find columns by name. Each branch closes the cursor
 * and releases the query in a finally block, so every call ends with the query released whether it
 * succeeds or throws.
 */
package app.data.dao;

import android.database.Cursor;

import app.model.League;
import app.model.Position;

import com.brarebex.data.db.AppDatabase_Impl;
import com.brarebex.data.db.entity.PlayerEntity;

import converters.Converters;

import dao.MultiQueryDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import sql.RoomSqlQuery;

import keyinput.CursorUtil;

import util.CursorColumns;

/**
 * The Object returned by call has a different runtime type for each branch, so the caller must
 * cast according to the type code it passed in.
 */
public final class MultiQueryCallable implements Callable<Object> {
    // Selects which query this callable runs.
    public final int type;
    /**
     * Its __db field is cast to AppDatabase_Impl by each branch before the query is run on it.
     */
    public final MultiQueryDao database;
    /**
     * Used for exactly one run: every branch releases it after closing its cursor.
     */
    public final RoomSqlQuery query;

    public MultiQueryCallable(MultiQueryDao multiQueryDao, RoomSqlQuery sqlQuery, int type) {
        this.type = type;
        this.database = multiQueryDao;
        this.query = sqlQuery;
    }

    @Override
    public final Object call() {
        RoomSqlQuery query = this.query;
        MultiQueryDao database = this.database;
        switch (type) {
            // Columns are read by index, with 0 and 1 as strings and 2 as an int, so the query
            // must select them in that order.
            case 0:
                {
                    Cursor cursor = CursorUtil.query((AppDatabase_Impl) database.__db, query);
                    ArrayList<NameRecord> list;
                    try {
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String first = cursor.getString(0);
                            String second = cursor.getString(1);
                            int number = cursor.getInt(2);
                            // The constructor takes the int second, so the columns are reordered:
                            // a row ("A", "B", 3) becomes NameRecord("A", 3, "B").
                            list.add(new NameRecord(first, number, second));
                        }
                    } finally {
                        cursor.close();
                        // Release follows close, and both sit in finally, so a failing read still
                        // frees the cursor and the statement.
                        query.release();
                    }
                    return list;
                }
            // Reads rows exactly as type 0 does, with the same column order and the same
            // reordering into NameRecord.
            case 1:
                {
                    Cursor cursor = CursorUtil.query((AppDatabase_Impl) database.__db, query);
                    ArrayList<NameRecord> list;
                    try {
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String first = cursor.getString(0);
                            String second = cursor.getString(1);
                            int number = cursor.getInt(2);
                            list.add(new NameRecord(first, number, second));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            // Expects a text label, an int value and a timestamp that may be SQL NULL, in that
            // order.
            case 2:
                {
                    Cursor cursor = CursorUtil.query((AppDatabase_Impl) database.__db, query);
                    ArrayList<MatchEntry> list;
                    try {
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String label = cursor.getString(0);
                            int value = cursor.getInt(1);
                            // The NULL check keeps a missing timestamp as null instead of reading
                            // it as a number, so MatchEntry can receive a null Long.
                            Long timestamp = cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2));
                            list.add(new MatchEntry(label, value, timestamp));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            // Expects a single text column of position codes, each mapped to a Position constant.
            case 3:
                {
                    Cursor cursor = CursorUtil.query((AppDatabase_Impl) database.__db, query);
                    ArrayList<Position> list;
                    try {
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String string = cursor.getString(0);
                            Position position;
                            // The switch is on the raw string. A NULL value makes it throw
                            // NullPointerException, and any other code outside the five cases
                            // throws IllegalArgumentException naming that value. Both abort the
                            // whole list, but the finally block still closes the cursor.
                            switch (string) {
                                case "C":
                                    position = Position.C;
                                    break;
                                case "PF":
                                    position = Position.PF;
                                    break;
                                case "PG":
                                    position = Position.PG;
                                    break;
                                case "SF":
                                    position = Position.SF;
                                    break;
                                case "SG":
                                    position = Position.SG;
                                    break;
                                default:
                                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: "
                                            .concat(string));
                            }
                            list.add(position);
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            // Columns are read by position 0 to 7, so the query must select id, name, team
            // abbreviation, tournament, positions, rating, salary and number in that order.
            case 4:
                {
                    Cursor cursor = CursorUtil.query((AppDatabase_Impl) database.__db, query);
                    ArrayList<PlayerDetail> list;
                    try {
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String id = cursor.getString(0);
                            String name = cursor.getString(1);
                            String teamAbbr = cursor.getString(2);
                            // Tournament text becomes a League through Converters.toLeague.
                            League tournament = Converters.toLeague(cursor.getString(3));
                            // The positions column holds text that Converters.toPositionList turns
                            // into a List; the raw type here matches what PlayerDetail is given.
                            List positions = Converters.toPositionList(cursor.getString(4));
                            int rating = cursor.getInt(5);
                            int salary = cursor.getInt(6);
                            // Only the number column is checked for NULL, so a player without a
                            // number gets null instead of a boxed value.
                            Integer number = cursor.isNull(7) ? null : Integer.valueOf(cursor.getInt(7));
                            list.add(new PlayerDetail(id, name, teamAbbr, tournament, positions, rating, salary, number));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            // Builds the same PlayerDetail as type 4 but reads only the first row, returning null
            // when there is none; any further rows are ignored.
            case 5:
                {
                    Cursor cursor = CursorUtil.query((AppDatabase_Impl) database.__db, query);
                    PlayerDetail result = null;
                    try {
                        // moveToFirst is false on an empty cursor, which leaves result null.
                        if (cursor.moveToFirst()) {
                            String id = cursor.getString(0);
                            String name = cursor.getString(1);
                            String teamAbbr = cursor.getString(2);
                            League tournament = Converters.toLeague(cursor.getString(3));
                            List positions = Converters.toPositionList(cursor.getString(4));
                            int rating = cursor.getInt(5);
                            int salary = cursor.getInt(6);
                            Integer number = cursor.isNull(7) ? null : Integer.valueOf(cursor.getInt(7));
                            result = new PlayerDetail(id, name, teamAbbr, tournament, positions, rating, salary, number);
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return result;
                }
            // Maps full player rows into PlayerEntity. Columns are found by name, so the query may
            // select them in any order as long as every named column is present.
            case 6:
                {
                    Cursor cursor = CursorUtil.query((AppDatabase_Impl) database.__db, query);
                    ArrayList<PlayerEntity> list;
                    try {
                        int idIndex = CursorColumns.getColumnIndexOrThrow(cursor, "id");
                        int teamIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "teamId");
                        int nameIndex = CursorColumns.getColumnIndexOrThrow(cursor, "name");
                        int nameNormalizedIndex = CursorColumns.getColumnIndexOrThrow(cursor, "nameNormalized");
                        int positionsIndex = CursorColumns.getColumnIndexOrThrow(cursor, "positions");
                        int ratingIndex = CursorColumns.getColumnIndexOrThrow(cursor, "rating");
                        int imageUrlIndex = CursorColumns.getColumnIndexOrThrow(cursor, "imageUrl");
                        int hintIndex = CursorColumns.getColumnIndexOrThrow(cursor, "hint");
                        int nationalityIndex = CursorColumns.getColumnIndexOrThrow(cursor, "nationality");
                        int numberIndex = CursorColumns.getColumnIndexOrThrow(cursor, "number");
                        int salaryUsdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "salaryUsd");
                        int scoringIndex = CursorColumns.getColumnIndexOrThrow(cursor, "scoring");
                        int shootingIndex = CursorColumns.getColumnIndexOrThrow(cursor, "shooting");
                        int playmakingIndex = CursorColumns.getColumnIndexOrThrow(cursor, "playmaking");
                        int reboundingIndex = CursorColumns.getColumnIndexOrThrow(cursor, "rebounding");
                        int defenseIndex = CursorColumns.getColumnIndexOrThrow(cursor, "defense");
                        int athleticismIndex = CursorColumns.getColumnIndexOrThrow(cursor, "athleticism");
                        // Indices are resolved before this point, so the lookups run once per call
                        // rather than once per row.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // id and teamId are read as longs and rating as an int with no NULL
                            // check, while the optional fields below are checked first.
                            long id = cursor.getLong(idIndex);
                            long teamId = cursor.getLong(teamIdIndex);
                            String name = cursor.getString(nameIndex);
                            String nameNormalized = cursor.getString(nameNormalizedIndex);
                            // Positions are stored as text and converted to a List by
                            // Converters.toPositionList.
                            List positions = Converters.toPositionList(cursor.getString(positionsIndex));
                            int rating = cursor.getInt(ratingIndex);
                            // imageUrl and nationality are checked for NULL and passed as null
                            // when absent; name, nameNormalized and hint are read directly.
                            String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                            String hint = cursor.getString(hintIndex);
                            String nationality = cursor.isNull(nationalityIndex) ? null : cursor.getString(nationalityIndex);
                            // Each optional number is boxed only when present. For example, a NULL
                            // salaryUsd gives a null Long, while 5000 gives Long 5000.
                            Integer number = cursor.isNull(numberIndex) ? null : Integer.valueOf(cursor.getInt(numberIndex));
                            Long salaryUsd = cursor.isNull(salaryUsdIndex) ? null : Long.valueOf(cursor.getLong(salaryUsdIndex));
                            Integer scoring = cursor.isNull(scoringIndex) ? null : Integer.valueOf(cursor.getInt(scoringIndex));
                            Integer shooting = cursor.isNull(shootingIndex) ? null : Integer.valueOf(cursor.getInt(shootingIndex));
                            Integer playmaking = cursor.isNull(playmakingIndex) ? null : Integer.valueOf(cursor.getInt(playmakingIndex));
                            Integer rebounding = cursor.isNull(reboundingIndex) ? null : Integer.valueOf(cursor.getInt(reboundingIndex));
                            Integer defense = cursor.isNull(defenseIndex) ? null : Integer.valueOf(cursor.getInt(defenseIndex));
                            Integer athleticism = cursor.isNull(athleticismIndex) ? null : Integer.valueOf(cursor.getInt(athleticismIndex));
                            // The argument order must match the PlayerEntity constructor exactly,
                            // since several neighbouring parameters share a type.
                            list.add(new PlayerEntity(id, teamId, name, nameNormalized, positions, rating, imageUrl, hint,
                                    nationality, number, salaryUsd, scoring, shooting, playmaking, rebounding, defense,
                                    athleticism));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            // Reads the same PlayerEntity columns as type 6 but returns only the first row, or
            // null when the cursor is empty.
            case 7:
                {
                    Cursor cursor = CursorUtil.query((AppDatabase_Impl) database.__db, query);
                    PlayerEntity result = null;
                    try {
                        // All column lookups happen before moveToFirst, so a missing column fails
                        // even when the result has no rows.
                        int idIndex = CursorColumns.getColumnIndexOrThrow(cursor, "id");
                        int teamIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "teamId");
                        int nameIndex = CursorColumns.getColumnIndexOrThrow(cursor, "name");
                        int nameNormalizedIndex = CursorColumns.getColumnIndexOrThrow(cursor, "nameNormalized");
                        int positionsIndex = CursorColumns.getColumnIndexOrThrow(cursor, "positions");
                        int ratingIndex = CursorColumns.getColumnIndexOrThrow(cursor, "rating");
                        int imageUrlIndex = CursorColumns.getColumnIndexOrThrow(cursor, "imageUrl");
                        int hintIndex = CursorColumns.getColumnIndexOrThrow(cursor, "hint");
                        int nationalityIndex = CursorColumns.getColumnIndexOrThrow(cursor, "nationality");
                        int numberIndex = CursorColumns.getColumnIndexOrThrow(cursor, "number");
                        int salaryUsdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "salaryUsd");
                        int scoringIndex = CursorColumns.getColumnIndexOrThrow(cursor, "scoring");
                        int shootingIndex = CursorColumns.getColumnIndexOrThrow(cursor, "shooting");
                        int playmakingIndex = CursorColumns.getColumnIndexOrThrow(cursor, "playmaking");
                        int reboundingIndex = CursorColumns.getColumnIndexOrThrow(cursor, "rebounding");
                        int defenseIndex = CursorColumns.getColumnIndexOrThrow(cursor, "defense");
                        int athleticismIndex = CursorColumns.getColumnIndexOrThrow(cursor, "athleticism");
                        // With no rows, result stays null and the caller receives null rather than
                        // an exception.
                        if (cursor.moveToFirst()) {
                            long id = cursor.getLong(idIndex);
                            long teamId = cursor.getLong(teamIdIndex);
                            String name = cursor.getString(nameIndex);
                            String nameNormalized = cursor.getString(nameNormalizedIndex);
                            List positions = Converters.toPositionList(cursor.getString(positionsIndex));
                            int rating = cursor.getInt(ratingIndex);
                            String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                            String hint = cursor.getString(hintIndex);
                            String nationality = cursor.isNull(nationalityIndex) ? null : cursor.getString(nationalityIndex);
                            Integer number = cursor.isNull(numberIndex) ? null : Integer.valueOf(cursor.getInt(numberIndex));
                            Long salaryUsd = cursor.isNull(salaryUsdIndex) ? null : Long.valueOf(cursor.getLong(salaryUsdIndex));
                            Integer scoring = cursor.isNull(scoringIndex) ? null : Integer.valueOf(cursor.getInt(scoringIndex));
                            Integer shooting = cursor.isNull(shootingIndex) ? null : Integer.valueOf(cursor.getInt(shootingIndex));
                            Integer playmaking = cursor.isNull(playmakingIndex) ? null : Integer.valueOf(cursor.getInt(playmakingIndex));
                            Integer rebounding = cursor.isNull(reboundingIndex) ? null : Integer.valueOf(cursor.getInt(reboundingIndex));
                            Integer defense = cursor.isNull(defenseIndex) ? null : Integer.valueOf(cursor.getInt(defenseIndex));
                            Integer athleticism = cursor.isNull(athleticismIndex) ? null : Integer.valueOf(cursor.getInt(athleticismIndex));
                            // Rows after the first are never visited, so a query that matches
                            // several players yields only the first in cursor order.
                            result = new PlayerEntity(id, teamId, name, nameNormalized, positions, rating, imageUrl, hint,
                                    nationality, number, salaryUsd, scoring, shooting, playmaking, rebounding, defense,
                                    athleticism);
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return result;
                }
            // Identical in behaviour to type 7: the first matching row becomes a PlayerEntity, or
            // null when nothing matches.
            case 8:
                {
                    Cursor cursor = CursorUtil.query((AppDatabase_Impl) database.__db, query);
                    PlayerEntity result = null;
                    try {
                        int idIndex = CursorColumns.getColumnIndexOrThrow(cursor, "id");
                        int teamIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "teamId");
                        int nameIndex = CursorColumns.getColumnIndexOrThrow(cursor, "name");
                        int nameNormalizedIndex = CursorColumns.getColumnIndexOrThrow(cursor, "nameNormalized");
                        int positionsIndex = CursorColumns.getColumnIndexOrThrow(cursor, "positions");
                        int ratingIndex = CursorColumns.getColumnIndexOrThrow(cursor, "rating");
                        int imageUrlIndex = CursorColumns.getColumnIndexOrThrow(cursor, "imageUrl");
                        int hintIndex = CursorColumns.getColumnIndexOrThrow(cursor, "hint");
                        int nationalityIndex = CursorColumns.getColumnIndexOrThrow(cursor, "nationality");
                        int numberIndex = CursorColumns.getColumnIndexOrThrow(cursor, "number");
                        int salaryUsdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "salaryUsd");
                        int scoringIndex = CursorColumns.getColumnIndexOrThrow(cursor, "scoring");
                        int shootingIndex = CursorColumns.getColumnIndexOrThrow(cursor, "shooting");
                        int playmakingIndex = CursorColumns.getColumnIndexOrThrow(cursor, "playmaking");
                        int reboundingIndex = CursorColumns.getColumnIndexOrThrow(cursor, "rebounding");
                        int defenseIndex = CursorColumns.getColumnIndexOrThrow(cursor, "defense");
                        int athleticismIndex = CursorColumns.getColumnIndexOrThrow(cursor, "athleticism");
                        // Same single-row rule as type 7; later rows are left unread.
                        if (cursor.moveToFirst()) {
                            long id = cursor.getLong(idIndex);
                            long teamId = cursor.getLong(teamIdIndex);
                            String name = cursor.getString(nameIndex);
                            String nameNormalized = cursor.getString(nameNormalizedIndex);
                            List positions = Converters.toPositionList(cursor.getString(positionsIndex));
                            int rating = cursor.getInt(ratingIndex);
                            String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                            String hint = cursor.getString(hintIndex);
                            String nationality = cursor.isNull(nationalityIndex) ? null : cursor.getString(nationalityIndex);
                            Integer number = cursor.isNull(numberIndex) ? null : Integer.valueOf(cursor.getInt(numberIndex));
                            Long salaryUsd = cursor.isNull(salaryUsdIndex) ? null : Long.valueOf(cursor.getLong(salaryUsdIndex));
                            Integer scoring = cursor.isNull(scoringIndex) ? null : Integer.valueOf(cursor.getInt(scoringIndex));
                            Integer shooting = cursor.isNull(shootingIndex) ? null : Integer.valueOf(cursor.getInt(shootingIndex));
                            Integer playmaking = cursor.isNull(playmakingIndex) ? null : Integer.valueOf(cursor.getInt(playmakingIndex));
                            Integer rebounding = cursor.isNull(reboundingIndex) ? null : Integer.valueOf(cursor.getInt(reboundingIndex));
                            Integer defense = cursor.isNull(defenseIndex) ? null : Integer.valueOf(cursor.getInt(defenseIndex));
                            Integer athleticism = cursor.isNull(athleticismIndex) ? null : Integer.valueOf(cursor.getInt(athleticismIndex));
                            result = new PlayerEntity(id, teamId, name, nameNormalized, positions, rating, imageUrl, hint,
                                    nationality, number, salaryUsd, scoring, shooting, playmaking, rebounding, defense,
                                    athleticism);
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return result;
                }
            // Collects the first column of every row as a string, in cursor order; an empty result
            // gives an empty list.
            case 9:
                {
                    Cursor cursor = CursorUtil.query((AppDatabase_Impl) database.__db, query);
                    ArrayList<String> list;
                    try {
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            list.add(cursor.getString(0));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            // Any type code above 9, or any negative one, runs this branch.
            default:
                {
                    Cursor cursor = CursorUtil.query((AppDatabase_Impl) database.__db, query);
                    ArrayList<LeagueQuestionAnswer> list;
                    try {
                        list = new ArrayList<>(cursor.getCount());
                        // Each row must provide three text columns, read by position 0, 1 and 2
                        // and passed to LeagueQuestionAnswer in that same order.
                        while (cursor.moveToNext()) {
                            String first = cursor.getString(0);
                            String second = cursor.getString(1);
                            String third = cursor.getString(2);
                            list.add(new LeagueQuestionAnswer(first, second, third));
                        }
                    } finally {
                        cursor.close();
                        // As in every branch, the query is released here, so this instance has
                        // finished with it once call returns.
                        query.release();
                    }
                    return list;
                }
        }
    }
}
