/*
 * Runs one of five read queries on the database in the owner's n field, chosen by the id given at
 * construction. Id 0 returns an Integer that may be null. Id 1 returns a list of
 * DailyChallengeAttemptEntity rows. Ids 2, 3 and any other value return an Integer that falls back
 * to 0 when there is no row. Every path closes its cursor in finally. All paths except id 1 also
 * release the statement there, and id 1 leaves that release to finalize().
 */
package app.data.dao;

import room.RoomSqlQuery;

import android.database.Cursor;

import com.google.android.gms.internal.measurement.G1_2;
import com.brarebex.data.db.AppDatabase_Impl;
import com.brarebex.data.db.entity.DailyChallengeAttemptEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import keyinput.CursorUtil;
import app.screens.ComposeUtils;

public final class DailyChallengeQueryCallable implements Callable {
    /**
     * Selects the query shape in call(); the id 2 branch and the default branch behave
     * identically.
     */
    public final int id;
    public final RoomSqlQuery sql;
    /**
     * Its n field is cast to AppDatabase_Impl on each call to obtain the database.
     */
    public final G1_2 owner;

    public DailyChallengeQueryCallable(G1_2 daoHolder, RoomSqlQuery roomSqlQuery, int i) {
        this.id = i;
        this.owner = daoHolder;
        this.sql = roomSqlQuery;
    }

    // Queries that leave the statement open in call() release it here instead.
    @Override
    public void finalize() throws Throwable {
        switch (this.id) {
            case 1:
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
        // Shared starting value for ids 0 and 3; each assigns it only when a first row exists.
        Integer num2 = null;
        switch (this.id) {
            case 0:
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.owner.n;
                RoomSqlQuery roomSqlQuery = this.sql;
                Cursor query = CursorUtil.query(appDatabase_Impl, roomSqlQuery);
                try {
                    // Returns null both when there is no row and when column 0 of the first row is
                    // SQL NULL, so callers must treat null apart from 0. A stored 0 returns
                    // Integer 0, not null.
                    if (query.moveToFirst() && !query.isNull(0)) {
                        num2 = Integer.valueOf(query.getInt(0));
                    }
                    return num2;
                } finally {
                    query.close();
                    roomSqlQuery.release();
                }
            case 1:
                AppDatabase_Impl appDatabase_Impl2 = (AppDatabase_Impl) this.owner.n;
                RoomSqlQuery roomSqlQuery2 = this.sql;
                Cursor query2 = CursorUtil.query(appDatabase_Impl2, roomSqlQuery2);
                try {
                    // Column indexes are looked up by name once, before the loop, and a missing
                    // column fails before any row is read.
                    int columnIndexOrThrow = ComposeUtils.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow2 = ComposeUtils.getColumnIndexOrThrow(query2, "date");
                    int columnIndexOrThrow3 = ComposeUtils.getColumnIndexOrThrow(query2, "score");
                    int columnIndexOrThrow4 = ComposeUtils.getColumnIndexOrThrow(query2, "timestamp");
                    ArrayList arrayList = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        // Each attempt is built from id and timestamp as longs, date as a string
                        // and score as an int, in cursor order.
                        DailyChallengeAttemptEntity dailyChallengeAttemptEntity = new DailyChallengeAttemptEntity(query2.getLong(columnIndexOrThrow), query2.getString(columnIndexOrThrow2), query2.getInt(columnIndexOrThrow3), query2.getLong(columnIndexOrThrow4));
                        arrayList.add(dailyChallengeAttemptEntity);
                    }
                    return arrayList;
                } finally {
                    query2.close();
                }
            case 2:
                AppDatabase_Impl appDatabase_Impl3 = (AppDatabase_Impl) this.owner.n;
                RoomSqlQuery roomSqlQuery3 = this.sql;
                Cursor query3 = CursorUtil.query(appDatabase_Impl3, roomSqlQuery3);
                try {
                    // No row gives 0; otherwise the result is the first row's column 0, so 5
                    // returns 5.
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
            case 3:
                AppDatabase_Impl appDatabase_Impl4 = (AppDatabase_Impl) this.owner.n;
                RoomSqlQuery roomSqlQuery4 = this.sql;
                Cursor query4 = CursorUtil.query(appDatabase_Impl4, roomSqlQuery4);
                try {
                    if (query4.moveToFirst()) {
                        num2 = Integer.valueOf(query4.getInt(0));
                    }
                    // num2 is still null only when no row was found, so that case maps to 0.
                    // Unlike id 0, column 0 is not checked with isNull; it is read through getInt.
                    if (num2 == null) {
                        return 0;
                    }
                    return num2;
                } finally {
                    query4.close();
                    roomSqlQuery4.release();
                }
            default:
                AppDatabase_Impl appDatabase_Impl5 = (AppDatabase_Impl) this.owner.n;
                RoomSqlQuery roomSqlQuery5 = this.sql;
                Cursor query5 = CursorUtil.query(appDatabase_Impl5, roomSqlQuery5);
                try {
                    // Same fallback as id 2: the first row's column 0, or 0 when the result is
                    // empty.
                    if (query5.moveToFirst()) {
                        num = Integer.valueOf(query5.getInt(0));
                    } else {
                        num = 0;
                    }
                    return num;
                } finally {
                    query5.close();
                    roomSqlQuery5.release();
                }
        }
    }
}
