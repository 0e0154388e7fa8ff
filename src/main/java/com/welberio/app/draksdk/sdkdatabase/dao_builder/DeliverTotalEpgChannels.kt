package com.welberio.app.draksdk.sdkdatabase.dao_builder

/**
 * Calls onDbOperation once, on the caller's thread, with temp unchanged.
 */
fun deliverTotalEpgChannels(onDbOperation: (Long) -> Unit, temp: Long) {
    onDbOperation(temp)
}
