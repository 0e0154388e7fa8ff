package prefs

import android.content.SharedPreferences
import com.google.gson.Gson
import com.welberio.app.draksdk.sdkmodels.ConfigModel

/** The SDK's private preferences (set up by DrakSDK.initialize): the config and where it came from. */
object SdkPreferences {
    private const val KEY_CONFIG = "config"
    private const val KEY_CONFIG_URL = "config_url"

    lateinit var pref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    fun hasConfig(): Boolean = pref.contains(KEY_CONFIG)

    fun getConfig(): ConfigModel? = pref.getString(KEY_CONFIG, null)?.let { Gson().fromJson(it, ConfigModel::class.java) }

    /** The URL of the config API the stored config came from; the SDK's own API lives beside it. */
    fun getConfigUrl(): String? = pref.getString(KEY_CONFIG_URL, null)

    fun saveConfig(config: ConfigModel, url: String) {
        editor.putString(KEY_CONFIG, Gson().toJson(config)).putString(KEY_CONFIG_URL, url).apply()
    }
}
