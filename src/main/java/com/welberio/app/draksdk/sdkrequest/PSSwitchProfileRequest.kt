/*
 * Sets a stored connection as the default profile through a builder: the caller sets optional
 * success and error listeners, then calls execute. execute looks the profile up by id on
 * PsAuthData's coroutine scope, then either reports an error or updates the database and reports
 * success.
 */
package com.welberio.app.draksdk.sdkrequest

import com.welberio.app.draksdk.sdkcore.launchOnMain
import com.welberio.app.draksdk.sdkmodels.PSError
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import sdk.parse.PsAuthData
import sdk.parse.getConnection

/** Makes a saved, not deleted connection the default profile; answers 1, or 8 when there is no such profile. */
class PSSwitchProfileRequest {
    class SwitchProfileBuilder(private val profileId: Long) : KoinComponent {
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null

        fun onResponse(listener: (Int) -> Unit) = apply { hSuccessListener = listener }

        fun onError(listener: (PSError) -> Unit) = apply { hErrorListener = listener }

        fun execute() {
            val psAuthData = get<PsAuthData>()
            psAuthData.scope.launch {
                psAuthData.getConnection(profileId) { profile ->
                    if (profile == null || profile.deletedAt != null) {
                        hErrorListener?.let { ErrorNotifier.notify(null, 8, it) }
                    } else {
                        psAuthData.scope.launch {
                            psAuthData.database.connectionInfoDao().setDefault(profileId)
                            // Success is reported only after setDefault returns, so a listener
                            // reading the default sees the new profile.
                            launchOnMain { hSuccessListener?.invoke(1) }
                        }
                    }
                }
            }
        }
    }
}
