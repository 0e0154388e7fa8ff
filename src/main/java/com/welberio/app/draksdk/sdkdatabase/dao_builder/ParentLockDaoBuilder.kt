/*
 * Reads parental-lock records for one connection from the database and hands each result to a
 * caller-supplied callback. Every method follows the same path: launch a coroutine in the injected
 * scope, run one or more queries on psDatabase.parentLockDao() filtered by connectionModel.uid,
 * then pass the result to the callback through launchOnMain. The calls are independent of each
 * other and share no mutable state, so they can be made in any order. The callbacks run
 * asynchronously, after the method has already returned.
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
 * The scope sets where and how long the queries run, and connectionModel.uid restricts every query
 * to that one connection.
 */
class ParentLockDaoBuilder (
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {
    /**
     * Always queries with the lock flag set to true, so the caller gets only locked items, with
     * live, VOD and series results merged into one list.
     */
    fun getAllParentLockData(
        onDbOperation: (List<BaseModel>) -> Unit
    ) {

        scope.launch {

            // Typed as BaseModel so the three entity lists can share it; order is live channels,
            // then VODs, then series.
            val lockedList = arrayListOf<BaseModel>()

            val parentLockLive = psDatabase.parentLockDao().getParentLockLiveChannels(
                connectionModel.uid, true
            )

            val parentLockVod = psDatabase.parentLockDao().getParentLockVods(
                connectionModel.uid, true
            )

            val parentLockSeries = psDatabase.parentLockDao().getParentLockSeries(
                connectionModel.uid, true
            )

            lockedList.addAll(parentLockLive)
            lockedList.addAll(parentLockVod)
            lockedList.addAll(parentLockSeries)

            // Runs only after all three queries finish; if any query throws, the callback is never
            // called.
            launchOnMain {
                onDbOperation(lockedList)
            }
        }
    }

    /**
     * isParentLock is passed unchanged to the DAO as the filter value, together with the
     * connection uid.
     */
    fun getParentLockLive(
        isParentLock: Boolean,
        onDbOperation: (MutableList<LiveChannelModel>) -> Unit
    ) {

        scope.launch {

            val list = psDatabase.parentLockDao().getParentLockLiveChannels(
                connectionModel.uid, isParentLock
            )

            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    fun getParentLockSeries(
        isParentLock: Boolean,
        onDbOperation: (MutableList<SeriesModel>) -> Unit
    ) {

        scope.launch {

            val list = psDatabase.parentLockDao().getParentLockSeries(
                connectionModel.uid, isParentLock
            )

            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    fun getParentLockVod(
        isParentLock: Boolean,
        onDbOperation: (MutableList<VodModel>) -> Unit
    ) {

        scope.launch {

            val list = psDatabase.parentLockDao().getParentLockVods(
                connectionModel.uid, isParentLock
            )

            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    /**
     * Like getParentLockLive, but the DAO returns only names as strings, not whole models.
     */
    fun getParentalLockLiveTvName(
        isParentLock: Boolean,
        onDbOperation: (MutableList<String>) -> Unit
    ) {

        scope.launch {

            val list = psDatabase.parentLockDao().getParentalLockLiveTvNames(
                connectionModel.uid, isParentLock
            )

            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    fun getParentalLockSeriesName(
        isParentLock: Boolean,
        onDbOperation: (MutableList<String>) -> Unit
    ) {

        scope.launch {

            val list = psDatabase.parentLockDao().getParentalLockSeriesNames(
                connectionModel.uid, isParentLock
            )

            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    /**
     * Same pattern for VOD names; an empty query result reaches the callback as an empty list.
     */
    fun getParentalLockVodName(
        isParentLock: Boolean,
        onDbOperation: (MutableList<String>) -> Unit
    ) {

        scope.launch {

            val list = psDatabase.parentLockDao().getParentalLockVodNames(
                connectionModel.uid, isParentLock
            )

            launchOnMain {
                onDbOperation(list)
            }
        }
    }
}
