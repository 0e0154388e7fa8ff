/*
 * Forwards channels to onDbOperation on the caller's thread; no category filtering happens here.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkmodels.entity_models.LiveChannelModel

fun deliverSearchAndSortByCategory(onDbOperation: (List<LiveChannelModel>) -> Unit, channels: List<LiveChannelModel>) {
    onDbOperation(channels)
}
