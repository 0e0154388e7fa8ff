package com.welberio.app.draksdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.welberio.app.draksdk.sdknums.PSReminderStatus

/** A programme scheduled on a live channel (times in ms). */
@Entity
data class LiveChannelModelForSc(
    @PrimaryKey(autoGenerate = true) var uid: Long = 0,
    var connection_id: Long = 0,
    var channelUid: Long = 0,
    var stream_id: String? = null,
    var programme_title: String? = null,
    var start_time: Long = 0,
    var end_time: Long = 0,
    var status: PSReminderStatus = PSReminderStatus.PENDING
)
