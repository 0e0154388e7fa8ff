/*
 * Backs the live TV search screen: searchChannels, updateCount and loadChannels query the DAO held
 * in liveTvDao, and loadCatchupShows asks the SDK for a channel's catchup shows. Each result lands
 * in a LiveData, but every loadChannels branch writes recent, so the observer sees whichever query
 * finished last. The category ids "Recently Added", "Favorites" and "All" are matched literally in
 * both updateCount and loadChannels. Any other string is passed on as a real category id.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welberio.app.draksdk.sdkcore.DrakSDK
import com.welberio.app.draksdk.sdkdatabase.dao_builder.LiveTvDaoBuilder
import com.welberio.app.draksdk.sdkmodels.BaseModel
import com.welberio.app.draksdk.sdkmodels.CatchupShowModel
import paging.PageUtils.convertPage as pageOffset
import base.BaseViewModel

class LiveTvSearchViewModel : BaseViewModel() {

    /**
     * Rows per page for the paged "All" and category queries; the page number is turned into an
     * offset by pageOffset.
     */
    private val pageSize = 50
    /**
     * Cap for the recently-added query, also reported as the "Recently Added" count.
     */
    private val recentLimit = 50

    /**
     * Fetched once at construction and reused by every DAO call in this class.
     */
    private val liveTvDao: LiveTvDaoBuilder = DrakSDK.db.liveTv()

    private val catchupShowsMutable: MutableLiveData<HashMap<String, ArrayList<CatchupShowModel>>> =
        MutableLiveData()
    val catchupShows: LiveData<HashMap<String, ArrayList<CatchupShowModel>>> = catchupShowsMutable

    private val channelsMutable: MutableLiveData<List<BaseModel>> = MutableLiveData()
    val channels: LiveData<List<BaseModel>> = channelsMutable

    private val countMutable: MutableLiveData<Long> = MutableLiveData()
    val count: LiveData<Long> = countMutable

    private val recentMutable: MutableLiveData<List<BaseModel>> = MutableLiveData()
    val recent: LiveData<List<BaseModel>> = recentMutable

    /**
     * channels is written only here; loadChannels never touches it.
     */
    fun searchChannels(search: String = "") {
        liveTvDao.searchAndSortCategory(
            search,
            requireUnsafeContent = true
        ) {
            channelsMutable.value = it
        }
    }

    /**
     * The empty onError swallows failures, so on error catchupShows keeps whatever map it last
     * held, a list of shows per String key.
     */
    fun loadCatchupShows(streamId: String) {
        DrakSDK
            .getCatchup(streamId)
            .onCatchupResponse {
                catchupShowsMutable.value = it
            }
            .onError {}
            .execute()
    }

    fun updateCount(categoryId: String, search: String = "") {
        // For "Recently Added" no query runs: the count is set straight to recentLimit, 50,
        // whatever the number of channels.
        when (categoryId) {
            "Recently Added" -> countMutable.value = recentLimit.toLong()
            "Favorites" -> {
                liveTvDao.searchAndSortByFavoriteCount(
                    search,
                    requireUnsafeContent = true
                ) {
                    countMutable.value = it
                }
            }
            "All" -> liveTvDao.searchAndSortCount(
                search,
                requireUnsafeContent = true
            ) {
                countMutable.value = it
            }
            else -> liveTvDao.searchAndSortByCategoryCount(
                categoryId,
                search,
                requireUnsafeContent = true
            ) {
                countMutable.value = it
            }
        }
    }

    fun loadChannels(categoryId: String, page: Int, search: String = "") {
        // When the property is enabled the full lists are loaded, otherwise "All" and categories are paged
        if (getProperties().isEnabled) {
            // With the property enabled, "All" and a category load their whole unpaged result, and
            // page is ignored.
            when (categoryId) {
                "Recently Added" -> {
                    liveTvDao.getRecentlyAdded(
                        recentLimit,
                        ascending = true
                    ) {
                        recentMutable.value = it
                    }
                }
                "Favorites" -> {
                    liveTvDao.searchAndSortByFavorite(
                        search,
                        requireUnsafeContent = true
                    ) {
                        recentMutable.value = it
                    }
                }
                "All" -> {
                    liveTvDao.searchAndSort(
                        search,
                        requireUnsafeContent = true
                    ) {
                        recentMutable.value = it
                    }
                }
                else -> {
                    liveTvDao.searchAndSortByCategory(
                        categoryId,
                        search,
                        requireUnsafeContent = true
                    ) {
                        recentMutable.value = it
                    }
                }
            }
        } else
            when (categoryId) {
                "Recently Added" -> {
                    // "Recently Added" and "Favorites" run the same unpaged queries in both
                    // branches; only "All" and categories depend on the property.
                    liveTvDao.getRecentlyAdded(
                        recentLimit,
                        ascending = true
                    ) {
                        recentMutable.value = it
                    }
                }
                "Favorites" -> {
                    liveTvDao.searchAndSortByFavorite(
                        search,
                        requireUnsafeContent = true
                    ) {
                        recentMutable.value = it
                    }
                }
                "All" -> {
                    // Each page replaces recent's value rather than adding to it, so a caller
                    // showing several pages must keep the earlier ones itself.
                    liveTvDao.searchAndSortPage(
                        pageSize,
                        offset = pageOffset(page),
                        search,
                        requireUnsafeContent = true
                    ) {
                        recentMutable.value = it
                    }
                }
                else -> {
                    liveTvDao.searchAndSortByCategoryPage(
                        categoryId,
                        pageSize,
                        offset = pageOffset(page),
                        search,
                        requireUnsafeContent = true
                    ) {
                        recentMutable.value = it
                    }
                }
            }
    }
}
