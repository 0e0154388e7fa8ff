package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkmodels.entity_models.SeriesModel

/**
 * Passes the series found by its id to [onDbOperation].
 */
fun seriesBySeriesIdCallback(
    onDbOperation: (SeriesModel?) -> Unit,
    value : SeriesModel?
) = onDbOperation(value)
