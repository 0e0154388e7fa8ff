/*
 * Bridges the live-channel DAO to callback-style callers for one connection. Every public method
 * launches a coroutine in scope, calls one LiveTvDao method with connectionModel.uid as the first
 * argument, and posts the outcome through launchOnMain. The DAO call runs on whatever dispatcher
 * scope uses, and nothing orders two calls against each other. If a query throws inside launch,
 * the callback never runs and the exception goes to scope's handler. getRecentlyAdded and
 * getRandom are the only methods that reshape the DAO's list before delivering it.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkcore.launchOnMain
import com.welberio.app.draksdk.sdkdatabase.PSDatabase
import com.welberio.app.draksdk.sdkmodels.entity_models.ConnectionInfoModel
import com.welberio.app.draksdk.sdkmodels.entity_models.LiveChannelModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Live channels of connectionModel. Each method runs its query in scope and hands the result to
 * its callback on the main thread through launchOnMain. Lists leave hidden channels out, and adult
 * ones unless requireUnsafeContent is set.
 */
class LiveTvDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {
    /**
     * Fetched from psDatabase on every use rather than kept in a field, so each call asks the
     * database for its DAO.
     */
    private val dao get() = psDatabase.liveTvDao()
    /**
     * Read at each call, not at construction: since uid is a var, changing it on connectionModel
     * sends later queries to another connection.
     */
    private val connectionId get() = connectionModel.uid

    /**
     * search and requireUnsafeContent go to the DAO unchanged; matching and ordering are the
     * query's.
     */
    fun searchAndSort(search: String, requireUnsafeContent: Boolean, onDbOperation: (List<LiveChannelModel>) -> Unit) {
        scope.launch {
            val channels = dao.searchAndSort(connectionId, search, requireUnsafeContent)
            launchOnMain { deliverSearchAndSort(onDbOperation, channels) }
        }
    }

    /** All matching channels, category by category. */
    fun searchAndSortCategory(search: String, requireUnsafeContent: Boolean, onDbOperation: (List<LiveChannelModel>) -> Unit) {
        scope.launch {
            val channels = dao.searchAndSortCategory(connectionId, search, requireUnsafeContent)
            launchOnMain { LiveTvDaoBuilderSearchAndSortCategory(onDbOperation, channels).dispatch() }
        }
    }

    /**
     * categoryId is passed through with the same search and flag; nothing here checks that the
     * category exists.
     */
    fun searchAndSortByCategory(categoryId: String, search: String, requireUnsafeContent: Boolean, onDbOperation: (List<LiveChannelModel>) -> Unit) {
        scope.launch {
            val channels = dao.searchAndSortByCategory(connectionId, categoryId, search, requireUnsafeContent)
            launchOnMain { deliverSearchAndSortByCategory(onDbOperation, channels) }
        }
    }

    fun searchAndSortByFavorite(search: String, requireUnsafeContent: Boolean, onDbOperation: (List<LiveChannelModel>) -> Unit) {
        scope.launch {
            val channels = dao.searchAndSortByFavorite(connectionId, search, requireUnsafeContent)
            launchOnMain { deliverSearchAndSortByFavorite(onDbOperation, channels) }
        }
    }

    /** limit channels from row offset on. */
    fun searchAndSortPage(limit: Int, offset: Int, search: String, requireUnsafeContent: Boolean, onDbOperation: (List<LiveChannelModel>) -> Unit) {
        scope.launch {
            // limit and offset go to the query exactly as given; no range check is made here.
            val channels = dao.searchAndSortPage(connectionId, limit, offset, search, requireUnsafeContent)
            launchOnMain { LiveTvDaoBuilderSearchAndSortPage(onDbOperation, channels).dispatch() }
        }
    }

    fun searchAndSortByCategoryPage(categoryId: String, limit: Int, offset: Int, search: String, requireUnsafeContent: Boolean, onDbOperation: (List<LiveChannelModel>) -> Unit) {
        scope.launch {
            val channels = dao.searchAndSortByCategoryPage(connectionId, categoryId, limit, offset, search, requireUnsafeContent)
            launchOnMain { deliverSearchAndSortByCategoryPage(onDbOperation, channels) }
        }
    }

    /**
     * With the same search and flag, this total tells how far searchAndSortPage can page: for 95
     * rows at limit 20, offsets 0, 20, 40, 60 and 80 give five pages, the last holding 15.
     */
    fun searchAndSortCount(search: String, requireUnsafeContent: Boolean, onDbOperation: (Long) -> Unit) {
        scope.launch {
            val count = dao.searchAndSortCount(connectionId, search, requireUnsafeContent)
            launchOnMain { LiveTvDaoBuilderSearchAndSortCount(onDbOperation, count).dispatch() }
        }
    }

    fun searchAndSortByCategoryCount(categoryId: String, search: String, requireUnsafeContent: Boolean, onDbOperation: (Long) -> Unit) {
        scope.launch {
            val count = dao.searchAndSortByCategoryCount(connectionId, categoryId, search, requireUnsafeContent)
            launchOnMain { deliverSearchAndSortByCategoryCount(onDbOperation, count) }
        }
    }

    fun searchAndSortByFavoriteCount(search: String, requireUnsafeContent: Boolean, onDbOperation: (Long) -> Unit) {
        scope.launch {
            val count = dao.searchAndSortByFavoriteCount(connectionId, search, requireUnsafeContent)
            launchOnMain { LiveTvDaoBuilderSearchAndSortByFavoriteCount(onDbOperation, count).dispatch() }
        }
    }

    /** The limit most recently added channels, newest first, or oldest first when ascending. */
    fun getRecentlyAdded(limit: Int, ascending: Boolean = false, onDbOperation: (List<LiveChannelModel>) -> Unit) {
        scope.launch {
            // The reversal happens after the DAO applies limit, so ascending returns the same
            // newest channels in the other order, not the oldest of the connection: with limit 3
            // and a DAO result of [C, B, A], ascending delivers [A, B, C].
            val channels = dao.getRecentlyAdded(connectionId, limit).let { if (ascending) it.reversed() else it }
            launchOnMain(liveTvDaoBuilderGetRecentlyAdded(onDbOperation, channels))
        }
    }

    /** Up to channelsPerCategory random channels of each category (no adult ones), in random order. */
    fun getRandom(channelsPerCategory: Int, onDbOperation: (List<LiveChannelModel>) -> Unit) {
        scope.launch {
            // Reuses the category-ordered query with an empty search and the adult flag off, then
            // groups by category_id, with channels whose category_id is null forming one group.
            // Each group is shuffled and cut to channelsPerCategory, and the whole list is
            // shuffled again so categories mix. With groups of 5 and 1 and channelsPerCategory 2,
            // the result has 3 channels. A value of 0 gives an empty list, and a negative value
            // makes take throw, so the callback never runs.
            val channels = dao.searchAndSortCategory(connectionId, "", false).groupBy { it.category_id }.values
                .flatMap { it.shuffled().take(channelsPerCategory) }.shuffled()
            launchOnMain(liveTvDaoBuilderGetRandom(onDbOperation, channels))
        }
    }

    /**
     * Unlike the search methods, the catchup queries take no search text and no adult flag.
     */
    fun getCatchupByCategoryDateSortedPageData(categoryId: String, limit: Int, offset: Int, onDbOperation: (List<LiveChannelModel>) -> Unit) {
        scope.launch {
            val channels = dao.getCatchupByCategoryDateSortedPageData(connectionId, categoryId, limit, offset)
            launchOnMain(liveTvDaoBuilderGetCatchupByCategoryDateSortedPageData(onDbOperation, channels))
        }
    }

    fun getCatchupCategoryList(onDbOperation: (List<LiveChannelModel>) -> Unit) {
        scope.launch {
            val channels = dao.getCatchupCategoryList(connectionId)
            launchOnMain(liveTvDaoBuilderGetCatchupCategoryList(onDbOperation, channels))
        }
    }

    fun getChannelCategories(onDbOperation: (List<LiveChannelModel>) -> Unit) {
        scope.launch {
            val channels = dao.getChannelCategories(connectionId)
            launchOnMain(liveTvDaoBuilderGetChannelCategories(onDbOperation, channels))
        }
    }

    fun getChannelFromHistory(onDbOperation: (LiveChannelModel) -> Unit) {
        scope.launch {
            val channel = dao.getChannelFromHistory(connectionId)
            launchOnMain(liveTvDaoBuilderGetChannelFromHistory(onDbOperation, channel))
        }
    }

    fun getLiveTvByStreamId(streamId: String, onDbOperation: (LiveChannelModel) -> Unit) {
        scope.launch {
            val channel = dao.getLiveTvByStreamId(connectionId, streamId)
            launchOnMain(liveTvDaoBuilderGetLiveTvByStreamId(onDbOperation, channel))
        }
    }

    /**
     * Each count method hands one Long to its callback per call, or nothing if the query throws.
     */
    fun getLiveTvByCategoryDateSortedCount(categoryId: String, onDbOperation: (Long) -> Unit) {
        scope.launch {
            val count = dao.getLiveTvByCategoryDateSortedCount(connectionId, categoryId)
            launchOnMain(liveTvDaoBuilderGetLiveTvByCategoryDateSortedCount(onDbOperation, count))
        }
    }

    fun getTotalCatchupChannels(onDbOperation: (Long) -> Unit) {
        scope.launch {
            val count = dao.getTotalCatchupChannels(connectionId)
            launchOnMain(liveTvDaoBuilderGetTotalCatchupChannels(onDbOperation, count))
        }
    }

    fun getTotalCatchupChannelsForCategory(categoryId: String, onDbOperation: (Long) -> Unit) {
        scope.launch {
            val count = dao.getTotalCatchupChannelsForCategory(connectionId, categoryId)
            launchOnMain(liveTvDaoBuilderGetTotalCatchupChannelsForCategory(onDbOperation, count))
        }
    }

    fun getTotalFavouriteCatchupChannels(onDbOperation: (Long) -> Unit) {
        scope.launch {
            val count = dao.getTotalFavouriteCatchupChannels(connectionId)
            launchOnMain { deliverTotalFavouriteCatchupChannels(onDbOperation, count) }
        }
    }

    fun getTotalEpgChannels(onDbOperation: (Long) -> Unit) {
        scope.launch {
            val count = dao.getTotalEpgChannels(connectionId)
            launchOnMain { deliverTotalEpgChannels(onDbOperation, count) }
        }
    }

    fun getTotalEpgFavouriteChannels(onDbOperation: (Long) -> Unit) {
        scope.launch {
            val count = dao.getTotalEpgFavouriteChannels(connectionId)
            launchOnMain { deliverTotalEpgFavouriteChannels(onDbOperation, count) }
        }
    }

    fun getTotalFavouriteLiveTvCount(onDbOperation: (Long) -> Unit) {
        scope.launch {
            val count = dao.getTotalFavouriteLiveTvCount(connectionId)
            launchOnMain { deliverTotalFavouriteLiveTvCount(onDbOperation, count) }
        }
    }

    fun getTotalLiveTvCount(onDbOperation: (Long) -> Unit) {
        scope.launch {
            val count = dao.getTotalLiveTvCount(connectionId)
            launchOnMain { deliverTotalLiveTvCount(onDbOperation, count) }
        }
    }

    fun updateFavourite(streamId: String, favourite: Boolean, onDbOperation: () -> Unit) {
        scope.launch {
            // The callback runs only after the update returns, in the same coroutine, so a query
            // started from inside onDbOperation sees the new favourite value.
            dao.updateFavourite(connectionId, streamId, favourite)
            launchOnMain { LiveTvDaoBuilderUpdateFavourite(onDbOperation).dispatch() }
        }
    }

    fun updateHidden(streamId: String, hidden: Boolean, onDbOperation: () -> Unit) {
        scope.launch {
            // Same order as updateFavourite: onDbOperation runs after the write returns.
            dao.updateHidden(connectionId, streamId, hidden)
            launchOnMain { LiveTvDaoBuilderUpdateHidden(onDbOperation).dispatch() }
        }
    }

    fun updateParentalControl(streamId: String, parentalControl: Boolean, onDbOperation: () -> Unit) {
        scope.launch {
            // The flag is written as given; none of this class's read methods passes a
            // parental-control value to its query.
            dao.updateParentalControl(connectionId, streamId, parentalControl)
            launchOnMain { LiveTvDaoBuilderUpdateParentalControl(onDbOperation).dispatch() }
        }
    }
}
