/*
 * Reusable Room statement that sets favourite for one series within one connection. Its arguments
 * bind in the order favourite, connectionId, series_id.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.welberio.app.draksdk.sdkdatabase.PSDatabase;

public final class SeriesFavouriteUpdateStatement extends SharedSQLiteStatement {
    public SeriesFavouriteUpdateStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE SeriesModel SET favourite = ? WHERE connectionId = ? AND series_id = ?";
    }
}
