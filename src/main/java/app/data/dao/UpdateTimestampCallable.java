/*
 * Takes a statement from the PlayerStore's secondary holder and passes it the item's string form,
 * the name and updatedAt. It calls statement.b() between database.c() and database.j(), then hands
 * the statement back through statementPool.f once it has been obtained.
 */
package app.data.dao;

import app.compose.PlayerStore;

import O1.A_2;
import O1.u_2;

import T1.i_2;

import X4.F_2;

import app.serial.RunItem;

import com.brarebex.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

import app.data.statement.DatabaseHolder;

public final class UpdateTimestampCallable implements Callable {

	public final PlayerStore dao;
	public final RunItem item;
	public final String name;
	public final long updatedAt;

	public UpdateTimestampCallable(final PlayerStore dao, final RunItem item, final String name, final long updatedAt) {
		this.dao = dao;
		this.item = item;
		this.name = name;
		this.updatedAt = updatedAt;
	}

	@Override
	public final Object call() {
		final PlayerStore playerStore = dao;
		final A_2 statementPool = (DatabaseHolder) playerStore.secondary;
		final u_2 database = (AppDatabase_Impl) playerStore.primary;
		final i_2 statement = statementPool.a();

		statement.i(1, PlayerStore.skinTypeToString(item));
		statement.i(2, name);
		// Unlike the two i calls, q takes the value first and the position second, so updatedAt
		// goes to position 3 after the strings at 1 and 2.
		statement.q(updatedAt, 3);

		try {
			database.c();
			// database.j() sits in its own finally, so it runs even if statement.b() or
			// database.o() throws. database.o() is reached only when b() returns normally.
			try {
				statement.b();
				database.o();
			} finally {
				database.j();
			}
		} finally {
			statementPool.f(statement);
		}

		return F_2.a;
	}
}
