/*
 * Reusable Room statement that deletes EPGModelDescription rows whose connectionId matches the
 * single bound argument, compared with LIKE.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.welberio.app.draksdk.sdkdatabase.PSDatabase;

public final class EpgDescriptionDeleteStatement extends SharedSQLiteStatement {
    public EpgDescriptionDeleteStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE From EPGModelDescription WHERE connectionId LIKE ?";
    }
}
