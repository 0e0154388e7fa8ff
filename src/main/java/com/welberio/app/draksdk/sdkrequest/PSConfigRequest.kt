/*
 * Builds a form from the fields set on the builder and posts it once for each execute(). The
 * repository and session are injected by Koin when first used. The answer is parsed with Gson and
 * stored before expiry is checked, so an expired config is still saved and becomes the session
 * config before 7 is reported.
 */
package com.welberio.app.draksdk.sdkrequest

import com.google.gson.Gson
import com.welberio.app.draksdk.sdkmodels.ConfigModel
import com.welberio.app.draksdk.sdkmodels.PSError
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import prefs.SdkPreferences
import sdk.parse.PsAuthData
import sdk.repository.PSApiRepository

/**
 * Asks the config API for the app's config and keeps the answer (SdkPreferences and the session).
 * A config whose licence is not valid reports 7; a failed request 1.
 */
class PSConfigRequest : KoinComponent {
    private val repository: PSApiRepository by inject()
    private val psAuthData: PsAuthData by inject()

    inner class ConfigRequestBuilder(private val url: String) {
        // LinkedHashMap keeps the fields in the order the setters were first called, which is the
        // order of the form parts and of the GET query; calling a setter again overwrites its
        // value.
        private val fields = LinkedHashMap<String, String>()
        private var hSuccessListener: ((ConfigModel) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null

        fun setAppCode(appCode: String) = apply { fields["app_code"] = appCode }

        fun setFirebaseAppName(firebaseAppName: String) = apply { fields["firebase_app_name"] = firebaseAppName }

        fun setApplicationId(applicationId: String) = apply { fields["application_id"] = applicationId }

        // Sent as the text "true" or "false".
        fun setIsDebug(isDebug: Boolean) = apply { fields["is_debug"] = isDebug.toString() }

        fun onResponse(listener: (ConfigModel) -> Unit) = apply { hSuccessListener = listener }

        fun onError(listener: (PSError) -> Unit) = apply { hErrorListener = listener }

        fun execute() = repository.postForm(url, fields, { notifyError(it, 1) }) { body ->
            val config = body?.let { Gson().fromJson(it, ConfigModel::class.java) }
            // A null or empty body, which Gson reads as null, reports 1 and saves nothing;
            // malformed JSON throws instead, and ResponseCallback turns that into the same code 1
            // with the exception as cause.
            if (config == null) return@postForm notifyError(null, 1)
            SdkPreferences.saveConfig(config, url)
            psAuthData.session.config = config
            if (config.isExpired()) notifyError(null, 7) else hSuccessListener?.invoke(config)
        }

        private fun notifyError(t: Throwable?, code: Int) {
            // Without an error listener, failures are dropped.
            hErrorListener?.let { ErrorNotifier.notify(t, code, it) }
        }
    }
}
