package com.welberio.app.draksdk.sdkdatabase.dao_builder

/**
 * Passes the series count of a category to [onDbOperation].
 */
fun searchAndSortByCategoryCountCallback(
    onDbOperation: (Long) -> Unit,
    value : Long
) = onDbOperation(value)
