/*
 * Appends refresh records and reads back those of one connection.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.welberio.app.draksdk.sdkmodels.entity_models.RefreshDataModel;

import java.util.List;

@Dao
public interface RefreshDataDao {
    @Insert
    void insert(RefreshDataModel model);

    /**
     * A connection's refresh records, oldest first.
     */
    @Query("SELECT * FROM RefreshDataModel WHERE connectionId = :connectionId ORDER BY updated_at")
    List<RefreshDataModel> getByConnection(long connectionId);
}
