package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkmodels.entity_models.SeriesModel

/**
 * Passes the favorite series to [onDbOperation].
 */
fun searchAndSortByFavoriteCallback(
    onDbOperation: (List<SeriesModel>) -> Unit,
    value : List<SeriesModel>
) = onDbOperation(value)
