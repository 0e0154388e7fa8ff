package animations

import android.view.View

object ViewAnimUtils {
    /** Animates the view to the given scale (1.0 = its own size). */
    fun scaleView(view: View, scale: Float) {
        view.animate().scaleX(scale).scaleY(scale).setDuration(200).start()
    }
}
