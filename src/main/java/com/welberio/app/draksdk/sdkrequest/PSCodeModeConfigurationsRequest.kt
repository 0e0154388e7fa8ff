/*
 * Reads the config SdkPreferences holds, making no request.
 */
package com.welberio.app.draksdk.sdkrequest

import com.welberio.app.draksdk.sdknums.PSCodeModeConfigurations
import prefs.SdkPreferences

/** The code-login mode of the stored config. */
class PSCodeModeConfigurationsRequest {
    fun init(): PSCodeModeConfigurations {
        val config = SdkPreferences.getConfig() ?: return PSCodeModeConfigurations.NONE
        // The comparison ignores case, so "UNIVERSAL" also matches; any other app_mode gives
        // DEFAULT.
        return if (config.app_mode.equals("Universal", true)) PSCodeModeConfigurations.UNIVERSAL else PSCodeModeConfigurations.DEFAULT
    }
}
