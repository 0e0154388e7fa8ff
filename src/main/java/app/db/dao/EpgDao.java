/*
 * Room interface for the EPGModel guide table: whole-table reads and deletes, single and list
 * inserts, updates, deletion by connection, and lookups by channel and time.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.welberio.app.draksdk.sdkmodels.entity_models.EPGModel;

import java.util.List;

/**
 * Guide entries; a channel's entries in a time window are those overlapping it. Blocking, so run
 * off the main thread.
 */
@Dao
public interface EpgDao {
    @Query("SELECT * FROM EPGModel")
    List<EPGModel> getAllEPG();

    @Query("SELECT * FROM EPGModel")
    List<EPGModel> getAllEPGS();

    /**
     * Returns the channel's programmes that overlap the window; e.g. with from=100 and to=200, a
     * programme from 50 to 150 is included, but one ending exactly at 100 is not.
     */
    @Query("SELECT * FROM EPGModel WHERE epg_channel_id = :channelId AND start_time < :to AND end_time > :from ORDER BY start_time")
    List<EPGModel> getEPGById(String channelId, long from, long to);

    /**
     * Returns null when no entry for the channel starts exactly at startTime; note that startTime
     * comes before channelId.
     */
    @Query("SELECT * FROM EPGModel WHERE epg_channel_id = :channelId AND start_time = :startTime LIMIT 1")
    EPGModel isEpgAvailable(long startTime, String channelId);

    @Insert
    void insert(EPGModel model);

    @Insert
    void insert(List<EPGModel> models);

    @Update
    void update(EPGModel model);

    @Query("DELETE FROM EPGModel")
    void deleteAll();

    @Query("DELETE FROM EPGModel WHERE connectionId = :connectionId")
    void deleteAllEPGByConnectionId(long connectionId);

    /**
     * The row with the highest uid, or null when the table is empty.
     */
    @Query("SELECT * FROM EPGModel ORDER BY uid DESC LIMIT 1")
    EPGModel getLastInsertedModel();
}
