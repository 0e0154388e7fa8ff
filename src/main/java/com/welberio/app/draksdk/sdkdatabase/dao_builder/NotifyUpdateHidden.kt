/*
 * Calls onDbOperation exactly once on the caller's thread, passing it nothing.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

fun notifyUpdateHidden(onDbOperation: () -> Unit) {
    onDbOperation()
}
