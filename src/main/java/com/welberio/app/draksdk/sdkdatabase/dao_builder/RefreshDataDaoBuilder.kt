/*
 * Reads the refresh records of one connection: getRefreshModelList launches in scope, asks
 * RefreshDataDao for the rows of connectionModel.uid and posts the list through launchOnMain.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkcore.launchOnMain
import com.welberio.app.draksdk.sdkdatabase.PSDatabase
import com.welberio.app.draksdk.sdkmodels.entity_models.ConnectionInfoModel
import com.welberio.app.draksdk.sdkmodels.entity_models.RefreshDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Refresh records of connectionModel, delivered on the main thread through launchOnMain. */
class RefreshDataDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {
    fun getRefreshModelList(onDbOperation: (List<RefreshDataModel>) -> Unit) {
        scope.launch {
            // uid is read when the coroutine runs, and a failing query leaves onDbOperation
            // uncalled.
            val refreshList = psDatabase.refreshDataDao().getByConnection(connectionModel.uid)
            launchOnMain { onDbOperation(refreshList) }
        }
    }
}
