package com.welberio.app.draksdk.sdkdatabase.dao_builder

/**
 * The count is forwarded unchanged, and zero is delivered like any other value.
 */
internal fun deliverSearchAndSortByCategoryCount(onDbOperation: (Long) -> Unit, data: Long) {
    onDbOperation(data)
}
