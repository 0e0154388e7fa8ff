package com.welberio.app.draksdk.sdkdatabase.dao_builder

/**
 * Invokes the callback once, synchronously on the caller's thread, with temp unchanged.
 */
fun notifySearchAndSortCount(onDbOperation: (Long) -> Unit, temp: Long) {
    onDbOperation(temp)
}
