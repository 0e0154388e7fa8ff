/*
 * Passes channels to onDbOperation once, synchronously; empty lists are delivered as is, unsorted.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkmodels.entity_models.LiveChannelModel

fun deliverSearchAndSort(onDbOperation: (List<LiveChannelModel>) -> Unit, channels: List<LiveChannelModel>) {
    onDbOperation(channels)
}
