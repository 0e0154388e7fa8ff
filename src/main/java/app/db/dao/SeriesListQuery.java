package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.welberio.app.draksdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs a series query and maps every row to a SeriesModel. Returns an ArrayList, which is empty
 * when no rows match.
 */
public final class SeriesListQuery implements Callable {
    public final SeriesDao dao;
    public final RoomSQLiteQuery statement;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The cursor is read directly rather than copied first, and no cancellation signal is
        // passed.
        Cursor queryBlocking = DBUtil.query(dao.database, statement, false, null);
        try {
            // Columns are looked up by name, so the SELECT column order does not matter. A missing
            // column throws before any row is read.
            int uidColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "connectionId");
            int numColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "num");
            int channelCountPerGroupColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "channel_count_per_group");
            int defaultCategoryIndexColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "default_category_index");
            int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "category_id");
            int categoryNameColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "category_name");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "name");
            int seriesIdColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "series_id");
            int streamTypeColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "stream_type");
            int plotColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "plot");
            int castColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "cast");
            int directorColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "director");
            int genreColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "genre");
            int releaseDateColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "releaseDate");
            int lastModifiedColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "last_modified");
            int yearColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "year");
            int ratingColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "rating");
            int rating5basedColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "rating_5based");
            int backdropColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "backdrop");
            int youtubeTrailerColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "youtube_trailer");
            int episodeRunTimeColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "episode_run_time");
            int coverColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "cover");
            int userAgentColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "userAgent");
            int parentalControlColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "parental_control");
            int favouriteColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "favourite");
            int hiddenColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "hidden");
            int archiveColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "archive");
            int tmdbIdColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "tmdb_id");
            int tmdbLogoColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "tmdb_logo");
            int tmdbBackdropColumn = CursorUtil.getColumnIndexOrThrow(queryBlocking, "tmdb_backdrop");
            // Capacity is preset to the row count, so the list never has to grow.
            ArrayList arrayList = new ArrayList(queryBlocking.getCount());
            while (queryBlocking.moveToNext()) {
                long uid = queryBlocking.getLong(uidColumn);
                long connectionId = queryBlocking.getLong(connectionIdColumn);
                long num = queryBlocking.getLong(numColumn);
                int channelCountPerGroup = queryBlocking.getInt(channelCountPerGroupColumn);
                int defaultCategoryIndex = queryBlocking.getInt(defaultCategoryIndexColumn);
                // Nullable text columns map NULL to a null String rather than an empty one.
                String categoryId = queryBlocking.isNull(categoryIdColumn) ? null : queryBlocking.getString(categoryIdColumn);
                String categoryName = queryBlocking.isNull(categoryNameColumn) ? null : queryBlocking.getString(categoryNameColumn);
                String name = queryBlocking.isNull(nameColumn) ? null : queryBlocking.getString(nameColumn);
                String seriesId = queryBlocking.isNull(seriesIdColumn) ? null : queryBlocking.getString(seriesIdColumn);
                String streamType = queryBlocking.isNull(streamTypeColumn) ? null : queryBlocking.getString(streamTypeColumn);
                String plot = queryBlocking.isNull(plotColumn) ? null : queryBlocking.getString(plotColumn);
                String cast = queryBlocking.isNull(castColumn) ? null : queryBlocking.getString(castColumn);
                String director = queryBlocking.isNull(directorColumn) ? null : queryBlocking.getString(directorColumn);
                String genre = queryBlocking.isNull(genreColumn) ? null : queryBlocking.getString(genreColumn);
                String releaseDate = queryBlocking.isNull(releaseDateColumn) ? null : queryBlocking.getString(releaseDateColumn);
                String lastModified = queryBlocking.isNull(lastModifiedColumn) ? null : queryBlocking.getString(lastModifiedColumn);
                String year = queryBlocking.isNull(yearColumn) ? null : queryBlocking.getString(yearColumn);
                String rating = queryBlocking.isNull(ratingColumn) ? null : queryBlocking.getString(ratingColumn);
                String rating5based = queryBlocking.isNull(rating5basedColumn) ? null : queryBlocking.getString(rating5basedColumn);
                String backdrop = queryBlocking.isNull(backdropColumn) ? null : queryBlocking.getString(backdropColumn);
                String youtubeTrailer = queryBlocking.isNull(youtubeTrailerColumn) ? null : queryBlocking.getString(youtubeTrailerColumn);
                String episodeRunTime = queryBlocking.isNull(episodeRunTimeColumn) ? null : queryBlocking.getString(episodeRunTimeColumn);
                String cover = queryBlocking.isNull(coverColumn) ? null : queryBlocking.getString(coverColumn);
                String userAgent = queryBlocking.isNull(userAgentColumn) ? null : queryBlocking.getString(userAgentColumn);
                // Any non-zero integer counts as true. For example, 1 or 2 give true and 0 gives
                // false.
                boolean parentalControl = queryBlocking.getInt(parentalControlColumn) != 0;
                boolean favourite = queryBlocking.getInt(favouriteColumn) != 0;
                boolean hidden = queryBlocking.getInt(hiddenColumn) != 0;
                boolean archive = queryBlocking.getInt(archiveColumn) != 0;
                String tmdbId = queryBlocking.isNull(tmdbIdColumn) ? null : queryBlocking.getString(tmdbIdColumn);
                String tmdbLogo = queryBlocking.isNull(tmdbLogoColumn) ? null : queryBlocking.getString(tmdbLogoColumn);
                String tmdbBackdrop = queryBlocking.isNull(tmdbBackdropColumn) ? null : queryBlocking.getString(tmdbBackdropColumn);
                // Arguments are positional. This order must match the SeriesModel constructor's
                // parameter order, or values land in the wrong fields without any error.
                arrayList.add(new SeriesModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, name, seriesId, streamType, plot, cast, director, genre, releaseDate, lastModified, year, rating, rating5based, backdrop, youtubeTrailer, episodeRunTime, cover, userAgent, parentalControl, favourite, hidden, archive, tmdbId, tmdbLogo, tmdbBackdrop));
            }
            return arrayList;
        } finally {
            queryBlocking.close();
            statement.release();
        }
    }

    public SeriesListQuery(SeriesDao seriesDao, RoomSQLiteQuery roomSQLiteQuery) {
        dao = seriesDao;
        statement = roomSQLiteQuery;
    }
}
