/*
 * Room DAO for LiveChannelModelForSc rows, looked up by connection, stream id, programme title,
 * start time and end time together. Callers can fetch a row or just its uid by those five values.
 * They can also list a connection's rows, insert one, change a row's status by uid, or delete the
 * rows tied to a channel uid.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.welberio.app.draksdk.sdkmodels.entity_models.LiveChannelModelForSc;
import com.welberio.app.draksdk.sdknums.PSReminderStatus;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface LiveChannelScDao {
    /**
     * Returns null when no row matches. Because the WHERE clause uses equality, a null streamId or
     * title matches no row.
     */
    @Nullable
    @Query("SELECT * From LiveChannelModelForSc WHERE connection_id = :connectionId AND stream_id = :streamId AND programme_title = :title AND start_time = :startTime AND end_time = :endTime")
    LiveChannelModelForSc findProgrammeRecord(long connectionId, @Nullable String streamId, @Nullable String title, long startTime, long endTime);

    @Nullable
    @Query("SELECT * FROM LiveChannelModelForSc WHERE connection_id =:connectionId AND stream_id =:streamId AND programme_title = :title AND start_time = :startTime AND end_time = :endTime")
    LiveChannelModelForSc findProgramme(long connectionId, @Nullable String streamId, @Nullable String title, long startTime, long endTime);

    /**
     * A primitive long cannot be null, so Room gives 0 when no row matches.
     */
    @Query("SELECT uid From LiveChannelModelForSc WHERE connection_id = :connectionId AND stream_id = :streamId AND programme_title = :title AND start_time = :startTime AND end_time = :endTime")
    long findUid(long connectionId, @Nullable String streamId, @Nullable String title, long startTime, long endTime);

    @NotNull
    @Query("SELECT * From LiveChannelModelForSc WHERE connection_id = :connectionId")
    List<LiveChannelModelForSc> getAllByConnection(long connectionId);

    @Insert
    void insert(@NotNull LiveChannelModelForSc liveChannelModelForSc);

    /**
     * Only the row with this uid changes; an unknown uid updates nothing.
     */
    @Query("UPDATE LiveChannelModelForSc SET status = :status WHERE uid = :uid")
    void updateStatus(long uid, @NotNull PSReminderStatus status);

    /**
     * LiveChannelScDeleteStatement carries the same SQL as a reusable statement.
     */
    @Query("DELETE From LiveChannelModelForSc WHERE channelUid = :channelUid")
    void deleteByChannelUid(long channelUid);
}
