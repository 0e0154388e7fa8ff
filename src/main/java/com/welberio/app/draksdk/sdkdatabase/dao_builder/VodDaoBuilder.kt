/*
 * Wraps VodDao for one connection. Each method launches in scope, runs one DAO call with
 * connectionModel.uid as its first argument, and posts the result or the completion through
 * launchOnMain. The DAO call runs on scope's dispatcher, so if the DAO methods block, scope must
 * be off the main thread, where Room refuses queries. No method here takes an adult-content flag,
 * and a query that throws ends its coroutine before anything is posted.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkcore.launchOnMain
import com.welberio.app.draksdk.sdkdatabase.PSDatabase
import com.welberio.app.draksdk.sdkmodels.entity_models.ConnectionInfoModel
import com.welberio.app.draksdk.sdkmodels.entity_models.VodModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Movies of connectionModel. Each method runs its query in scope and hands the result to its
 * callback on the main thread through launchOnMain. Lists leave hidden movies out.
 */
class VodDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {
    /**
     * dao and connectionId are getters evaluated on each call, so a later change to
     * connectionModel.uid takes effect at the next call.
     */
    private val dao get() = psDatabase.vodDao()
    private val connectionId get() = connectionModel.uid

    /** All movies, category by category. */
    fun searchAndSortCategory(onDbOperation: (List<VodModel>) -> Unit) {
        scope.launch {
            val movies = dao.searchAndSortCategory(connectionId)
            launchOnMain { deliverSearchAndSortCategory(onDbOperation, movies) }
        }
    }

    /** The limit most recently added movies, newest first. */
    fun getRecentlyAdded(limit: Int, onDbOperation: (List<VodModel>) -> Unit) {
        scope.launch {
            // limit passes to the query unchanged; the order of the result is the DAO's.
            val movies = dao.getRecentlyAdded(connectionId, limit)
            launchOnMain { deliverRecentlyAdded(onDbOperation, movies) }
        }
    }

    fun searchAndSortByFavorite(onDbOperation: (List<VodModel>) -> Unit) {
        scope.launch {
            val movies = dao.searchAndSortByFavorite(connectionId)
            launchOnMain { deliverSearchAndSortByFavorite(onDbOperation, movies) }
        }
    }

    fun searchAndSort(search: String, onDbOperation: (List<VodModel>) -> Unit) {
        scope.launch {
            val movies = dao.searchAndSort(connectionId, search)
            launchOnMain { deliverSearchAndSort(onDbOperation, movies) }
        }
    }

    fun searchAndSortByCategory(categoryId: String, search: String, onDbOperation: (List<VodModel>) -> Unit) {
        scope.launch {
            val movies = dao.searchAndSortByCategory(connectionId, categoryId, search)
            launchOnMain { deliverSearchAndSortByCategory(onDbOperation, movies) }
        }
    }

    /** limit movies from row offset on. */
    fun searchAndSortPage(limit: Int, offset: Int, search: String, onDbOperation: (List<VodModel>) -> Unit) {
        scope.launch {
            // limit and offset page the matches of search; under the same search,
            // searchAndSortCount gives the total: 50 movies at limit 24 means offsets 0, 24 and
            // 48, the last page holding 2.
            val movies = dao.searchAndSortPage(connectionId, limit, offset, search)
            launchOnMain { notifySearchAndSortPage(onDbOperation, movies) }
        }
    }

    fun searchAndSortByCategoryPage(categoryId: String, limit: Int, offset: Int, search: String, onDbOperation: (List<VodModel>) -> Unit) {
        scope.launch {
            val movies = dao.searchAndSortByCategoryPage(connectionId, categoryId, limit, offset, search)
            launchOnMain { deliverSearchAndSortByCategoryPage(onDbOperation, movies) }
        }
    }

    fun getFavoriteCount(onDbOperation: (Long) -> Unit) {
        scope.launch {
            val count = dao.getFavoriteCount(connectionId)
            launchOnMain { deliverFavoriteCount(onDbOperation, count) }
        }
    }

    fun searchAndSortCount(search: String, onDbOperation: (Long) -> Unit) {
        scope.launch {
            val count = dao.searchAndSortCount(connectionId, search)
            launchOnMain { notifySearchAndSortCount(onDbOperation, count) }
        }
    }

    fun searchAndSortByCategoryCount(categoryId: String, search: String, onDbOperation: (Long) -> Unit) {
        scope.launch {
            val count = dao.searchAndSortByCategoryCount(connectionId, categoryId, search)
            launchOnMain { deliverSearchAndSortByCategoryCount(onDbOperation, count) }
        }
    }

    /** A few movies in random order. */
    fun getRandomMovies(onDbOperation: (List<VodModel>) -> Unit) {
        scope.launch {
            // The DAO decides how many movies come back; nothing here caps or reshuffles them.
            val movies = dao.getRandomMovies(connectionId)
            launchOnMain { deliverRandomMovies(onDbOperation, movies) }
        }
    }

    /**
     * onDbOperation accepts null, so callers must handle the case where no movie is delivered.
     */
    fun getMovieByStreamId(streamId: String, onDbOperation: (VodModel?) -> Unit) {
        scope.launch {
            val movie = dao.getMovieByStreamId(connectionId, streamId)
            launchOnMain { deliverMovieByStreamId(onDbOperation, movie) }
        }
    }

    fun updateFavourite(streamId: String, favourite: Boolean, onDbOperation: () -> Unit) {
        scope.launch {
            // Arguments are connectionId, streamId, favourite, the live-channel order and not the
            // series one; onDbOperation runs only after the write returns, so a query issued from
            // it reads the new flag.
            dao.updateFavourite(connectionId, streamId, favourite)
            launchOnMain { notifyUpdateFavourite(onDbOperation) }
        }
    }

    fun updateHidden(streamId: String, hidden: Boolean, onDbOperation: () -> Unit) {
        scope.launch {
            // Same completion order as updateFavourite; how the list queries treat hidden rows is
            // up to VodDao.
            dao.updateHidden(connectionId, streamId, hidden)
            launchOnMain { notifyUpdateHidden(onDbOperation) }
        }
    }

    fun updateParentalControl(streamId: String, parentalControl: Boolean, onDbOperation: () -> Unit) {
        scope.launch {
            // The flag is stored as given; no read method in this class passes a parental-control
            // value to its query.
            dao.updateParentalControl(connectionId, streamId, parentalControl)
            launchOnMain { notifyUpdateParentalControl(onDbOperation) }
        }
    }
}
