package com.welberio.app.draksdk.sdkdatabase.dao_builder

/**
 * Calls onDbOperation exactly once with count; nothing is cached or transformed.
 */
fun deliverTotalLiveTvCount(onDbOperation: (Long) -> Unit, count: Long) {
    onDbOperation(count)
}
