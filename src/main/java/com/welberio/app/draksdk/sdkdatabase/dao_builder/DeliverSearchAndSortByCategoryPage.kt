/*
 * Delivers channels as given; no paging happens here, so page bounds are the caller's.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkmodels.entity_models.LiveChannelModel

fun deliverSearchAndSortByCategoryPage(onDbOperation: (List<LiveChannelModel>) -> Unit, channels: List<LiveChannelModel>) {
    onDbOperation(channels)
}
