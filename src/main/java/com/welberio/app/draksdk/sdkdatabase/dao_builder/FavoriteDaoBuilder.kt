/*
 * Wraps the favourites DAO of PSDatabase in callback-style calls. Each public method starts a
 * coroutine in the supplied scope and runs one or more DAO queries or deletes there. It then hands
 * the result, or just completion, to the caller's callback through launchOnMain. No method returns
 * a value, so callers receive data only through that callback.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkcore.launchOnMain
import com.welberio.app.draksdk.sdkdatabase.PSDatabase
import com.welberio.app.draksdk.sdkmodels.BaseModel
import com.welberio.app.draksdk.sdkmodels.entity_models.ConnectionInfoModel
import com.welberio.app.draksdk.sdkmodels.entity_models.LiveChannelModel
import com.welberio.app.draksdk.sdkmodels.entity_models.SeriesModel
import com.welberio.app.draksdk.sdkmodels.entity_models.VodModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The injected scope decides where the DAO work runs; if that scope is cancelled, pending work and
 * its callbacks never run.
 */
class FavoriteDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    fun getAllFavouriteData(
        connectionId: Long,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<BaseModel?>) -> Unit
    ) {
        scope.launch {
            val favouriteList = ArrayList<BaseModel?>()

            // The three queries run one after another in this coroutine, not in parallel, so the
            // combined list keeps the order live, VOD, series; e.g. 2 live, 1 VOD and 3 series
            // give indices 0–1 live, 2 VOD, 3–5 series.
            val favouriteLive = psDatabase.favoriteDao().getLive(connectionId, isExcludeHidden)
            val favouriteVod = psDatabase.favoriteDao().getVod(connectionId, isExcludeHidden)
            val favouriteSeries = psDatabase.favoriteDao().getSeries(connectionId, isExcludeHidden)

            favouriteList.addAll(favouriteLive)
            favouriteList.addAll(favouriteVod)
            favouriteList.addAll(favouriteSeries)

            // The callback is scheduled only after all three queries return; an exception in any
            // query ends the coroutine before this line, so the callback is not invoked.
            launchOnMain { onDbOperation(favouriteList) }
        }
    }

    fun getFavouriteLive(
        connectionId: Long,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<LiveChannelModel?>) -> Unit
    ) {
        scope.launch {
            val favouriteList = psDatabase.favoriteDao().getLive(connectionId, isExcludeHidden)
            launchOnMain { onDbOperation(favouriteList) }
        }
    }

    /**
     * This names-only query takes no isExcludeHidden flag, and its possibly-null list is passed to
     * the callback unchanged.
     */
    fun getFavouriteLiveTvName(connectionId: Long, onDbOperation: (List<String?>?) -> Unit) {
        scope.launch {
            val favouriteList = psDatabase.favoriteDao().getLiveTvNames(connectionId)
            launchOnMain { onDbOperation(favouriteList) }
        }
    }

    /**
     * Unlike the live and VOD getters, isExcludeHidden has no default here, so every caller must
     * pass it.
     */
    fun getFavouriteSeries(
        connectionId: Long,
        isExcludeHidden: Boolean,
        onDbOperation: (List<SeriesModel?>) -> Unit
    ) {
        scope.launch {
            val favouriteList = psDatabase.favoriteDao().getSeries(connectionId, isExcludeHidden)
            launchOnMain { onDbOperation(favouriteList) }
        }
    }

    fun getFavouriteSeriesName(connectionId: Long, onDbOperation: (List<String?>?) -> Unit) {
        scope.launch {
            val favouriteList = psDatabase.favoriteDao().getSeriesNames(connectionId)
            launchOnMain { onDbOperation(favouriteList) }
        }
    }

    fun getFavouriteVod(
        connectionId: Long,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<VodModel?>?) -> Unit
    ) {
        scope.launch {
            val favouriteList = psDatabase.favoriteDao().getVod(connectionId, isExcludeHidden)
            launchOnMain { onDbOperation(favouriteList) }
        }
    }

    fun getFavouriteVodName(connectionId: Long, onDbOperation: (List<String?>?) -> Unit) {
        scope.launch {
            val favouriteList = psDatabase.favoriteDao().getVodNames(connectionId)
            launchOnMain { onDbOperation(favouriteList) }
        }
    }

    /**
     * The remove-all methods take no connection id, unlike the getters, and their callback carries
     * no data; it only signals that the delete has returned.
     */
    fun removeAllFavoriteLiveTv(onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.favoriteDao().removeAllLive()
            launchOnMain { onDbOperation() }
        }
    }

    fun removeAllFavoriteMovie(onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.favoriteDao().removeAllMovies()
            launchOnMain { onDbOperation() }
        }
    }

    fun removeAllFavoriteSeries(onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.favoriteDao().removeAllSeries()
            launchOnMain { onDbOperation() }
        }
    }
}
