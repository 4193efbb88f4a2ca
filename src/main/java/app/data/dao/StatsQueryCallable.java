/*
 * Runs one of four read queries on the database in the owner's database field, picked by the id
 * given at construction. Every branch closes its cursor and releases the statement in finally, so
 * no release is left for a finalizer, and the class defines none. Id 0 returns a list of
 * OnlineModeStats. Ids 1 and 2 return an Integer that defaults to 0. Any other id returns a Double
 * that may be null.
 */
package app.data.dao;

import core.CrashTaskHolder;

import room.RoomSqlQuery;

import android.database.Cursor;

import com.brarebex.data.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import keyinput.CursorUtil;

public final class StatsQueryCallable implements Callable {
    /**
     * 0 selects the per-row stats list, 1 and 2 an integer scalar, and any other value a double
     * scalar.
     */
    public final int id;
    public final RoomSqlQuery sql;
    /**
     * Its database field is cast to AppDatabase_Impl on each call.
     */
    public final CrashTaskHolder owner;

    public StatsQueryCallable(CrashTaskHolder crashTaskHolder, RoomSqlQuery roomSqlQuery, int i) {
        this.id = i;
        this.owner = crashTaskHolder;
        this.sql = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Integer num;
        switch (this.id) {
            case 0:
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.owner.database;
                RoomSqlQuery roomSqlQuery = this.sql;
                Cursor query = CursorUtil.query(appDatabase_Impl, roomSqlQuery);
                try {
                    // The list is presized to the row count, and no rows gives an empty list.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Columns are read by position: 0 is text, and 1 and 2 are ints. The
                        // string is passed last to OnlineModeStats, after the two ints, so the
                        // constructor order differs from the column order.
                        String string = query.getString(0);
                        arrayList.add(new OnlineModeStats(query.getInt(1), query.getInt(2), string));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    roomSqlQuery.release();
                }
            case 1:
                AppDatabase_Impl appDatabase_Impl2 = (AppDatabase_Impl) this.owner.database;
                RoomSqlQuery roomSqlQuery2 = this.sql;
                Cursor query2 = CursorUtil.query(appDatabase_Impl2, roomSqlQuery2);
                try {
                    // Ids 1 and 2 perform the same read. An empty result gives 0, and a first-row
                    // value of 3 gives 3.
                    if (query2.moveToFirst()) {
                        num = Integer.valueOf(query2.getInt(0));
                    } else {
                        num = 0;
                    }
                    return num;
                } finally {
                    query2.close();
                    roomSqlQuery2.release();
                }
            case 2:
                AppDatabase_Impl appDatabase_Impl3 = (AppDatabase_Impl) this.owner.database;
                RoomSqlQuery roomSqlQuery3 = this.sql;
                Cursor query3 = CursorUtil.query(appDatabase_Impl3, roomSqlQuery3);
                try {
                    if (query3.moveToFirst()) {
                        num = Integer.valueOf(query3.getInt(0));
                    } else {
                        num = 0;
                    }
                    return num;
                } finally {
                    query3.close();
                    roomSqlQuery3.release();
                }
            default:
                AppDatabase_Impl appDatabase_Impl4 = (AppDatabase_Impl) this.owner.database;
                RoomSqlQuery roomSqlQuery4 = this.sql;
                Cursor query4 = CursorUtil.query(appDatabase_Impl4, roomSqlQuery4);
                try {
                    // Stays null when there is no row or when column 0 is SQL NULL; otherwise the
                    // first row's value is returned, so 2.5 gives Double 2.5.
                    Double value = null;
                    if (query4.moveToFirst() && !query4.isNull(0)) {
                        value = Double.valueOf(query4.getDouble(0));
                    }
                    return value;
                } finally {
                    query4.close();
                    roomSqlQuery4.release();
                }
        }
    }
}
