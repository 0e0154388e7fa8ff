/*
 * Calls onDbOperation once with channels; nothing here filters by favourite status or sorts.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkmodels.entity_models.LiveChannelModel

fun deliverSearchAndSortByFavorite(onDbOperation: (List<LiveChannelModel>) -> Unit, channels: List<LiveChannelModel>) {
    onDbOperation(channels)
}
