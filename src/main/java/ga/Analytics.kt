package ga

import android.content.Context

/**
 * The app's analytics entry point. No analytics service is linked here, so init keeps the
 * application context and reports ready at once.
 */
object Analytics {
    var context: Context? = null
        private set

    fun init(context: Context, onReady: () -> Unit) {
        this.context = context.applicationContext
        onReady()
    }
}
