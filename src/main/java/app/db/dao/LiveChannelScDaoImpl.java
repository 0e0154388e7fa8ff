/*
 * Runs Room's generated LiveChannelScDao queries, but deletes a channel's rows through one
 * LiveChannelScDeleteStatement built per DAO and run by SharedStatements.executeUpdate with the
 * channel uid.
 */
package app.db.dao;

import androidx.room.Dao;

import com.welberio.app.draksdk.sdkdatabase.PSDatabase;

/**
 * LiveChannelScDao with Room's generated queries, except deleteByChannelUid, which runs the shared
 * LiveChannelScDeleteStatement.
 */
@Dao
public abstract class LiveChannelScDaoImpl implements LiveChannelScDao {
    private final PSDatabase database;
    private final LiveChannelScDeleteStatement deleteByChannel;

    public LiveChannelScDaoImpl(PSDatabase database) {
        this.database = database;
        this.deleteByChannel = new LiveChannelScDeleteStatement(database);
    }

    @Override
    public void deleteByChannelUid(long channelUid) {
        SharedStatements.executeUpdate(database, deleteByChannel, channelUid);
    }
}
