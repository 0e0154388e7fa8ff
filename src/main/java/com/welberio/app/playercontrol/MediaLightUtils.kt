package com.welberio.app.playercontrol

import android.app.Activity
import android.provider.Settings

object MediaLightUtils {
    /** The window's brightness (0..1); while the window follows the system, the system's (0..255) scaled. */
    fun getActivityBrightness(activity: Activity): Float {
        val brightness = activity.window.attributes.screenBrightness
        if (brightness >= 0f) return brightness
        return Settings.System.getInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255) / 255f
    }

    /** Sets the window's own brightness (0..1). */
    fun setAppBrightness(brightness: Float, activity: Activity) {
        val attributes = activity.window.attributes
        attributes.screenBrightness = brightness
        activity.window.attributes = attributes
    }
}
