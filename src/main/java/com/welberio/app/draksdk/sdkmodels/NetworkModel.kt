package com.welberio.app.draksdk.sdkmodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Holds the JSON "files" array; Gson can leave networkList null despite its non-null type.
 */
data class NetworkModel(
    @Expose
    @SerializedName("files")
    val networkList: List<Network>
)
