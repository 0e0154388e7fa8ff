package com.welberio.app.draksdk.sdkdatabase.dao_builder

/**
 * Delivers count synchronously on the calling thread, unchanged and unchecked.
 */
fun deliverSearchAndSortByCategoryCount(onDbOperation: (Long) -> Unit, count: Long) {
    onDbOperation(count)
}
