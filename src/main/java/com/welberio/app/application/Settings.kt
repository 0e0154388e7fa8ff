package com.welberio.app.application

import android.content.Context
import android.preference.PreferenceManager

/** The player's settings, kept in the app's default shared preferences. */
class Settings(context: Context) {
    @Suppress("DEPRECATION")
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)

    /** Whether playback goes on when the player screen is left (off unless set). */
    val enableBackgroundPlay: Boolean
        get() = preferences.getBoolean("enable_background_play", false)
}
