/*
 * Invokes the callback once, synchronously on the caller's thread, with no arguments.
 */
package com.welberio.app.draksdk.sdkdatabase.dao_builder

fun notifyUpdateFavourite(onDbOperation: () -> Unit) {
    onDbOperation()
}
