package sk

import android.content.Context
import com.welberio.app.Setting.Prefs

/** The app's preferences as a Kotlin object: the same store as [Prefs]. */
object PrefsStore {
    fun init(context: Context) {
        Prefs.Builder().setContext(context).setUseDefaultSharedPreference(true).build()
    }

    fun getString(key: String, defaultValue: String): String = Prefs.getString(key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = Prefs.getBoolean(key, defaultValue)
}
