/*
 * Room DAO for the favourites of one connection across live channels, movies and series. The query
 * text is built at compile time from two string constants, so all three list queries share the
 * same filter and ordering. The live and movie reset methods run prepared statements built in the
 * constructor, while the series reset is an annotated query.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.welberio.app.draksdk.sdkdatabase.PSDatabase;
import com.welberio.app.draksdk.sdkmodels.entity_models.LiveChannelModel;
import com.welberio.app.draksdk.sdkmodels.entity_models.SeriesModel;
import com.welberio.app.draksdk.sdkmodels.entity_models.VodModel;

import java.util.List;

/**
 * Favourites of a connection; hidden ones are left out when excludeHidden is set. Blocking, so run
 * off the main thread.
 */
@Dao
public abstract class FavoriteDao {
    /**
     * The clause begins with a space so it can be appended directly after a table name.
     */
    static final String FAVOURITE = " WHERE connectionId = :connectionId AND favourite = 1";
    /**
     * When excludeHidden is false, NOT :excludeHidden is true and hidden rows stay; when it is
     * true, only rows with hidden = 0 pass. Results are ordered by num.
     */
    static final String FAVOURITE_SHOWN = FAVOURITE + " AND (NOT :excludeHidden OR hidden = 0) ORDER BY num";

    private final PSDatabase database;
    private final LiveChannelFavouriteResetStatement liveReset;
    private final VodFavouriteResetStatement vodReset;

    public FavoriteDao(PSDatabase database) {
        this.database = database;
        this.liveReset = new LiveChannelFavouriteResetStatement(database);
        this.vodReset = new VodFavouriteResetStatement(database);
    }

    @Query("SELECT * FROM LiveChannelModel" + FAVOURITE_SHOWN)
    public abstract List<LiveChannelModel> getLive(long connectionId, boolean excludeHidden);

    @Query("SELECT * FROM VodModel" + FAVOURITE_SHOWN)
    public abstract List<VodModel> getVod(long connectionId, boolean excludeHidden);

    @Query("SELECT * FROM SeriesModel" + FAVOURITE_SHOWN)
    public abstract List<SeriesModel> getSeries(long connectionId, boolean excludeHidden);

    /**
     * These name lists use only the base filter, so they include hidden favourites and have no
     * defined order.
     */
    @Query("SELECT name FROM LiveChannelModel" + FAVOURITE)
    public abstract List<String> getLiveTvNames(long connectionId);

    @Query("SELECT name FROM VodModel" + FAVOURITE)
    public abstract List<String> getVodNames(long connectionId);

    @Query("SELECT name FROM SeriesModel" + FAVOURITE)
    public abstract List<String> getSeriesNames(long connectionId);

    public void removeAllLive() {
        // Runs the live-channel reset statement created in the constructor.
        SharedStatements.executeUpdate(database, liveReset);
    }

    public void removeAllMovies() {
        SharedStatements.executeUpdate(database, vodReset);
    }

    /**
     * No connectionId filter is applied, so this clears series favourites for every connection.
     */
    @Query("UPDATE SeriesModel SET favourite='0' WHERE favourite ='1'")
    public abstract void removeAllSeries();
}
