/*
 * Feeds the dashboard screen from the SDK database: each load method starts a query, and its
 * callback writes the result into a private MutableLiveData that the UI reads through a read-only
 * LiveData. The random loaders each pick one live channel, movie or series to feature.
 * loadRecentlyAdded reports a stream type as empty or non-empty by whether its recent query
 * returned rows. The methods share no state besides these holders and can run in any order. Each
 * callback assigns value directly, so it has to run on the main thread.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welberio.app.draksdk.sdkcore.DrakSDK
import com.welberio.app.draksdk.sdkmodels.entity_models.LiveChannelModel
import com.welberio.app.draksdk.sdkmodels.entity_models.RefreshDataModel
import com.welberio.app.draksdk.sdkmodels.entity_models.SeriesModel
import com.welberio.app.draksdk.sdkmodels.entity_models.VodModel
import com.welberio.app.draksdk.sdknums.PSStreamType
import util.StringUtils.isEmpty as isEmptyText
import base.BaseViewModel

class DashboardViewModel : BaseViewModel() {

    /**
     * Row cap passed to every recently-added query; only whether the result is empty is used, so
     * the size of the cap does not change what is reported.
     */
    private val recentLimit = 50

    /**
     * Each holder keeps only the latest stream type, so when several types load while the observer
     * is inactive it receives just the last one.
     */
    private val nonEmptyStreamTypeMutable : MutableLiveData<String> = MutableLiveData()
    val nonEmptyStreamTypes : LiveData<String> = nonEmptyStreamTypeMutable

    private val emptyStreamTypeMutable : MutableLiveData<String> = MutableLiveData()
    val emptyStreamTypes : LiveData<String> = emptyStreamTypeMutable

    private val refreshListMutable: MutableLiveData<List<RefreshDataModel>> =
        MutableLiveData()
    val refreshList : LiveData<List<RefreshDataModel>> = refreshListMutable

    private val randomLiveMutable : MutableLiveData<LiveChannelModel> = MutableLiveData()
    val randomLive: LiveData<LiveChannelModel> = randomLiveMutable

    private val randomVodMutable: MutableLiveData<VodModel> = MutableLiveData()
    val randomVod: LiveData<VodModel> = randomVodMutable

    private val randomSeriesMutable: MutableLiveData<SeriesModel> = MutableLiveData()
    val randomSeries: LiveData<SeriesModel> = randomSeriesMutable

    fun loadRefreshList() {
        DrakSDK.db.refreshData().getRefreshModelList { list ->
            refreshListMutable.value = list
        }
    }

    fun loadRandomLive() {
        // Nothing is posted for a null or empty list, so randomLive keeps its previous channel
        // rather than being cleared.
        DrakSDK.db.liveTv().getRandom(channelsPerCategory = 1) { list ->
            if (!list.isNullOrEmpty()) {
                randomLiveMutable.value = list[0]
            }
        }
    }

    fun loadRandomVod() {
        DrakSDK.db.vod().getRandomMovies { movies ->
            var updatedMovie: VodModel? = null
            if (!movies.isNullOrEmpty()) {
                // First movie that has an icon
                for (movie in movies) {
                    if (!isEmptyText(movie.stream_icon)) {
                        updatedMovie = movie
                        break
                    }
                }
            }
            // Posts null when no movie has a non-empty stream_icon, clearing any earlier pick; for
            // example, a list of no icon, icon A, icon B gives A.
            randomVodMutable.value = updatedMovie
        }
    }

    fun loadRandomSeries() {
        DrakSDK.db.series().getRandomSeries { seriesList ->
            var updatedSeries: SeriesModel? = null
            if (!seriesList.isNullOrEmpty()) {
                // First series that has a cover
                for (series in seriesList) {
                    if (!isEmptyText(series.cover)) {
                        updatedSeries = series
                        break
                    }
                }
            }
            // As with movies, a list in which no series has a cover posts null.
            randomSeriesMutable.value = updatedSeries
        }

    }

    fun loadRecentlyAdded(streamType: String) {
        // Stream types are matched against PSStreamType values through toString(); any other
        // string starts no query and updates neither holder.
        when (streamType) {
            PSStreamType.LIVE.toString() -> {
                DrakSDK.db.liveTv().getRecentlyAdded(limit = recentLimit) { list ->
                    val count = list?.size ?: 0
                    if (count == 0) {
                        emptyStreamTypeMutable.value = streamType
                    } else {
                        nonEmptyStreamTypeMutable.value = streamType
                    }
                }
            }
            PSStreamType.VOD.toString() -> {
                DrakSDK.db.vod().getRecentlyAdded(limit = recentLimit) { list ->
                    val count = list?.size ?: 0
                    if (count == 0) {
                        emptyStreamTypeMutable.value = streamType
                    } else {
                        nonEmptyStreamTypeMutable.value = streamType
                    }
                }
            }
            PSStreamType.SERIES.toString() -> {
                DrakSDK.db.series().getRecentlyAdded(limit = recentLimit) { list ->
                    val count = list?.size ?: 0
                    if (count == 0) {
                        emptyStreamTypeMutable.value = streamType
                    } else {
                        nonEmptyStreamTypeMutable.value = streamType
                    }
                }
            }
            PSStreamType.CATCHUP.toString() -> {
                // Catchup reuses the live TV recently-added query with ascending = true and
                // reports the result under the CATCHUP string.
                DrakSDK.db.liveTv().getRecentlyAdded(limit = recentLimit, ascending = true) { list ->
                    val count = list?.size ?: 0
                    if (count == 0) {
                        emptyStreamTypeMutable.value = streamType
                    } else {
                        nonEmptyStreamTypeMutable.value = streamType
                    }
                }
            }
        }
    }
}
