package com.welberio.app.draksdk.sdkdatabase.dao_builder

/**
 * Passes temp straight through; any exception from onDbOperation reaches the caller.
 */
fun deliverTotalEpgFavouriteChannels(onDbOperation: (Long) -> Unit, temp: Long) {
    onDbOperation(temp)
}
