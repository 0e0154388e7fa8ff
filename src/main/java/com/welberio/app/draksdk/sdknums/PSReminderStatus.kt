package com.welberio.app.draksdk.sdknums

/** State of a scheduled programme reminder (LiveChannelModelForSc.status), stored by name. */
enum class PSReminderStatus {
    PENDING, DONE
}
