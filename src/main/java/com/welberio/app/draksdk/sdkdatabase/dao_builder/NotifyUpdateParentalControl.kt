/*
 * Runs the callback once, synchronously; any exception it throws reaches the caller.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

fun notifyUpdateParentalControl(onDbOperation: () -> Unit) {
    onDbOperation()
}
