/*
 * Wraps the EPG description DAO so callers can read and write programme descriptions without
 * waiting on the database. Every callback method launches a coroutine in the injected scope and
 * runs one DAO call there. It then hands the result, or just completion, to its callback through
 * launchOnMain. Only getEPGByIdThreadBlocking differs: it suspends on Dispatchers.IO and returns
 * the list directly.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkcore.launchOnMain
import com.welberio.app.draksdk.sdkdatabase.PSDatabase
import com.welberio.app.draksdk.sdkmodels.entity_models.ConnectionInfoModel
import com.welberio.app.draksdk.sdkmodels.entity_models.EPGModelDescription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The injected scope decides which dispatcher runs the DAO calls; connectionModel is read only for
 * its uid.
 */
class EpgDescDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    /**
     * A null epgChannelId is passed straight to the DAO, and the callback gets the DAO's list on
     * the main thread.
     */
    fun getEPGById(epgChannelId: String?, onDbOperation: (List<EPGModelDescription>) -> Unit) {
        scope.launch {
            val programmes = psDatabase.epgDescDao().getEPGById(epgChannelId)
            launchOnMain {
                onDbOperation(programmes)
            }
        }
    }
    fun getAllEPGS(onDbOperation: (List<EPGModelDescription>) -> Unit) {
        scope.launch {
            val programmes = psDatabase.epgDescDao().getAllEPGS()
            launchOnMain {
                onDbOperation(programmes)
            }
        }
    }

    /**
     * Despite the name it suspends rather than blocks, so it must be called from a coroutine;
     * withContext moves the query off the caller's thread.
     */
    suspend fun getEPGByIdThreadBlocking(epgChannelId: String?): List<EPGModelDescription> {
        return withContext(Dispatchers.IO) {
            psDatabase.epgDescDao().getEPGById(epgChannelId)
        }
    }

    /**
     * start and end are forwarded unchanged, so how they bound the programmes is set by the DAO
     * query.
     */
    fun getEPGByIdUsingTime(
        epgChannelId: String?,
        start: Long,
        end: Long,
        onDbOperation: (List<EPGModelDescription>) -> Unit
    ) {
        scope.launch {
            val programmes = psDatabase.epgDescDao().getEPGByIdUsingTime(epgChannelId, start, end)
            launchOnMain {
                onDbOperation(programmes)
            }
        }
    }
    fun insert(epgModel: EPGModelDescription?, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.epgDescDao().insert(epgModel)
            launchOnMain {
                onDbOperation()
            }
        }
    }

    /**
     * The whole list goes to the DAO in a single call, and the callback runs once after it
     * returns.
     */
    fun insert(epgList: List<EPGModelDescription?>?, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.epgDescDao().insert(epgList)
            launchOnMain {
                onDbOperation()
            }
        }
    }

    fun update(epgModel: EPGModelDescription?, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.epgDescDao().update(epgModel)
            launchOnMain {
                onDbOperation()
            }
        }
    }

    fun deleteAll(onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.epgDescDao().deleteAll()
            launchOnMain {
                onDbOperation()
            }
        }
    }

    /**
     * Removes only the rows that match this builder's connection uid, while deleteAll passes no
     * uid at all.
     */
    fun deleteAllEPGByConnectionId(onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.epgDescDao().deleteAllEPGByConnectionId(connectionModel.uid)
            launchOnMain {
                onDbOperation()
            }
        }
    }
    /**
     * The DAO takes startTime before epgChannelId, the reverse of this method's parameters, and a
     * null result reaches the callback as is.
     */
    fun isEpgAvailable(epgChannelId: String?, startTime: Long, onDbOperation: (EPGModelDescription?) -> Unit) {
        scope.launch {
            val result = psDatabase.epgDescDao().isEpgAvailable(startTime, epgChannelId)
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    fun getAllEPG(onDbOperation: (List<EPGModelDescription?>) -> Unit) {
        scope.launch {
            val result = psDatabase.epgDescDao().getAllEPG()
            launchOnMain {
                onDbOperation(result)
            }
        }
    }
    fun getLastInsertedModel(onDbOperation: (EPGModelDescription?) -> Unit) {
        scope.launch {
            val result = psDatabase.epgDescDao().getLastInsertedModel()
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

}
