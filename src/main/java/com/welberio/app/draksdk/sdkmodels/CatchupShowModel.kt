package com.welberio.app.draksdk.sdkmodels

/**
 * One archived show of a channel: start in the server's date format, timestamps in seconds.
 */
data class CatchupShowModel(
    var stream_id: String? = null,
    var start: String? = null,
    var start_timestamp: Long = 0,
    var stop_timestamp: Long = 0
)
