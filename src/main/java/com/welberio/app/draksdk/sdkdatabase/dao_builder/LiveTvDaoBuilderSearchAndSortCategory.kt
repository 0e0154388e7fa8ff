/*
 * Holds a channel list and hands it to the stored callback on dispatch.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkmodels.entity_models.LiveChannelModel

class LiveTvDaoBuilderSearchAndSortCategory(
    private val onDbOperation: ((List<LiveChannelModel>) -> Unit),
    private val channels: List<LiveChannelModel>
) {
    /**
     * Repeated calls pass the same list again.
     */
    fun dispatch() {
        onDbOperation.invoke(channels)
    }
}
