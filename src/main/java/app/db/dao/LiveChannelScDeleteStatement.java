/*
 * Reusable Room statement that deletes the LiveChannelModelForSc rows bound to one channelUid, the
 * same delete that LiveChannelScDao.deleteByChannelUid declares.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.welberio.app.draksdk.sdkdatabase.PSDatabase;

public final class LiveChannelScDeleteStatement extends SharedSQLiteStatement {
    public LiveChannelScDeleteStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE From LiveChannelModelForSc WHERE channelUid = ?";
    }
}
