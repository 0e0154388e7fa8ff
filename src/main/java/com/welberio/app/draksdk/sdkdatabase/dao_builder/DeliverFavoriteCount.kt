/*
 * Hands a Long result straight to the callback, calling it once.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

internal fun deliverFavoriteCount(onDbOperation: (Long) -> Unit, data: Long) {
    onDbOperation(data)
}
