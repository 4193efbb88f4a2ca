/*
 * Runs one of two read queries on the database in the owner's database field, chosen by the id
 * given at construction. Id 0 maps every row to an AlbumEntity and returns the list. Any other id
 * returns a single Integer from the first row. The cursor is closed in finally on both paths. The
 * non-zero path also releases the statement there, while id 0 leaves the release to finalize().
 */
package app.data.dao;

import core.CrashTaskHolder;

import room.RoomSqlQuery;

import android.database.Cursor;

import com.brarebex.data.db.AppDatabase_Impl;
import com.brarebex.data.db.entity.AlbumEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import keyinput.CursorUtil;
import app.screens.ComposeUtils;

public final class AlbumQueryCallable implements Callable {
    /**
     * 0 selects the album row list; any other value selects the integer scalar read.
     */
    public final int id;
    public final RoomSqlQuery sql;
    /**
     * Supplies the database through its database field, which is cast to AppDatabase_Impl on each
     * call.
     */
    public final CrashTaskHolder owner;

    public AlbumQueryCallable(CrashTaskHolder crashTaskHolder, RoomSqlQuery roomSqlQuery, int i) {
        this.id = i;
        this.owner = crashTaskHolder;
        this.sql = roomSqlQuery;
    }

    // Queries that leave the statement open in call() release it here instead.
    @Override
    public void finalize() throws Throwable {
        switch (this.id) {
            case 0:
                this.sql.release();
                return;
            default:
                super.finalize();
                return;
        }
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
                    // All six column indexes are resolved by name before iterating, so a missing
                    // column fails before the list is built.
                    int columnIndexOrThrow = ComposeUtils.getColumnIndexOrThrow(query, "playerName");
                    int columnIndexOrThrow2 = ComposeUtils.getColumnIndexOrThrow(query, "position");
                    int columnIndexOrThrow3 = ComposeUtils.getColumnIndexOrThrow(query, "rating");
                    int columnIndexOrThrow4 = ComposeUtils.getColumnIndexOrThrow(query, "nation");
                    int columnIndexOrThrow5 = ComposeUtils.getColumnIndexOrThrow(query, "seasonYear");
                    int columnIndexOrThrow6 = ComposeUtils.getColumnIndexOrThrow(query, "collectedAt");
                    // The list is presized to the row count; no rows gives an empty list.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Constructor argument order is playerName, position, rating, nation,
                        // seasonYear, collectedAt. Rating and seasonYear are read as ints and
                        // collectedAt as a long.
                        arrayList.add(new AlbumEntity(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getLong(columnIndexOrThrow6)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            default:
                AppDatabase_Impl appDatabase_Impl2 = (AppDatabase_Impl) this.owner.database;
                RoomSqlQuery roomSqlQuery2 = this.sql;
                Cursor query2 = CursorUtil.query(appDatabase_Impl2, roomSqlQuery2);
                try {
                    // An empty result returns 0 instead of null, so callers always receive an
                    // Integer; a first-row value of 12 returns 12.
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
        }
    }
}
