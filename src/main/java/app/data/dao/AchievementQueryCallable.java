/*
 * Runs one of four read queries against the database held in the owner's n field, chosen by the
 * integer id given at construction, and returns the result boxed as an Object. Each call() opens a
 * cursor through CursorUtil.query with the stored statement and closes it in a finally block. Ids
 * 1 and 2 also release the statement there. Ids 0 and 3 do not, and finalize() releases it
 * instead.
 */
package app.data.dao;

import room.RoomSqlQuery;

import android.database.Cursor;

import com.google.android.gms.internal.measurement.G1_2;
import com.brarebex.data.db.AppDatabase_Impl;
import com.brarebex.data.db.entity.AchievementEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import keyinput.CursorUtil;
import app.screens.ComposeUtils;

public final class AchievementQueryCallable implements Callable {
    /**
     * Selects what call() returns: 0 a list of achievement rows, 1 a list of strings, 2 a Boolean,
     * and any other value an Integer.
     */
    public final int id;
    public final RoomSqlQuery sql;
    /**
     * Holder whose n field is cast to AppDatabase_Impl on every call; if n holds any other type,
     * the cast throws ClassCastException.
     */
    public final G1_2 owner;

    public AchievementQueryCallable(G1_2 daoHolder, RoomSqlQuery roomSqlQuery, int i) {
        this.id = i;
        this.owner = daoHolder;
        this.sql = roomSqlQuery;
    }

    // Queries that leave the statement open in call() release it here instead.
    @Override
    public void finalize() throws Throwable {
        // Ids 1 and 2 reach the default branch and only call super.finalize(), because call()
        // already released their statement.
        switch (this.id) {
            case 0:
                this.sql.release();
                return;
            case 3:
                this.sql.release();
                return;
            default:
                super.finalize();
                break;
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.id) {
            case 0:
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.owner.n;
                RoomSqlQuery roomSqlQuery = this.sql;
                Cursor query = CursorUtil.query(appDatabase_Impl, roomSqlQuery);
                try {
                    // Column indexes are looked up by name once, before the loop, so each row is
                    // read by index; a missing column fails here before any row is read.
                    int columnIndexOrThrow = ComposeUtils.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = ComposeUtils.getColumnIndexOrThrow(query, "unlockedAt");
                    // The list is presized to the row count, and an empty result returns an empty
                    // list, not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Each row becomes an AchievementEntity from the id string and the
                        // unlockedAt long, in cursor order.
                        AchievementEntity achievementEntity = new AchievementEntity(query.getString(columnIndexOrThrow), query.getLong(columnIndexOrThrow2));
                        arrayList.add(achievementEntity);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            case 1:
                AppDatabase_Impl appDatabase_Impl2 = (AppDatabase_Impl) this.owner.n;
                RoomSqlQuery roomSqlQuery2 = this.sql;
                Cursor query2 = CursorUtil.query(appDatabase_Impl2, roomSqlQuery2);
                try {
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        // Column 0 is read by position, so the query's first selected column must
                        // be text; each row adds one entry.
                        arrayList2.add(query2.getString(0));
                    }
                    return arrayList2;
                } finally {
                    query2.close();
                    roomSqlQuery2.release();
                }
            case 2:
                AppDatabase_Impl appDatabase_Impl3 = (AppDatabase_Impl) this.owner.n;
                RoomSqlQuery roomSqlQuery3 = this.sql;
                Cursor query3 = CursorUtil.query(appDatabase_Impl3, roomSqlQuery3);
                try {
                    // Returns TRUE only when a first row exists and its column 0 is nonzero. For
                    // example, 1 gives TRUE, 0 gives FALSE, and an empty result also gives FALSE.
                    return query3.moveToFirst() ? Boolean.valueOf(query3.getInt(0) != 0) : Boolean.FALSE;
                } finally {
                    query3.close();
                    roomSqlQuery3.release();
                }
            default:
                AppDatabase_Impl appDatabase_Impl4 = (AppDatabase_Impl) this.owner.n;
                RoomSqlQuery roomSqlQuery4 = this.sql;
                Cursor query4 = CursorUtil.query(appDatabase_Impl4, roomSqlQuery4);
                try {
                    // An empty result yields 0; otherwise the result is column 0 of the first row,
                    // so a count of 7 returns Integer 7.
                    return query4.moveToFirst() ? Integer.valueOf(query4.getInt(0)) : Integer.valueOf(0);
                } finally {
                    query4.close();
                }
        }
    }
}
