/*
 * Runs a read query against the database held in the PlayerStore's primary field and returns text
 * from column 0. Kind 0 gives a list with one String per row, and any other kind gives only the
 * first row's value. Both branches close the cursor and then call query.e() in a finally block.
 */
package app.data.dao;

import app.compose.PlayerStore;

import O1.y_2;

import android.database.Cursor;

import com.brarebex.data.db.AppDatabase_Impl;
import keyinput.c_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class StringQueryCallable implements Callable {

	public final int kind;
	public final PlayerStore dao;
	public final y_2 query;

	public StringQueryCallable(final PlayerStore dao, final y_2 query, final int i) {
		this.kind = i;
		this.dao = dao;
		this.query = query;
	}

	@Override
	public final Object call() {
		switch (this.kind) {
			case 0: {
				// primary is cast to AppDatabase_Impl here, so any other type in that field throws
				// ClassCastException before a cursor exists.
				final AppDatabase_Impl database = (AppDatabase_Impl) dao.primary;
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

			default: {
				final AppDatabase_Impl database = (AppDatabase_Impl) dao.primary;
				final y_2 query = this.query;
				final Cursor cursor = c_2.K(database, query);
				try {
					String result = null;
					// The isNull check makes a NULL first value return null, the same result as no
					// row at all, so callers cannot tell these two cases apart.
					if (cursor.moveToFirst() && !cursor.isNull(0)) {
						result = cursor.getString(0);
					}
					return result;
				} finally {
					cursor.close();
					query.e();
				}
			}
		}
	}
}
