package com.welberio.app.draksdk.sdkrequest

import com.welberio.app.draksdk.sdkcore.launchOnMain
import com.welberio.app.draksdk.sdkmodels.PSError
import com.welberio.app.draksdk.sdkmodels.entity_models.ConnectionInfoModel
import kotlinx.coroutines.launch

/**
 * Checks the session: the current (default) connection must exist and its provider still accept
 * it (as at login). Answers 1; errors -1 without a connection, else as PSLoginRequest.verify.
 */
class PSAuthRequest {
    class AuthBuilder {
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null

        fun onResponse(listener: (Int) -> Unit) = apply { hSuccessListener = listener }

        fun onError(listener: (PSError) -> Unit) = apply { hErrorListener = listener }

        fun execute() {
            val request = PSLoginRequest()
            request.hErrorListener = hErrorListener
            request.psAuthData.scope.launch {
                val connection = request.psAuthData.database.connectionInfoDao().getDefault() ?: ConnectionInfoModel()
                launchOnMain { request.verify(connection) { hSuccessListener?.invoke(1) } }
            }
        }
    }
}
