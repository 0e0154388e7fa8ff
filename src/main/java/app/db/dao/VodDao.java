/*
 * Builds movie queries from SHOWN, which holds a connection's visible movies, and SEARCH, which
 * adds a name match. Each list has a COUNT twin with the same filter for paging. insert writes
 * through VodInsertAdapter inside one transaction, and the delete and the three updates are keyed
 * by connection and stream_id.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.welberio.app.draksdk.sdkdatabase.PSDatabase;
import com.welberio.app.draksdk.sdkmodels.entity_models.VodModel;

import java.util.List;

/**
 * Movies of a connection. Lists and counts show no hidden movie. Blocking, so run off the main
 * thread.
 */
@Dao
public abstract class VodDao {
    static final String SHOWN = "FROM VodModel WHERE connectionId = :connectionId AND hidden = 0";
    /**
     * A null search makes the pattern NULL and matches nothing. An empty search matches every
     * non-null name, and % or _ in it act as wildcards.
     */
    static final String SEARCH = SHOWN + " AND name LIKE '%' || :search || '%'";

    private final PSDatabase database;
    private final VodInsertAdapter insertAdapter;

    public VodDao(PSDatabase database) {
        this.database = database;
        this.insertAdapter = new VodInsertAdapter(database);
    }

    public void insert(List<VodModel> movies) {
        // Wrapping the inserts in one transaction means either the whole list is written or, if an
        // insert throws, none of it.
        database.runInTransaction(() -> insertAdapter.insert(movies));
    }

    @Query("DELETE FROM VodModel WHERE connectionId = :connectionId")
    public abstract void deleteByConnection(long connectionId);

    @Query("SELECT * " + SHOWN + " ORDER BY default_category_index, num")
    public abstract List<VodModel> searchAndSortCategory(long connectionId);

    /**
     * The cast sorts added as a number, so '10' comes before '9' in DESC instead of after it, as
     * text would order them.
     */
    @Query("SELECT * " + SHOWN + " ORDER BY CAST(added AS INTEGER) DESC LIMIT :limit")
    public abstract List<VodModel> getRecentlyAdded(long connectionId, int limit);

    @Query("SELECT * " + SHOWN + " AND favourite = 1 ORDER BY num")
    public abstract List<VodModel> searchAndSortByFavorite(long connectionId);

    @Query("SELECT * " + SEARCH + " ORDER BY num")
    public abstract List<VodModel> searchAndSort(long connectionId, String search);

    @Query("SELECT * " + SEARCH + " AND category_id = :categoryId ORDER BY num")
    public abstract List<VodModel> searchAndSortByCategory(long connectionId, String categoryId, String search);

    /**
     * Offset is the page index times limit: with limit 30, the second page (index 1) starts at
     * offset 30.
     */
    @Query("SELECT * " + SEARCH + " ORDER BY num LIMIT :limit OFFSET :offset")
    public abstract List<VodModel> searchAndSortPage(long connectionId, int limit, int offset, String search);

    @Query("SELECT * " + SEARCH + " AND category_id = :categoryId ORDER BY num LIMIT :limit OFFSET :offset")
    public abstract List<VodModel> searchAndSortByCategoryPage(long connectionId, String categoryId, int limit, int offset, String search);

    @Query("SELECT COUNT(*) " + SHOWN + " AND favourite = 1")
    public abstract long getFavoriteCount(long connectionId);

    @Query("SELECT COUNT(*) " + SEARCH)
    public abstract long searchAndSortCount(long connectionId, String search);

    @Query("SELECT COUNT(*) " + SEARCH + " AND category_id = :categoryId")
    public abstract long searchAndSortByCategoryCount(long connectionId, String categoryId, String search);

    /**
     * The order is new on each call, with at most 20 rows; when fewer visible movies exist, all of
     * them are returned.
     */
    @Query("SELECT * " + SHOWN + " ORDER BY RANDOM() LIMIT 20")
    public abstract List<VodModel> getRandomMovies(long connectionId);

    /**
     * Does not check hidden, so hidden movies are found too; no match yields null.
     */
    @Query("SELECT * FROM VodModel WHERE connectionId = :connectionId AND stream_id = :streamId LIMIT 1")
    public abstract VodModel getMovieByStreamId(long connectionId, String streamId);

    /**
     * Updates every row with that connection and stream_id, and none when nothing matches. The
     * boolean is stored as 1 or 0, the form the favourite = 1 and hidden = 0 filters test.
     */
    @Query("UPDATE VodModel SET favourite = :favourite WHERE connectionId = :connectionId AND stream_id = :streamId")
    public abstract void updateFavourite(long connectionId, String streamId, boolean favourite);

    @Query("UPDATE VodModel SET hidden = :hidden WHERE connectionId = :connectionId AND stream_id = :streamId")
    public abstract void updateHidden(long connectionId, String streamId, boolean hidden);

    @Query("UPDATE VodModel SET parental_control = :parentalControl WHERE connectionId = :connectionId AND stream_id = :streamId")
    public abstract void updateParentalControl(long connectionId, String streamId, boolean parentalControl);
}
