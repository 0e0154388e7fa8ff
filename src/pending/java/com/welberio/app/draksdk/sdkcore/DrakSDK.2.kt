package com.welberio.app.draksdk.sdkcore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * General function to run code on the Main (UI) thread
 */
suspend fun launchOnMain(block: suspend CoroutineScope.() -> Unit) {
    // Suspends the caller until block finishes, then resumes on its original dispatcher.
    withContext(Dispatchers.Main, block)
}
