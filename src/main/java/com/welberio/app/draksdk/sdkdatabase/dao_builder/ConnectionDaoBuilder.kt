/*
 * Runs connection-table queries and updates through the DAO inside coroutines launched on the
 * supplied scope, so callers never wait on the database. Each read passes its result to a callback
 * through launchOnMain once the query returns. The two writes take no callback, so callers cannot
 * tell when they finish. Every call starts its own coroutine, so the scope's dispatcher decides
 * the order in which overlapping calls run.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkcore.launchOnMain
import com.welberio.app.draksdk.sdkdatabase.PSDatabase
import com.welberio.app.draksdk.sdkmodels.entity_models.ConnectionInfoModel
import com.welberio.app.draksdk.sdknums.PSLoginType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every coroutine here is launched on scope, so if it is already cancelled, no query runs and no
 * callback fires.
 */
class ConnectionDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase
) {
    fun countConnections(
        onDbOperation: (count: Long) -> Unit
    ) {
        scope.launch {
            val count = psDatabase.connectionInfoDao().count()
            // The callback is passed to launchOnMain rather than run on the scope's dispatcher,
            // and only after count() has returned.
            launchOnMain {
                onDbOperation(count)
            }
        }
    }

    fun deleteConnectionLocal(uid: Long) {
        scope.launch {
            // Passes the current epoch time in milliseconds as a decimal string, along with the
            // uid.
            psDatabase.connectionInfoDao().deleteConnection(uid, System.currentTimeMillis().toString())
        }
    }

    fun getActiveConnections(
        onDbOperation: (connectionList: List<ConnectionInfoModel>) -> Unit
    ) {
        scope.launch {
            val connectionList = psDatabase.connectionInfoDao().getActive()
            launchOnMain {
                onDbOperation(connectionList)
            }
        }
    }

    fun getAllConnections(
        onDbOperation: (connectionList: List<ConnectionInfoModel>) -> Unit
    ) {
        scope.launch {
            val connectionList = psDatabase.connectionInfoDao().getAll()
            launchOnMain {
                onDbOperation(connectionList)
            }
        }
    }

    fun getDeletedConnections(
        onDbOperation: (connectionList: List<ConnectionInfoModel>) -> Unit
    ) {
        scope.launch {
            val connectionList = psDatabase.connectionInfoDao().getDeleted()
            launchOnMain {
                onDbOperation(connectionList)
            }
        }
    }

    fun getLoginTypes(
        onDbOperation: (loginTypeList: List<PSLoginType>) -> Unit
    ) {
        scope.launch {
            val loginTypeList = psDatabase.connectionInfoDao().getLoginTypes()
            launchOnMain {
                onDbOperation(loginTypeList)
            }
        }
    }

    /**
     * Passes only the uid, unlike deleteConnectionLocal, which also passes a timestamp.
     */
    fun restoreConnection(uid: Long) {
        scope.launch {
            psDatabase.connectionInfoDao().restoreConnection(uid)
        }
    }
}
