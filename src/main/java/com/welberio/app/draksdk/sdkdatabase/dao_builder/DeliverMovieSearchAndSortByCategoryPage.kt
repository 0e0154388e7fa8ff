/*
 * Forwards a VodModel list to the callback unchanged; an empty list is passed through as empty.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkmodels.entity_models.VodModel

internal fun deliverSearchAndSortByCategoryPage(onDbOperation: (List<VodModel>) -> Unit, data: List<VodModel>) {
    onDbOperation(data)
}
