/*
 * Dispatch invokes the stored no-argument callback once per call.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

class LiveTvDaoBuilderUpdateHidden(
    private val onDbOperation: (() -> Unit)
) {
    fun dispatch() {
        onDbOperation.invoke()
    }
}
