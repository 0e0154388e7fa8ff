/*
 * Hands a VodModel list directly to the callback once, leaving its contents and order untouched.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkmodels.entity_models.VodModel

internal fun deliverSearchAndSortByFavorite(onDbOperation: (List<VodModel>) -> Unit, data: List<VodModel>) {
    onDbOperation(data)
}
