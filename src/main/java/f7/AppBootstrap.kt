package f7

import android.app.Application
import com.welberio.app.utils.AppConstants

/** First app-wide setup: the screen size the layouts scale to. */
object AppBootstrap {
    fun start(application: Application) {
        val metrics = application.resources.displayMetrics
        AppConstants.screenWidth = metrics.widthPixels
        AppConstants.screenHeight = metrics.heightPixels
    }
}
