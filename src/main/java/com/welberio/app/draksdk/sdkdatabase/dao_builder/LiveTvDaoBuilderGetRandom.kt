package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkmodels.entity_models.LiveChannelModel
import kotlinx.coroutines.CoroutineScope

// Coroutine block that hands the loaded rows to the callback.
internal fun liveTvDaoBuilderGetRandom(
    onDbOperation: (List<LiveChannelModel>) -> Unit,
    channels: List<LiveChannelModel>
): suspend CoroutineScope.() -> Unit = { onDbOperation(channels) }
