/*
 * The list methods run raw SQL through query, which binds positional ? arguments, copies them into
 * a RoomSQLiteQuery and hands that with this DAO to SeriesListQuery, then casts the result to a
 * list. The counts and the delete are Room-generated from named parameters. updateFavourite binds
 * its values into SeriesFavouriteUpdateStatement through SharedStatements. Each count repeats a
 * list's filter, so a count and its list agree when paging.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.welberio.app.draksdk.sdkdatabase.PSDatabase;
import com.welberio.app.draksdk.sdkmodels.entity_models.SeriesModel;

import java.util.List;

/**
 * Series of a connection. Lists and counts show no hidden series; the lists run through
 * SeriesListQuery. Blocking, so run off the main thread.
 */
@Dao
public abstract class SeriesDao {
    /**
     * Arguments bind in the order the ? marks appear: connectionId first, then search for SEARCH,
     * then any later category, limit and offset.
     */
    static final String SHOWN = "FROM SeriesModel WHERE connectionId = ? AND hidden = 0";
    static final String SEARCH = SHOWN + " AND name LIKE '%' || ? || '%'";
    static final String COUNT = "SELECT COUNT(*) FROM SeriesModel WHERE connectionId = :connectionId AND hidden = 0";

    public final PSDatabase database;
    private final SeriesFavouriteUpdateStatement favouriteUpdate;

    public SeriesDao(PSDatabase database) {
        this.database = database;
        this.favouriteUpdate = new SeriesFavouriteUpdateStatement(database);
    }

    @SuppressWarnings("unchecked")
    private List<SeriesModel> query(String sql, Object... args) {
        // SimpleSQLiteQuery only holds the SQL and arguments; copyFrom binds them into a
        // RoomSQLiteQuery for SeriesListQuery to run.
        return (List<SeriesModel>) new SeriesListQuery(this, RoomSQLiteQuery.copyFrom(new SimpleSQLiteQuery(sql, args))).call();
    }

    public List<SeriesModel> searchAndSortCategory(long connectionId) {
        return query("SELECT * " + SHOWN + " ORDER BY default_category_index, num", connectionId);
    }

    public List<SeriesModel> getRecentlyAdded(long connectionId, int limit) {
        return query("SELECT * " + SHOWN + " ORDER BY CAST(last_modified AS INTEGER) DESC LIMIT ?", connectionId, limit);
    }

    public List<SeriesModel> searchAndSortByFavorite(long connectionId) {
        return query("SELECT * " + SHOWN + " AND favourite = 1 ORDER BY num", connectionId);
    }

    public List<SeriesModel> searchAndSort(long connectionId, String search) {
        return query("SELECT * " + SEARCH + " ORDER BY num", connectionId, search);
    }

    public List<SeriesModel> searchAndSortByCategory(long connectionId, String categoryId, String search) {
        return query("SELECT * " + SEARCH + " AND category_id = ? ORDER BY num", connectionId, search, categoryId);
    }

    public List<SeriesModel> searchAndSortPage(long connectionId, int limit, int offset, String search) {
        return query("SELECT * " + SEARCH + " ORDER BY num LIMIT ? OFFSET ?", connectionId, search, limit, offset);
    }

    public List<SeriesModel> searchAndSortByCategoryPage(long connectionId, String categoryId, int limit, int offset, String search) {
        // Arguments follow the order of the SQL, not of the parameters: connectionId, search,
        // categoryId, limit, offset. Swapping search and categoryId would match names against the
        // category id.
        return query("SELECT * " + SEARCH + " AND category_id = ? ORDER BY num LIMIT ? OFFSET ?", connectionId, search, categoryId, limit, offset);
    }

    public List<SeriesModel> getRandomSeries(long connectionId) {
        // Each call draws a new random order, so repeated calls differ; with fewer than 20 visible
        // series, all of them come back.
        return query("SELECT * " + SHOWN + " ORDER BY RANDOM() LIMIT 20", connectionId);
    }

    public SeriesModel getSeriesBySeriesId(long connectionId, String seriesId) {
        // Does not check hidden, so a hidden series is still found; an empty result becomes null.
        List<SeriesModel> series = query("SELECT * FROM SeriesModel WHERE connectionId = ? AND series_id = ? LIMIT 1", connectionId, seriesId);
        return series.isEmpty() ? null : series.get(0);
    }

    @Query(COUNT + " AND favourite = 1")
    public abstract long getFavoriteCount(long connectionId);

    /**
     * An empty search counts every visible series with a non-null name, the same rows
     * searchAndSort returns for it.
     */
    @Query(COUNT + " AND name LIKE '%' || :search || '%'")
    public abstract long searchAndSortCount(long connectionId, String search);

    @Query(COUNT + " AND name LIKE '%' || :search || '%' AND category_id = :categoryId")
    public abstract long searchAndSortByCategoryCount(long connectionId, String categoryId, String search);

    public void updateFavourite(boolean favourite, long connectionId, String seriesId) {
        // Values bind in this order (favourite, connectionId, seriesId) and must match the
        // placeholders of SeriesFavouriteUpdateStatement; the boolean binds as 1 or 0.
        SharedStatements.executeUpdate(database, favouriteUpdate, favourite, connectionId, seriesId);
    }

    @Insert
    public abstract void insert(List<SeriesModel> series);

    @Query("DELETE FROM SeriesModel WHERE connectionId = :connectionId")
    public abstract void deleteByConnection(long connectionId);
}
