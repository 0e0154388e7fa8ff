package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkmodels.entity_models.SeriesModel

/**
 * Passes the searched and sorted series to [onDbOperation].
 */
fun searchAndSortCallback(
    onDbOperation: (List<SeriesModel>) -> Unit,
    value : List<SeriesModel>
) = onDbOperation(value)
