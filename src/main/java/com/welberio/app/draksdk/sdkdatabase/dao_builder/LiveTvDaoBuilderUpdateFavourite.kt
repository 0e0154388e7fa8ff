/*
 * Runs the stored no-argument callback each time dispatch is called.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

class LiveTvDaoBuilderUpdateFavourite(
    private val onDbOperation: (() -> Unit)
) {
    fun dispatch() {
        onDbOperation.invoke()
    }
}
