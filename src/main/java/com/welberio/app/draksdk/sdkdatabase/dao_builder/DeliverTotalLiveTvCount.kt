package com.welberio.app.draksdk.sdkdatabase.dao_builder

/**
 * Calls onDbOperation exactly once with temp; nothing is cached or transformed.
 */
fun deliverTotalLiveTvCount(onDbOperation: (Long) -> Unit, temp: Long) {
    onDbOperation(temp)
}
