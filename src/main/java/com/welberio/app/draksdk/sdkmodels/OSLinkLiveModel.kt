/*
 * Two optional live-stream links, m3u8 and ts, both null by default.
 */
package com.welberio.app.draksdk.sdkmodels

data class OSLinkLiveModel(
    var m3u8 : String? = null,
    var ts : String? = null
)
