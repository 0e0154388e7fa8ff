/*
 * Passes count to onDbOperation once, synchronously, with no range check.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

fun deliverTotalFavouriteCatchupChannels(onDbOperation: (Long) -> Unit, count: Long) {
    onDbOperation(count)
}
