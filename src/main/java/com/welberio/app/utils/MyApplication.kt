/*
 * Application subclass that sets up app-wide services when the process starts and exposes the
 * running instance through companion accessors. onCreate first stores the instance, configures
 * Prefs and starts the image downloads. It then starts the bootstrap, preference storage,
 * analytics and Koin. Finally it reads the saved language and consent from PrefsStore and passes
 * them to DrakSDK.initialize. The require-style accessors throw until onCreate has run, while
 * getInstance and getInstanceOrNull return null instead.
 */
package com.welberio.app.utils

import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import com.welberio.app.Config.mConfig
import com.welberio.app.Setting.Prefs
import com.welberio.app.Task.DownloadImageTask
import com.welberio.app.draksdk.sdkcore.DrakSDK
import com.welberio.app.draksdk.sdkcore.getDrakSdkKoinModule
import com.evlador.ads.vsdk.BluePlayer
import f7.AppBootstrap
import ga.Analytics
import constants.PrefKeys
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import pk.SdkModules
import sk.PrefsStore

@Keep
class MyApplication : Application() {


    override fun onCreate() {
        super.onCreate()
        // Set first so that code started further down can already reach the application through
        // the companion accessors.
        instance = this
        downImage()
        instanceUrl = "https://backend.example/app/api/main.php"

        BluePlayer(this, "YOUR_APP_KEY")
        
        AppBootstrap.start(this)
        // Must run before the PrefsStore reads below that supply the language and consent values.
        PrefsStore.init(applicationContext)

        Analytics.init(context = this) {}

        startKoin {
            androidContext(this@MyApplication)
            // Registers the SDK's Koin module before DrakSDK.initialize runs at the end of
            // onCreate.
            modules(getDrakSdkKoinModule(), SdkModules.module())
        }

        val session = Session()
        val isSubscribed = session.isActive()

        // Read saved language code
        val savedLangCode = PrefsStore.getString(PrefKeys.KEY_CURRENT_LANGUAGE_CODE, AppConstants.DEFAULT_LANGUAGE_CODE)
        // Turns the saved code into a display name: "fr" gives "French", while a code with no
        // matching entry, such as "xx", falls back to "English".
        val languageName = AppConstants.LanguageOption.entries
            .firstOrNull { it.languageCode == savedLangCode }
            ?.languageName
            ?: AppConstants.LanguageOption.LANGUAGE_ENGLISH.languageName

        // Read user consent, default true when not yet recorded
        val hasUserConsent = PrefsStore.getBoolean(PrefKeys.KEY_USER_CONSENT, true)

        // A release build of the SDK; crash reports follow the user's consent.
        DrakSDK.initialize(
            application = this,
            debugBuild = false,
            language = languageName,
            crashReport = hasUserConsent
        )
    }
    fun downImage() {
        // Configure Prefs
        Prefs.Builder()
            .setContext(this)
            .setMode(Context.MODE_PRIVATE)
            .setPrefsName("vod_info")
            .setUseDefaultSharedPreference(true)
            .build()

        // Start downloading images
        DownloadImageTask(
            this,
            arrayOf(
                mConfig.mApiUrl + "logo.php",
                mConfig.mApiUrl + "bg.php"
            )
        ).execute()
    }

    companion object {
        @Suppress("UNUSED")
        private const val TAG = "MyApplication"

        /**
         * Written only in onCreate and read through the synchronized getters.
         */
        private var instance: MyApplication? = null
        private var instanceUrl: String? = null

        @Synchronized
        fun getInstance(): MyApplication? = instance

        @Synchronized
        fun getInstanceUrl(): String? = instanceUrl

        fun getInstanceOrNull(): Context? = getInstance()

        /**
         * The getter calls requireInstance on every access, so it throws until onCreate has set
         * the instance.
         */
        val context: Context get() = requireInstance()

        // Throws NullPointerException if instance not yet initialised
        fun requireInstance(): Context = getInstance()!!

        // Java-callable equivalent to requireInstance()
        @JvmStatic
        fun getAppContexts(): Context = requireInstance()

        // Throws NullPointerException if instanceUrl not yet initialised
        fun requireInstanceUrl(): String = getInstanceUrl()!!

        // Application context, or the application itself when that is null
        fun getSafeAppContext(): Context {
            // The !! throws NullPointerException before onCreate has run, the same as
            // requireInstance.
            val app = getInstance()!!
            return if (app.applicationContext != null) getInstance()!!.applicationContext
            else getInstance()!!
        }

        @JvmStatic
        @Keep
        @JvmName("fjaoiigjeusirgn")
        fun fjaoiigjeusirgn(): String = "https://backend.example/app/api/main.php"
    }

}
