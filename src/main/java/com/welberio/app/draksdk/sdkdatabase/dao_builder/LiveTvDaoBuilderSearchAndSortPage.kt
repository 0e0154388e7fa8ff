/*
 * Keeps a channel list and passes it to the stored callback whenever dispatch is called.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkmodels.entity_models.LiveChannelModel

class LiveTvDaoBuilderSearchAndSortPage(
    private val onDbOperation: ((List<LiveChannelModel>) -> Unit),
    private val channels: List<LiveChannelModel>
) {
    fun dispatch() {
        onDbOperation.invoke(channels)
    }
}
