/*
 * Loads VOD or series catalog lists and item counts from the SDK database and publishes them
 * through LiveData. Each load method branches first on stream type and then on category id, where
 * "Recently Added", "Favorites" and "All" are special ids and any other value is treated as a
 * category id. Stream types other than VOD and SERIES post nothing. Results arrive through SDK
 * callbacks and are delivered with postValue, so they can come from a background thread. Each new
 * result replaces the previous value on allItems, categoryItems or count.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.welberio.app.draksdk.sdkcore.DrakSDK
import com.welberio.app.draksdk.sdkmodels.BaseModel
import com.welberio.app.draksdk.sdknums.PSStreamType
import paging.PageUtils

class ContentViewModel : BaseViewModel() {
    /**
     * Number of rows requested per page by the paged "All" and category queries.
     */
    private val pageSize = 50
    /**
     * Caps the "Recently Added" query and is also reported as its count by loadCount, even when
     * fewer items exist.
     */
    private val recentLimit = 50
    private val mutableAllItems = MutableLiveData<List<BaseModel>>()
    val allItems: LiveData<List<BaseModel>> = mutableAllItems
    private val mutableCategoryItems = MutableLiveData<List<BaseModel>>()
    val categoryItems: LiveData<List<BaseModel>> = mutableCategoryItems
    private val mutableCount = MutableLiveData<Long>()
    val count: LiveData<Long> = mutableCount

    /**
     * Posts the category list for the stream type to allItems; it takes no search text, unlike the
     * loadFiltered queries.
     */
    fun loadAll(streamType: PSStreamType) {
        when (streamType) {
            PSStreamType.VOD -> DrakSDK.db.vod().searchAndSortCategory {
                mutableAllItems.postValue(it)
            }
            PSStreamType.SERIES -> DrakSDK.db.series().searchAndSortCategory {
                mutableAllItems.postValue(it)
            }
            else -> Unit
        }
    }

    /**
     * searchText only reaches the "All" and category branches, while "Recently Added" and
     * "Favorites" ignore it. page is used only when paging is enabled.
     */
    fun loadFiltered(categoryId: String, streamType: PSStreamType, page: Int, searchText: String = "") {
        // Whole lists when paging is disabled, otherwise "All" and categories are loaded page by page
        if (settings().isPagingDisabled()) {
            // Paging disabled: "All" and category queries return every match in one list, so page
            // has no effect.
            when (streamType) {
                PSStreamType.VOD -> when (categoryId) {
                    "Recently Added" -> DrakSDK.db.vod().getRecentlyAdded(recentLimit) { mutableCategoryItems.postValue(it) }
                    "Favorites" -> DrakSDK.db.vod().searchAndSortByFavorite { mutableCategoryItems.postValue(it) }
                    "All" -> DrakSDK.db.vod().searchAndSort(searchText) { mutableCategoryItems.postValue(it) }
                    else -> DrakSDK.db.vod().searchAndSortByCategory(categoryId, searchText) { mutableCategoryItems.postValue(it) }
                }
                PSStreamType.SERIES -> when (categoryId) {
                    "Recently Added" -> DrakSDK.db.series().getRecentlyAdded(recentLimit) { mutableCategoryItems.postValue(it) }
                    "Favorites" -> DrakSDK.db.series().searchAndSortByFavorite { mutableCategoryItems.postValue(it) }
                    "All" -> DrakSDK.db.series().searchAndSort(searchText) { mutableCategoryItems.postValue(it) }
                    else -> DrakSDK.db.series().searchAndSortByCategory(categoryId, searchText) { mutableCategoryItems.postValue(it) }
                }
                else -> Unit
            }
        } else {
            // Paging enabled: only "All" and category queries receive pageSize and the page
            // converted by PageUtils.convertPage. "Recently Added" and "Favorites" still post
            // their whole lists, so each page request re-posts the same list.
            when (streamType) {
                PSStreamType.VOD -> when (categoryId) {
                    "Recently Added" -> DrakSDK.db.vod().getRecentlyAdded(recentLimit) { mutableCategoryItems.postValue(it) }
                    "Favorites" -> DrakSDK.db.vod().searchAndSortByFavorite { mutableCategoryItems.postValue(it) }
                    "All" -> DrakSDK.db.vod().searchAndSortPage(pageSize, PageUtils.convertPage(page), searchText) { mutableCategoryItems.postValue(it) }
                    else -> DrakSDK.db.vod().searchAndSortByCategoryPage(categoryId, pageSize, PageUtils.convertPage(page), searchText) { mutableCategoryItems.postValue(it) }
                }
                PSStreamType.SERIES -> when (categoryId) {
                    "Recently Added" -> DrakSDK.db.series().getRecentlyAdded(recentLimit) { mutableCategoryItems.postValue(it) }
                    "Favorites" -> DrakSDK.db.series().searchAndSortByFavorite { mutableCategoryItems.postValue(it) }
                    "All" -> DrakSDK.db.series().searchAndSortPage(pageSize, PageUtils.convertPage(page), searchText) { mutableCategoryItems.postValue(it) }
                    else -> DrakSDK.db.series().searchAndSortByCategoryPage(categoryId, pageSize, PageUtils.convertPage(page), searchText) { mutableCategoryItems.postValue(it) }
                }
                else -> Unit
            }
        }
    }

    /**
     * Counts are computed the same way whether or not paging is enabled. The "Favorites" count
     * ignores searchText, and "Recently Added" posts recentLimit (50) without a query.
     */
    fun loadCount(categoryId: String, streamType: PSStreamType, searchText: String = "") {
        when (streamType) {
            PSStreamType.VOD -> when (categoryId) {
                "Recently Added" -> mutableCount.postValue(recentLimit.toLong())
                "Favorites" -> DrakSDK.db.vod().getFavoriteCount { mutableCount.postValue(it) }
                "All" -> DrakSDK.db.vod().searchAndSortCount(searchText) { mutableCount.postValue(it) }
                else -> DrakSDK.db.vod().searchAndSortByCategoryCount(categoryId, searchText) { mutableCount.postValue(it) }
            }
            PSStreamType.SERIES -> when (categoryId) {
                "Recently Added" -> mutableCount.postValue(recentLimit.toLong())
                "Favorites" -> DrakSDK.db.series().getFavoriteCount { mutableCount.postValue(it) }
                "All" -> DrakSDK.db.series().searchAndSortCount(searchText) { mutableCount.postValue(it) }
                else -> DrakSDK.db.series().searchAndSortByCategoryCount(categoryId, searchText) { mutableCount.postValue(it) }
            }
            else -> Unit
        }
    }
}
