package com.welberio.app.draksdk.sdkdatabase.dao_builder

import kotlinx.coroutines.CoroutineScope

// Coroutine block that hands the counted rows to the callback.
internal fun liveTvDaoBuilderGetTotalCatchupChannelsForCategory(
    onDbOperation: (Long) -> Unit,
    count: Long
): suspend CoroutineScope.() -> Unit = { onDbOperation(count) }
