package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkmodels.entity_models.VodModel

/**
 * Hands movies to the callback as is; this function never copies the list.
 */
fun notifySearchAndSortPage(onDbOperation: (List<VodModel>) -> Unit, movies: List<VodModel>) {
    onDbOperation(movies)
}
