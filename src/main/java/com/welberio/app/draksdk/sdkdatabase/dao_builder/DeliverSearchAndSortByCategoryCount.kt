package com.welberio.app.draksdk.sdkdatabase.dao_builder

/**
 * Delivers temp synchronously on the calling thread, unchanged and unchecked.
 */
fun deliverSearchAndSortByCategoryCount(onDbOperation: (Long) -> Unit, temp: Long) {
    onDbOperation(temp)
}
