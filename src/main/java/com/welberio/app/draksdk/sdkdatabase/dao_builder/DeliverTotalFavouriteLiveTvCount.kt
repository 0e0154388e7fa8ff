package com.welberio.app.draksdk.sdkdatabase.dao_builder

/**
 * No check on temp; zero or negative values are delivered as given.
 */
fun deliverTotalFavouriteLiveTvCount(onDbOperation: (Long) -> Unit, temp: Long) {
    onDbOperation(temp)
}
