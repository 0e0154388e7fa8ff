/*
 * Holds a count and hands it to the stored callback on dispatch.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

class LiveTvDaoBuilderSearchAndSortByFavoriteCount(
    private val onDbOperation: ((Long) -> Unit),
    private val count: Long
) {
    fun dispatch() {
        onDbOperation.invoke(count)
    }
}
