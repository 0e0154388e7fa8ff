/*
 * Wraps SeriesDao for one connection in the same pattern as the live and movie builders: it
 * launches in scope, runs one DAO call keyed by connectionModel.uid, then posts through
 * launchOnMain. Unlike the live-channel builder, no query here takes an adult-content flag, and
 * getRecentlyAdded has no ascending option. A query that throws ends its coroutine before
 * launchOnMain, so that callback is never called.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkcore.launchOnMain
import com.welberio.app.draksdk.sdkdatabase.PSDatabase
import com.welberio.app.draksdk.sdkmodels.entity_models.ConnectionInfoModel
import com.welberio.app.draksdk.sdkmodels.entity_models.SeriesModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Series of connectionModel. Each method runs its query in scope and hands the result to its
 * callback on the main thread through launchOnMain. Lists leave hidden series out.
 */
class SeriesDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {
    /**
     * Looked up on each use; connectionId likewise reads uid at call time, so a changed uid
     * affects later calls.
     */
    private val dao get() = psDatabase.seriesDao()
    private val connectionId get() = connectionModel.uid

    /** All series, category by category. */
    fun searchAndSortCategory(onDbOperation: (List<SeriesModel>) -> Unit) {
        scope.launch {
            val series = dao.searchAndSortCategory(connectionId)
            launchOnMain { searchAndSortCategoryCallback(onDbOperation, series) }
        }
    }

    /** The limit most recently modified series, newest first. */
    fun getRecentlyAdded(limit: Int, onDbOperation: (List<SeriesModel>) -> Unit) {
        scope.launch {
            // limit goes straight to the query; the list is neither reversed nor trimmed here.
            val series = dao.getRecentlyAdded(connectionId, limit)
            launchOnMain { recentlyAddedCallback(onDbOperation, series) }
        }
    }

    fun searchAndSortByFavorite(onDbOperation: (List<SeriesModel>) -> Unit) {
        scope.launch {
            val series = dao.searchAndSortByFavorite(connectionId)
            launchOnMain { searchAndSortByFavoriteCallback(onDbOperation, series) }
        }
    }

    fun searchAndSort(search: String, onDbOperation: (List<SeriesModel>) -> Unit) {
        scope.launch {
            // search is handed to the DAO as is; how it matches names is the query's rule.
            val series = dao.searchAndSort(connectionId, search)
            launchOnMain { searchAndSortCallback(onDbOperation, series) }
        }
    }

    fun searchAndSortByCategory(categoryId: String, search: String, onDbOperation: (List<SeriesModel>) -> Unit) {
        scope.launch {
            val series = dao.searchAndSortByCategory(connectionId, categoryId, search)
            launchOnMain { searchAndSortByCategoryCallback(onDbOperation, series) }
        }
    }

    /** limit series from row offset on. */
    fun searchAndSortPage(limit: Int, offset: Int, search: String, onDbOperation: (List<SeriesModel>) -> Unit) {
        scope.launch {
            val series = dao.searchAndSortPage(connectionId, limit, offset, search)
            // Posts the page straight to onDbOperation, with no helper in between, unlike most
            // methods here.
            launchOnMain { onDbOperation(series) }
        }
    }

    fun searchAndSortByCategoryPage(categoryId: String, limit: Int, offset: Int, search: String, onDbOperation: (List<SeriesModel>) -> Unit) {
        scope.launch {
            val series = dao.searchAndSortByCategoryPage(connectionId, categoryId, limit, offset, search)
            launchOnMain { searchAndSortByCategoryPageCallback(onDbOperation, series) }
        }
    }

    fun getFavoriteCount(onDbOperation: (Long) -> Unit) {
        scope.launch {
            val count = dao.getFavoriteCount(connectionId)
            launchOnMain { getFavoriteCountCallback(onDbOperation, count) }
        }
    }

    /**
     * With the same search, this count bounds searchAndSortPage: 41 series at limit 20 means
     * offsets 0, 20 and 40, the last page holding one.
     */
    fun searchAndSortCount(search: String, onDbOperation: (Long) -> Unit) {
        scope.launch {
            val count = dao.searchAndSortCount(connectionId, search)
            launchOnMain { onDbOperation(count) }
        }
    }

    fun searchAndSortByCategoryCount(categoryId: String, search: String, onDbOperation: (Long) -> Unit) {
        scope.launch {
            val count = dao.searchAndSortByCategoryCount(connectionId, categoryId, search)
            launchOnMain { searchAndSortByCategoryCountCallback(onDbOperation, count) }
        }
    }

    /** A few series in random order. */
    fun getRandomSeries(onDbOperation: (List<SeriesModel>) -> Unit) {
        scope.launch {
            // The DAO decides how many series come back; no count is passed from here.
            val series = dao.getRandomSeries(connectionId)
            launchOnMain { randomSeriesCallback(onDbOperation, series) }
        }
    }

    /**
     * The callback takes SeriesModel?, so callers must handle a null series.
     */
    fun getSeriesBySeriesId(seriesId: String, onDbOperation: (SeriesModel?) -> Unit) {
        scope.launch {
            val series = dao.getSeriesBySeriesId(connectionId, seriesId)
            launchOnMain { seriesBySeriesIdCallback(onDbOperation, series) }
        }
    }

    fun updateFavourite(seriesId: String, favourite: Boolean, onDbOperation: () -> Unit) {
        scope.launch {
            // Arguments go in the order favourite, connectionId, seriesId, unlike the live and
            // movie builders, and must match SeriesDao.updateFavourite's parameter order;
            // onDbOperation runs only after the write returns.
            dao.updateFavourite(favourite, connectionId, seriesId)
            launchOnMain { onDbOperation() }
        }
    }
}
