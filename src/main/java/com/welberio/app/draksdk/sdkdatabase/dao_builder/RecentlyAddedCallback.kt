package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkmodels.entity_models.SeriesModel

/**
 * Passes the recently added series to [onDbOperation].
 */
fun recentlyAddedCallback(
    onDbOperation: (List<SeriesModel>) -> Unit,
    value : List<SeriesModel>
) = onDbOperation(value)
