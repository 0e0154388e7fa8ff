/*
 * Stores a count and delivers it to the callback on dispatch.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

class LiveTvDaoBuilderSearchAndSortCount(
    private val onDbOperation: ((Long) -> Unit),
    private val count: Long
) {
    fun dispatch() {
        onDbOperation.invoke(count)
    }
}
