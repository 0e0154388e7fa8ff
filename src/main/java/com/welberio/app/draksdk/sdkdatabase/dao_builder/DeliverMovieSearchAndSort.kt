/*
 * Passes a list of VodModel entries straight to the callback, calling it once with the same list.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkmodels.entity_models.VodModel

internal fun deliverSearchAndSort(onDbOperation: (List<VodModel>) -> Unit, data: List<VodModel>) {
    onDbOperation(data)
}
