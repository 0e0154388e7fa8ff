package com.welberio.app.draksdk.sdkdatabase.dao_builder

/**
 * Passes the favorite count to [onDbOperation].
 */
fun getFavoriteCountCallback(
    onDbOperation: (Long) -> Unit,
    value : Long
) = onDbOperation(value)
