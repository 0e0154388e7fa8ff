package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkmodels.entity_models.LiveChannelModel
import kotlinx.coroutines.CoroutineScope

// Coroutine block that hands the loaded channel to the callback.
internal fun liveTvDaoBuilderGetChannelFromHistory(
    onDbOperation: (LiveChannelModel) -> Unit,
    channel: LiveChannelModel
): suspend CoroutineScope.() -> Unit = { onDbOperation(channel) }
