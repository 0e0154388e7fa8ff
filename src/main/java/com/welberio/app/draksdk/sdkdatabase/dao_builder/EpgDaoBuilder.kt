package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkcore.launchOnMain
import com.welberio.app.draksdk.sdkdatabase.PSDatabase
import com.welberio.app.draksdk.sdkmodels.entity_models.ConnectionInfoModel
import com.welberio.app.draksdk.sdkmodels.entity_models.EPGModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each method returns at once; the DAO call runs in scope and the callback is passed to
 * launchOnMain afterwards. If scope is cancelled first or the DAO call throws, the callback never
 * runs.
 */
class EpgDaoBuilder(private val scope: CoroutineScope, private val psDatabase: PSDatabase, private val connectionModel: ConnectionInfoModel) {

    fun getAllEPG(onDbOperation: (List<EPGModel>) -> Unit) {
        scope.launch {
            val temp = psDatabase.epgDao().getAllEPG()
            launchOnMain {
                onDbOperation(temp)
            }
        }
    }

    fun getAllEPGS(onDbOperation: (List<EPGModel>) -> Unit) {
        scope.launch {
            val temp = psDatabase.epgDao().getAllEPGS()
            launchOnMain {
                onDbOperation(temp)
            }
        }
    }

    fun getEPGById(epgChannelId: String?, threeDayBefore: Long, threeDayAfter: Long, onDbOperation: (List<EPGModel>) -> Unit) {
        scope.launch {
            val temp = psDatabase.epgDao().getEPGById(epgChannelId, threeDayBefore, threeDayAfter)
            launchOnMain {
                onDbOperation(temp)
            }
        }
    }

    fun isEpgAvailable(epgChannelId: String?, startTime: Long, onDbOperation: (EPGModel?) -> Unit) {
        scope.launch {
            // The DAO takes startTime before the channel id, the reverse of this method's
            // parameter order.
            val temp = psDatabase.epgDao().isEpgAvailable(startTime, epgChannelId)
            launchOnMain {
                onDbOperation(temp)
            }
        }
    }

    fun insert(epgList: EPGModel?, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.epgDao().insert(epgList)
            launchOnMain {
                onDbOperation()
            }
        }
    }

    fun insert(epgList: List<EPGModel>?, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.epgDao().insert(epgList)
            launchOnMain {
                onDbOperation()
            }
        }
    }

    /**
     * Unlike deleteAllEPGByConnectionId, this is not limited to the current connection.
     */
    fun deleteAll(onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.epgDao().deleteAll()
            launchOnMain {
                onDbOperation()
            }
        }
    }

    /**
     * Deletes only rows for the uid captured when this builder was made; clearing another
     * connection needs a builder made with that connection's model.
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
            val temp = psDatabase.epgDao().getLastInsertedModel()
            launchOnMain {
                onDbOperation(temp)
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
