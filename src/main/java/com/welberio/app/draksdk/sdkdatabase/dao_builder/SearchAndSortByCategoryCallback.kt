package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkmodels.entity_models.SeriesModel

/**
 * Passes the series of a category to [onDbOperation].
 */
fun searchAndSortByCategoryCallback(
    onDbOperation: (List<SeriesModel>) -> Unit,
    value : List<SeriesModel>
) = onDbOperation(value)
