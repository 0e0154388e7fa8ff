/*
 * Room DAO for guide entries that carry descriptions. Most methods are generated by Room from
 * their annotations. deleteAllEPGByConnectionId instead runs the EpgDescriptionDeleteStatement
 * built once in the constructor, passing it to SharedStatements.executeUpdate together with the
 * connection id.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.welberio.app.draksdk.sdkdatabase.PSDatabase;
import com.welberio.app.draksdk.sdkmodels.entity_models.EPGModelDescription;

import java.util.List;

/**
 * Guide programmes with descriptions; a channel's programmes in a time window are those
 * overlapping it. Blocking, so run off the main thread.
 */
@Dao
public abstract class EpgDescDao {
    private final PSDatabase database;
    /**
     * One prepared statement per DAO instance, reused on every call to deleteAllEPGByConnectionId.
     */
    private final EpgDescriptionDeleteStatement deleteByConnection;

    public EpgDescDao(PSDatabase database) {
        this.database = database;
        this.deleteByConnection = new EpgDescriptionDeleteStatement(database);
    }

    /**
     * All of the channel's entries regardless of time, ordered by start time.
     */
    @Query("SELECT * FROM EPGModelDescription WHERE epg_channel_id = :channelId ORDER BY start_time")
    public abstract List<EPGModelDescription> getEPGById(String channelId);

    @Query("SELECT * FROM EPGModelDescription")
    public abstract List<EPGModelDescription> getAllEPGS();

    @Query("SELECT * FROM EPGModelDescription")
    public abstract List<EPGModelDescription> getAllEPG();

    /**
     * Both bounds are strict; e.g. with start=100 and end=200, an entry running from 200 to 260 is
     * excluded because its start_time is not below 200.
     */
    @Query("SELECT * FROM EPGModelDescription WHERE epg_channel_id = :channelId AND start_time < :end AND end_time > :start ORDER BY start_time")
    public abstract List<EPGModelDescription> getEPGByIdUsingTime(String channelId, long start, long end);

    /**
     * Returns null when no entry starts exactly at startTime; the time argument comes before the
     * channel id.
     */
    @Query("SELECT * FROM EPGModelDescription WHERE epg_channel_id = :channelId AND start_time = :startTime LIMIT 1")
    public abstract EPGModelDescription isEpgAvailable(long startTime, String channelId);

    @Insert
    public abstract void insert(EPGModelDescription model);

    @Insert
    public abstract void insert(List<EPGModelDescription> models);

    @Update
    public abstract void update(EPGModelDescription model);

    @Query("DELETE FROM EPGModelDescription")
    public abstract void deleteAll();

    public void deleteAllEPGByConnectionId(long connectionId) {
        // Runs the shared delete statement with connectionId bound as its argument.
        SharedStatements.executeUpdate(database, deleteByConnection, connectionId);
    }

    @Query("SELECT * FROM EPGModelDescription ORDER BY uid DESC LIMIT 1")
    public abstract EPGModelDescription getLastInsertedModel();
}
