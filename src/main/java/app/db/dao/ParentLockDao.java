/*
 * Runs one fragment, LOCK, against the live, movie and series tables, returning either whole rows
 * or just names, so all six queries filter and order alike and each name list lines up with its
 * row list. LOCK already ends in ORDER BY num, so no condition can be appended after it. Hidden is
 * not checked here, so hidden items are included.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.welberio.app.draksdk.sdkmodels.entity_models.LiveChannelModel;
import com.welberio.app.draksdk.sdkmodels.entity_models.SeriesModel;
import com.welberio.app.draksdk.sdkmodels.entity_models.VodModel;

import java.util.List;

/**
 * Items of a connection whose parental lock is set (isParentLock true) or not. Blocking, so run
 * off the main thread.
 */
@Dao
public interface ParentLockDao {
    String LOCK = " WHERE connectionId = :connectionId AND parental_control = :isParentLock ORDER BY num";

    @Query("SELECT * FROM LiveChannelModel" + LOCK)
    List<LiveChannelModel> getParentLockLiveChannels(long connectionId, boolean isParentLock);

    @Query("SELECT * FROM VodModel" + LOCK)
    List<VodModel> getParentLockVods(long connectionId, boolean isParentLock);

    @Query("SELECT * FROM SeriesModel" + LOCK)
    List<SeriesModel> getParentLockSeries(long connectionId, boolean isParentLock);

    @Query("SELECT name FROM LiveChannelModel" + LOCK)
    List<String> getParentalLockLiveTvNames(long connectionId, boolean isParentLock);

    @Query("SELECT name FROM VodModel" + LOCK)
    List<String> getParentalLockVodNames(long connectionId, boolean isParentLock);

    @Query("SELECT name FROM SeriesModel" + LOCK)
    List<String> getParentalLockSeriesNames(long connectionId, boolean isParentLock);
}
