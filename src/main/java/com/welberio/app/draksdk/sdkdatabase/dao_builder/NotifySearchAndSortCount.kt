package com.welberio.app.draksdk.sdkdatabase.dao_builder

/**
 * Invokes the callback once, synchronously on the caller's thread, with count unchanged.
 */
fun notifySearchAndSortCount(onDbOperation: (Long) -> Unit, count: Long) {
    onDbOperation(count)
}
