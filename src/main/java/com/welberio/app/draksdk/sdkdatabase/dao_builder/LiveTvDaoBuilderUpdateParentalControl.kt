/*
 * Calls the stored callback with no arguments whenever dispatch runs.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

class LiveTvDaoBuilderUpdateParentalControl(
    private val onDbOperation: (() -> Unit)
) {
    fun dispatch() {
        onDbOperation.invoke()
    }
}
