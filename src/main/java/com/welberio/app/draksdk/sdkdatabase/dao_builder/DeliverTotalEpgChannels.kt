package com.welberio.app.draksdk.sdkdatabase.dao_builder

/**
 * Calls onDbOperation once, on the caller's thread, with count unchanged.
 */
fun deliverTotalEpgChannels(onDbOperation: (Long) -> Unit, count: Long) {
    onDbOperation(count)
}
