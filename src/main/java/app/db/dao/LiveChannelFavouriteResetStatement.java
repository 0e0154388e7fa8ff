/*
 * Reusable Room statement with no arguments that sets favourite to 0 on every LiveChannelModel row
 * where it is 1.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.welberio.app.draksdk.sdkdatabase.PSDatabase;

public final class LiveChannelFavouriteResetStatement extends SharedSQLiteStatement {
    public LiveChannelFavouriteResetStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE LiveChannelModel SET favourite='0' WHERE favourite ='1'";
    }
}
