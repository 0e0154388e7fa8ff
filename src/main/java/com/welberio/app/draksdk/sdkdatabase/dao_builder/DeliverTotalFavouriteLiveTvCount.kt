package com.welberio.app.draksdk.sdkdatabase.dao_builder

/**
 * No check on count; zero or negative values are delivered as given.
 */
fun deliverTotalFavouriteLiveTvCount(onDbOperation: (Long) -> Unit, count: Long) {
    onDbOperation(count)
}
