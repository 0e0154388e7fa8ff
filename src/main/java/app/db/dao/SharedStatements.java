package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Runs a shared UPDATE or DELETE statement in a transaction, as Room's generated DAOs do: binds
 * args in order, executes, and hands the statement back for reuse. Returns the rows changed.
 */
final class SharedStatements {
    private SharedStatements() {
    }

    static int executeUpdate(RoomDatabase database, SharedSQLiteStatement shared, Object... args) {
        SupportSQLiteStatement statement = shared.acquire();
        SimpleSQLiteQuery.bind(statement, args);
        database.beginTransaction();
        try {
            int changed = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return changed;
        } finally {
            database.endTransaction();
            shared.release(statement);
        }
    }
}
