package com.welberio.app.draksdk.sdknums

/** How code logins run, from the stored config's app_mode: NONE without a config. */
enum class PSCodeModeConfigurations {
    NONE,
    DEFAULT,
    UNIVERSAL
}
