/*
 * Drives the session startup steps: login, reading stored connections, and fetching remote config,
 * each exposing its result through LiveData. Each SDK request is a builder chain that must end in
 * execute() to run. On success it posts the response, and on error it posts null, so observers
 * must treat null as failure.
 */
package app.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.welberio.app.draksdk.sdkcore.DrakSDK
import com.welberio.app.draksdk.sdkmodels.ConfigModel
import com.welberio.app.draksdk.sdkmodels.entity_models.ConnectionInfoModel
import com.welberio.app.utils.MyApplication
import com.drak8kpro.R

class SessionViewModel : BaseViewModel() {
    private val mutableLoginResult = MutableLiveData<Int>()
    val loginResult: LiveData<Int> = mutableLoginResult
    private val mutableConfig = MutableLiveData<ConfigModel>()
    val config: LiveData<ConfigModel> = mutableConfig
    /**
     * No method in this class writes this field; it is public so other code can post the loading
     * state.
     */
    val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading
    private val mutableConnections = MutableLiveData<List<ConnectionInfoModel>>()
    val connections: LiveData<List<ConnectionInfoModel>> = mutableConnections

    fun login() {
        // A null value on loginResult marks a failed request, as distinct from any integer result.
        DrakSDK.authLogin()
            .onResponse { mutableLoginResult.postValue(it) }
            .onError { mutableLoginResult.postValue(null) }
            .execute()
    }

    fun loadConnections(activity: Activity) {
        DrakSDK.db.connection().getAllConnections { mutableConnections.postValue(it) }
    }

    fun loadConfig() {
        // The request carries the app code, the firebase app name from string resources and the
        // package name as application id, with debug mode off.
        DrakSDK.getConfigFromAPI(com.welberio.app.Config.mConfig.local("https://api.example/api/main.php"))
            .setAppCode("YOUR_APP_CODE")
            .setFirebaseAppName(MyApplication.context.getString(R.string.firebase_app_name))
            .setApplicationId(MyApplication.context.packageName)
            .setIsDebug(false)
            .onResponse { mutableConfig.postValue(it) }
            .onError { mutableConfig.postValue(null) }
            .execute()
    }
}
