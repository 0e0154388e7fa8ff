/*
 * Forwards a VodModel list to the callback, replacing a null list with an empty one, so the
 * callback never receives null.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkmodels.entity_models.VodModel

internal fun deliverRandomMovies(onDbOperation: (List<VodModel>) -> Unit, data: List<VodModel>?) {
    onDbOperation(data ?: listOf())
}
