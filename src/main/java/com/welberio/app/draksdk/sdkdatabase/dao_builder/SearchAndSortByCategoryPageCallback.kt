package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkmodels.entity_models.SeriesModel

/**
 * Passes one page of a category's series to [onDbOperation].
 */
fun searchAndSortByCategoryPageCallback(
    onDbOperation: (List<SeriesModel>) -> Unit,
    value : List<SeriesModel>
) = onDbOperation(value)
