/*
 * Builds every channel query from three SQL fragments. SHOWN limits rows to one connection's
 * visible channels, SEARCH adds the adult rule and a name match, and CATCHUP keeps channels whose
 * tv_archive is '1'. Each list method has a COUNT twin with the same fragment and filter, so the
 * count gives the total for paging that list. The writes are insert, which goes through
 * LiveChannelInsertAdapter in one transaction, the per-connection delete, and three single-column
 * updates keyed by connection and stream_id.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.welberio.app.draksdk.sdkdatabase.PSDatabase;
import com.welberio.app.draksdk.sdkmodels.entity_models.LiveChannelModel;

import java.util.List;

/**
 * Live channels of a connection. Lists and counts show no hidden channel, and adult channels only
 * when requireUnsafeContent is set. Blocking, so run off the main thread.
 */
@Dao
public abstract class LiveTvDao {
    static final String SHOWN = "FROM LiveChannelModel WHERE connectionId = :connectionId AND hidden = 0";
    /**
     * The adult rule lives only in this fragment, so methods built on SHOWN or CATCHUP alone
     * return adult channels whatever the caller's setting. When requireUnsafeContent is true the
     * OR is already true and is_adult is not checked. A null search makes the concatenation NULL,
     * so nothing matches. An empty search gives '%%' and matches every non-null name, and % or _
     * typed by the user act as wildcards.
     */
    static final String SEARCH = SHOWN + " AND (:requireUnsafeContent OR is_adult = 0) AND name LIKE '%' || :search || '%'";
    static final String CATCHUP = SHOWN + " AND tv_archive = '1'";
    /**
     * The cast makes the order numeric: of '9' and '10', 10 comes first in DESC, where a text
     * comparison would put '9' first.
     */
    static final String BY_ADDED = " ORDER BY CAST(added AS INTEGER) DESC";

    private final PSDatabase database;
    private final LiveChannelInsertAdapter insertAdapter;

    public LiveTvDao(PSDatabase database) {
        this.database = database;
        this.insertAdapter = new LiveChannelInsertAdapter(database);
    }

    public void insert(List<LiveChannelModel> channels) {
        // Running the adapter inside one transaction means the whole list is written, or none of
        // it if any insert throws.
        database.runInTransaction(() -> insertAdapter.insert(channels));
    }

    @Query("DELETE FROM LiveChannelModel WHERE connectionId = :connectionId")
    public abstract void deleteByConnection(long connectionId);

    @Query("SELECT * " + SEARCH + " ORDER BY num")
    public abstract List<LiveChannelModel> searchAndSort(long connectionId, String search, boolean requireUnsafeContent);

    @Query("SELECT * " + SEARCH + " ORDER BY default_category_index, num")
    public abstract List<LiveChannelModel> searchAndSortCategory(long connectionId, String search, boolean requireUnsafeContent);

    @Query("SELECT * " + SEARCH + " AND category_id = :categoryId ORDER BY num")
    public abstract List<LiveChannelModel> searchAndSortByCategory(long connectionId, String categoryId, String search, boolean requireUnsafeContent);

    @Query("SELECT * " + SEARCH + " AND favourite = 1 ORDER BY num")
    public abstract List<LiveChannelModel> searchAndSortByFavorite(long connectionId, String search, boolean requireUnsafeContent);

    /**
     * Page n (counting from 0) of size s needs offset n times s, so with limit 50 the third page
     * starts at offset 100. Pages only stay free of overlap between calls while num values are
     * distinct, because ties have no fixed order.
     */
    @Query("SELECT * " + SEARCH + " ORDER BY num LIMIT :limit OFFSET :offset")
    public abstract List<LiveChannelModel> searchAndSortPage(long connectionId, int limit, int offset, String search, boolean requireUnsafeContent);

    @Query("SELECT * " + SEARCH + " AND category_id = :categoryId ORDER BY num LIMIT :limit OFFSET :offset")
    public abstract List<LiveChannelModel> searchAndSortByCategoryPage(long connectionId, String categoryId, int limit, int offset, String search, boolean requireUnsafeContent);

    /**
     * Uses the same filter as searchAndSort, so with 120 matches and limit 50 a caller gets three
     * pages, the last holding 20.
     */
    @Query("SELECT COUNT(*) " + SEARCH)
    public abstract long searchAndSortCount(long connectionId, String search, boolean requireUnsafeContent);

    @Query("SELECT COUNT(*) " + SEARCH + " AND category_id = :categoryId")
    public abstract long searchAndSortByCategoryCount(long connectionId, String categoryId, String search, boolean requireUnsafeContent);

    @Query("SELECT COUNT(*) " + SEARCH + " AND favourite = 1")
    public abstract long searchAndSortByFavoriteCount(long connectionId, String search, boolean requireUnsafeContent);

    @Query("SELECT * " + SHOWN + BY_ADDED + " LIMIT :limit")
    public abstract List<LiveChannelModel> getRecentlyAdded(long connectionId, int limit);

    @Query("SELECT * " + CATCHUP + " AND category_id = :categoryId" + BY_ADDED + " LIMIT :limit OFFSET :offset")
    public abstract List<LiveChannelModel> getCatchupByCategoryDateSortedPageData(long connectionId, String categoryId, int limit, int offset);

    /**
     * One channel per category that has catch-up channels, in category order.
     */
    @Query("SELECT * " + CATCHUP + " GROUP BY category_id ORDER BY default_category_index")
    public abstract List<LiveChannelModel> getCatchupCategoryList(long connectionId);

    /**
     * One channel per category, in category order.
     */
    @Query("SELECT * " + SHOWN + " GROUP BY category_id ORDER BY default_category_index")
    public abstract List<LiveChannelModel> getChannelCategories(long connectionId);

    /**
     * The channel marked set_as_default, the one to start with.
     */
    @Query("SELECT * FROM LiveChannelModel WHERE connectionId = :connectionId AND set_as_default = 1 LIMIT 1")
    public abstract LiveChannelModel getChannelFromHistory(long connectionId);

    /**
     * Like getChannelFromHistory, this lookup does not check hidden, so a hidden channel is still
     * found; when no row matches the result is null.
     */
    @Query("SELECT * FROM LiveChannelModel WHERE connectionId = :connectionId AND stream_id = :streamId LIMIT 1")
    public abstract LiveChannelModel getLiveTvByStreamId(long connectionId, String streamId);

    /**
     * Counts every visible channel of the category through SHOWN, whether it has catch-up or not.
     */
    @Query("SELECT COUNT(*) " + SHOWN + " AND category_id = :categoryId")
    public abstract long getLiveTvByCategoryDateSortedCount(long connectionId, String categoryId);

    @Query("SELECT COUNT(*) " + CATCHUP)
    public abstract long getTotalCatchupChannels(long connectionId);

    @Query("SELECT COUNT(*) " + CATCHUP + " AND category_id = :categoryId")
    public abstract long getTotalCatchupChannelsForCategory(long connectionId, String categoryId);

    @Query("SELECT COUNT(*) " + CATCHUP + " AND favourite = 1")
    public abstract long getTotalFavouriteCatchupChannels(long connectionId);

    /**
     * A NULL epg_channel_id also fails the != test, since a comparison with NULL is never true, so
     * only channels with a non-empty id count.
     */
    @Query("SELECT COUNT(*) " + SHOWN + " AND epg_channel_id != ''")
    public abstract long getTotalEpgChannels(long connectionId);

    @Query("SELECT COUNT(*) " + SHOWN + " AND epg_channel_id != '' AND favourite = 1")
    public abstract long getTotalEpgFavouriteChannels(long connectionId);

    @Query("SELECT COUNT(*) " + SHOWN + " AND favourite = 1")
    public abstract long getTotalFavouriteLiveTvCount(long connectionId);

    @Query("SELECT COUNT(*) " + SHOWN)
    public abstract long getTotalLiveTvCount(long connectionId);

    /**
     * Changes every row of the connection with that stream_id, and nothing when none matches. The
     * boolean is stored as 1 or 0, which is the form the favourite = 1 and hidden = 0 filters
     * test.
     */
    @Query("UPDATE LiveChannelModel SET favourite = :favourite WHERE connectionId = :connectionId AND stream_id = :streamId")
    public abstract void updateFavourite(long connectionId, String streamId, boolean favourite);

    @Query("UPDATE LiveChannelModel SET hidden = :hidden WHERE connectionId = :connectionId AND stream_id = :streamId")
    public abstract void updateHidden(long connectionId, String streamId, boolean hidden);

    @Query("UPDATE LiveChannelModel SET parental_control = :parentalControl WHERE connectionId = :connectionId AND stream_id = :streamId")
    public abstract void updateParentalControl(long connectionId, String streamId, boolean parentalControl);
}
