/*
 * Passes the VodModel list to the callback unchanged, calling it exactly once.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkmodels.entity_models.VodModel

internal fun deliverRecentlyAdded(onDbOperation: (List<VodModel>) -> Unit, data: List<VodModel>) {
    onDbOperation(data)
}
