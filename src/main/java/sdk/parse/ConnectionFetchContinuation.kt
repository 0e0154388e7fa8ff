/*
 * Loads a connection by id from the database and passes it, possibly null, to the callback on the
 * main thread.
 */
package sdk.parse

import com.welberio.app.draksdk.sdkcore.launchOnMain
import com.welberio.app.draksdk.sdkmodels.entity_models.ConnectionInfoModel

suspend fun PsAuthData.getConnection(connectionId: Long, onResult: (ConnectionInfoModel?) -> Unit) {
    val connection = database.connectionInfoDao().getById(connectionId)
    launchOnMain {
        onResult(connection)
    }
}
