/*
 * Passes a nullable VodModel to the callback unchanged, so a null result reaches it as null.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

import com.welberio.app.draksdk.sdkmodels.entity_models.VodModel

internal fun deliverMovieByStreamId(onDbOperation: (VodModel?) -> Unit, data: VodModel?) {
    onDbOperation(data)
}
