/*
 * Runs EPG database reads and writes off the caller's path and reports each result through a
 * callback. Every method follows the same path: it launches a coroutine in the injected scope,
 * makes one call on psDatabase.epgDao(), and passes the result, or just completion, to
 * launchOnMain, which invokes the callback. The callback runs only after the DAO call returns, so
 * if that call throws, the callback is never invoked. Each call starts its own coroutine, and
 * nothing here makes one call wait for another, so dependent steps such as a delete followed by an
 * insert should be chained through callbacks.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkcore.launchOnMain
import com.welberio.app.draksdk.sdkdatabase.PSDatabase
import com.welberio.app.draksdk.sdkmodels.entity_models.ConnectionInfoModel
import com.welberio.app.draksdk.sdkmodels.entity_models.EPGModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * connectionModel is read only by deleteAllEPGByConnectionId, which uses its uid.
 */
class EpgDaoBuilder(private val scope: CoroutineScope, private val psDatabase: PSDatabase, private val connectionModel: ConnectionInfoModel) {

    fun getAllEPG(onDbOperation: (List<EPGModel>) -> Unit) {
        scope.launch {
            val epgList = psDatabase.epgDao().getAllEPG()
            launchOnMain {
                onDbOperation(epgList)
            }
        }
    }

    fun getAllEPGS(onDbOperation: (List<EPGModel>) -> Unit) {
        scope.launch {
            val epgList = psDatabase.epgDao().getAllEPGS()
            launchOnMain {
                onDbOperation(epgList)
            }
        }
    }

    /**
     * The channel id may be null and is passed to the DAO unchanged, together with the from/to
     * bounds.
     */
    fun getEPGById(epgChannelId: String?, from: Long, to: Long, onDbOperation: (List<EPGModel>) -> Unit) {
        scope.launch {
            val epgList = psDatabase.epgDao().getEPGById(epgChannelId, from, to)
            launchOnMain {
                onDbOperation(epgList)
            }
        }
    }

    /**
     * The DAO takes these arguments in the opposite order, startTime first and then epgChannelId,
     * so a swap here would pass the wrong values.
     */
    fun isEpgAvailable(epgChannelId: String?, startTime: Long, onDbOperation: (EPGModel?) -> Unit) {
        scope.launch {
            val epg = psDatabase.epgDao().isEpgAvailable(startTime, epgChannelId)
            launchOnMain {
                onDbOperation(epg)
            }
        }
    }

    fun insert(epgModel: EPGModel?, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.epgDao().insert(epgModel)
            launchOnMain {
                onDbOperation()
            }
        }
    }

    /**
     * The list, null included, goes to the DAO as given, and the callback receives no result.
     */
    fun insert(epgList: List<EPGModel>?, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.epgDao().insert(epgList)
            launchOnMain {
                onDbOperation()
            }
        }
    }

    fun deleteAll(onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.epgDao().deleteAll()
            launchOnMain {
                onDbOperation()
            }
        }
    }

    /**
     * connectionModel.uid is read when the coroutine runs, not when the builder is created.
     */
    fun deleteAllEPGByConnectionId(onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.epgDao().deleteAllEPGByConnectionId(connectionModel.uid)
            launchOnMain {
                onDbOperation()
            }
        }
    }

    fun getLastInsertedModel(onDbOperation: (EPGModel) -> Unit) {
        scope.launch {
            val epg = psDatabase.epgDao().getLastInsertedModel()
            launchOnMain {
                onDbOperation(epg)
            }
        }
    }

    fun update(epgModel: EPGModel?, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.epgDao().update(epgModel)
            launchOnMain {
                onDbOperation()
            }
        }
    }

}
