package com.welberio.app.draksdk.sdkdatabase.dao_builder

/**
 * Passes count straight through; any exception from onDbOperation reaches the caller.
 */
fun deliverTotalEpgFavouriteChannels(onDbOperation: (Long) -> Unit, count: Long) {
    onDbOperation(count)
}
