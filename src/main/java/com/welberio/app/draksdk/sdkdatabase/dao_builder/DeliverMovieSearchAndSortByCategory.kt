/*
 * Forwards a VodModel list to the callback as is, with no filtering or reordering here.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkmodels.entity_models.VodModel

internal fun deliverSearchAndSortByCategory(onDbOperation: (List<VodModel>) -> Unit, data: List<VodModel>) {
    onDbOperation(data)
}
